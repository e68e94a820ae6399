/*
 * Lite message holding an int status and a byte payload, backed by one shared default instance
 * created and registered with LiteMessage when the class loads. dynamicOperation answers the
 * framework's numbered requests for schema, instances and builders. parseFrom and newBuilder both
 * start from that default, while the static setters mutate whichever instance is passed to them.
 */
package app.ads;

public final class SettingsMessage extends LiteMessage implements ResultSource {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int status_;
    /**
     * Starts as ByteData.EMPTY rather than null, so a fresh message returns a non-null payload.
     */
    private ByteData payload_ = ByteData.EMPTY;

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(SettingsMessage.class, instance);
    }

    @Override // ads.LiteMessage
    public final Object dynamicOperation(LiteMessage message, int operation) {
        // Codes are shifted down by one: code 1 returns the byte 1, 3 the schema info, 4 a new
        // message, 5 a builder and 6 the default instance; code 2 and any other code return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsMessage parseFrom(ByteData data, ParseRegistry registry) {
        return (SettingsMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static void clearStatus(SettingsMessage settingsMessage) {
        // Resets to 0, the same value a newly created message holds.
        settingsMessage.status_ = 0;
    }

    public static void setPayload(SettingsMessage settingsMessage, LiteralByteData payload) {
        settingsMessage.payload_ = payload;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    public final int getStatus() {
        return this.status_;
    }
}
