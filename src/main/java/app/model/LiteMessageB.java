/*
 * Message type holding a boolean enabled flag, int fields named async, batch, debugMode, end,
 * flags, items, length, limit, offset, start and state, and a bitField0_ word, handled through the
 * lite runtime. The one default instance is built and registered with BaseMessage as the class
 * loads. It is then served both by getDefaultInstance and by the last case of dynamicMethod.
 */
package app.model;

public final class LiteMessageB extends BaseMessage<LiteMessageB, LiteBuilder> implements ProtoMarker {
  private static final LiteMessageB DEFAULT_INSTANCE;
  private int async_;
  private int batch_;
  private int bitField0_;
  private int debugMode_;
  private boolean enabled_;
  private int end_;
  private int flags_;
  private int items_;
  private int length_;
  private int limit_;
  private int offset_;
  private int start_;
  private int state_;

  static {
    LiteMessageB _instance = new LiteMessageB();
    DEFAULT_INSTANCE = _instance;
    BaseMessage.registerDefaultInstance(LiteMessageB.class, _instance);
  }

  public static LiteMessageB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Lite runtime entry point, keyed by method code; unknown codes yield null.
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Shifting by one maps method 1 to case 0 and method 6 to case 5.
    switch (method - 1) {
      case 0:

        return (byte) 1;
      case 1:

        return null;
      case 2:

        // Six verifiers appear here, named for flags, debugMode, state, async, batch and items,
        // with empty strings between and after them.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", LiteMessageBFlagsVerifier.INSTANCE, "", LiteMessageBDebugModeVerifier.INSTANCE, "", LiteMessageBStateVerifier.INSTANCE, "", LiteMessageBAsyncVerifier.INSTANCE, "", LiteMessageBBatchVerifier.INSTANCE, "", LiteMessageBItemsVerifier.INSTANCE, "", "", "", "" });
      case 3:

        return new LiteMessageB();
      case 4:

        return new LiteBuilder(0);
      case 5:

        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
