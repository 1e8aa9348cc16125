/*
 * Message type holding an int count, flags and state, two LiteItem lists and a bitField0_ word,
 * all handled through the lite runtime. A single default instance is made and registered with
 * BaseMessage as the class loads. getDefaultInstance hands it out, and dynamicMethod returns it, a
 * fresh instance, a MessageBuilder or the schema info.
 */
package app.model;

public final class LiteMessageA extends BaseMessage<LiteMessageA, MessageBuilder> implements ProtoMarker {
  private static final LiteMessageA DEFAULT_INSTANCE;
  private int bitField0_;
  private int count_;
  /**
   * Both lists start as the shared ProtoLists.EMPTY_LIST, given the LiteItem element type through
   * a raw cast.
   */
  private ProtoList<LiteItem> extraItems_ = (ProtoList<LiteItem>) (ProtoList) ProtoLists.EMPTY_LIST;
  private int flags_;
  private ProtoList<LiteItem> items_ = (ProtoList<LiteItem>) (ProtoList) ProtoLists.EMPTY_LIST;
  private int state_;

  static {
    LiteMessageA _instance = new LiteMessageA();
    DEFAULT_INSTANCE = _instance;
    BaseMessage.registerDefaultInstance(LiteMessageA.class, _instance);
  }

  public static LiteMessageA getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Lite runtime entry point, keyed by method code; unknown codes yield null.
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Codes start at 1, so method 1 reaches case 0, which answers with the byte 1, and method 2
    // answers with null.
    switch (method - 1) {
      case 0:

        return (byte) 1;
      case 1:

        return null;
      case 2:

        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", LiteMessageAFlagsVerifier.INSTANCE, "", LiteMessageAStateVerifier.INSTANCE, "", LiteItem.class, "", LiteItem.class, "", SharedEnumVerifier.INSTANCE });
      case 3:

        return new LiteMessageA();
      case 4:

        return new MessageBuilder(13);
      case 5:

        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
