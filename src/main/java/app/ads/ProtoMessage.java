/*
 * Message type with one shared default instance, built and registered with LiteMessage when the
 * class loads; dynamicMethod answers numbered requests with that instance, a new message, a
 * builder or schema data.
 */
package app.ads;

public final class ProtoMessage extends LiteMessage implements ResultSource {
  private int flags;
  private long timestamp;
  private ByteSequence data = ByteSequence.DEFAULT;
  private int version;

  public static ProtoMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Object dynamicMethod(LiteMessage objectToImpl, int type) {
    // Codes shift by one: 1 gives byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the
    // default; 2 and others give null.
    switch (type - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[]{"", "", ValueVerifier.INSTANCE, "", ""};
          return new SchemaInfo(defaultInstance, "", objects);
        }
      case 3:
        return new ProtoMessage();
      case 4:
        return new MessageBuilder(3, 0);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

  static {
    ProtoMessage ProtoMessage = new ProtoMessage();
    defaultInstance = ProtoMessage;
    LiteMessage.registerDefault(ProtoMessage.class, ProtoMessage);
  }

  private static final ProtoMessage defaultInstance;
}
