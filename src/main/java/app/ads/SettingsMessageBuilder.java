/*
 * A MessageBuilder whose two constructors both start from SettingsMessage's default instance.
 */
package app.ads;

public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsMessageBuilder(int i) {
        super(SettingsMessage.getDefaultInstance());
    }
}
