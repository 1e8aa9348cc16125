/*
 * Message type holding one int value and a bitField0_ word. As the class loads, its single default
 * instance is created and registered with BaseMessage. getDefaultInstance and the last case of
 * dynamicMethod return that instance. The other cases return a fresh instance, a LiteBuilder or
 * the schema info with the value verifier.
 */
package app.model;

public final class LiteMessageD extends BaseMessage<LiteMessageD, LiteBuilder> implements ProtoMarker {
  private static final LiteMessageD DEFAULT_INSTANCE;
  private int bitField0_;
  private int value_;

  static {
    LiteMessageD _instance = new LiteMessageD();
    DEFAULT_INSTANCE = _instance;
    BaseMessage.registerDefaultInstance(LiteMessageD.class, _instance);
  }

  public static LiteMessageD getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Lite runtime entry point, keyed by method code; unknown codes yield null.
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0:

        return (byte) 1;
      case 1:

        return null;
      case 2:

        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", LiteMessageDValueVerifier.INSTANCE });
      case 3:

        return new LiteMessageD();
      case 4:

        return new LiteBuilder(6);
      case 5:

        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
