/*
 * Defines a message with an int flags field and three byte sequences, each starting as
 * ByteSequence.EMPTY. One shared default instance is registered with MessageBase when the class
 * loads. dispatch supplies that instance, new messages, builders or schema info on request.
 */
package app.ads;

public final class ConfigMessage extends MessageBase implements MessageView {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int flags;
    private ByteSequence primaryValues = ByteSequence.EMPTY;
    private ByteSequence secondaryValues = primaryValues;
    private ByteSequence tertiaryValues = secondaryValues;

    static {
        MessageBase.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Returns the object requested by the method index.
    @Override
    public final Object dispatch(MessageBase message, int method) {
        // Index is method minus one: method 1 yields byte 1, 3 schema info, 4 a new message, 5 a
        // builder, 6 the default instance, and any other value null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index == 3) {
                    return new ConfigMessage();
                }
                if (index == 4) {
                    return new ConfigValuesBuilder();
                }
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            Object[] objects = {"", "", "", ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
