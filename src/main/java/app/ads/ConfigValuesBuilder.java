/*
 * A MessageBuilder whose two constructors both start from ConfigMessage's default instance.
 */
package app.ads;

public final class ConfigValuesBuilder extends MessageBuilder implements MessageAccessor {
    public ConfigValuesBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigValuesBuilder(int i) {
        super(ConfigMessage.getDefaultInstance());
    }
}
