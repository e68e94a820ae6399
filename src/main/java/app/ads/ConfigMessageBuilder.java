/*
 * Builders that start from the default instance of a message type chosen by constructor arguments.
 */
package app.ads;

public final class ConfigMessageBuilder extends MessageBuilderBase implements MessageView {
    // The variant selects which default message the builder starts from.
    public ConfigMessageBuilder(int variant) {
        // Variant 2 picks SecondaryMessage; any other picks AlternateMessage.
        super(variant != 2 ? AlternateMessage.getDefaultInstance() : SecondaryMessage.getDefaultInstance());
    }

    /**
     * The marker is ignored; variant 4 picks ExtraMessage, anything else ExtendedMessage.
     */
    public ConfigMessageBuilder(int variant, int marker) {
        super(variant != 4 ? ExtendedMessage.getDefaultInstance() : ExtraMessage.getDefaultInstance());
    }

    public ConfigMessageBuilder() {
        super(BaseMessage.getDefaultInstance());
    }
}
