package app.ads;

public final class ConfigMessageBuilder extends MessageBuilder implements MessageAccessor {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The int argument is ignored; this matches the no-argument constructor.
     */
    public ConfigMessageBuilder(int i) {
        super(ConfigMessage.getDefaultInstance());
    }
}
