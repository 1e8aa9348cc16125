/*
 * Message type holding an int count, flags and state, an int list and a bitField0_ word, plus a
 * static Integer-to-Object converter. Its default instance is made and registered with BaseMessage
 * at class load. dynamicMethod returns that instance, a new instance, a CompactBuilder or the
 * schema info.
 */
package app.model;

public final class LiteMessageE extends BaseMessage<LiteMessageE, CompactBuilder> implements ProtoMarker {
  private static final ValueConverter<Integer, Object> entryMap_converter_ = new EnumCodeConverter(17);
  private static final LiteMessageE DEFAULT_INSTANCE;
  private int bitField0_;
  private int count_;
  private int flags_;
  private IntList items_ = IntArrayList.EMPTY_LIST;
  private int state_;

  static {
    LiteMessageE _instance = new LiteMessageE();
    DEFAULT_INSTANCE = _instance;
    BaseMessage.registerDefaultInstance(LiteMessageE.class, _instance);
  }

  public static LiteMessageE getDefaultInstance() {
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

        // Verifiers appear for flags, items and count, plus the SharedEnumVerifier that
        // LiteMessageA also uses, separated by empty strings.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", LiteMessageEFlagsVerifier.INSTANCE, "", SharedEnumVerifier.INSTANCE, "", LiteMessageEItemsVerifier.INSTANCE, "", LiteMessageECountVerifier.INSTANCE });
      case 3:

        return new LiteMessageE();
      case 4:

        return new CompactBuilder(12);
      case 5:

        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
