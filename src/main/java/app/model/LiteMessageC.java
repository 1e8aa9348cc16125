/*
 * Message type holding two string fields, an int list and a bitField0_ word, plus a static
 * converter from Integer codes to EntryType. The default instance is created and registered with
 * BaseMessage at class load. getDefaultInstance and dynamicMethod serve it, and dynamicMethod also
 * yields new instances, LiteBuilder objects and the schema info.
 */
package app.model;

import convert.IntCodeConverter;

public final class LiteMessageC extends BaseMessage<LiteMessageC, LiteBuilder> implements ProtoMarker {
  /**
   * Static and final, so one converter serves every instance.
   */
  private static final ValueConverter<Integer, EntryType> entryMap_converter_ = new IntCodeConverter(12);
  private static final LiteMessageC DEFAULT_INSTANCE;
  private int bitField0_;
  private IntList items_ = IntArrayList.EMPTY_LIST;
  private String name_ = "";
  private String value_ = "";

  static {
    LiteMessageC _instance = new LiteMessageC();
    DEFAULT_INSTANCE = _instance;
    BaseMessage.registerDefaultInstance(LiteMessageC.class, _instance);
  }

  public static LiteMessageC getDefaultInstance() {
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

        // Only the items list gets a verifier here, and the other entries are empty strings.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", LiteMessageCItemsVerifier.INSTANCE });
      case 3:

        return new LiteMessageC();
      case 4:

        return new LiteBuilder(1);
      case 5:

        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
