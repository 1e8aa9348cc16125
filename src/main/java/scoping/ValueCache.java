package scoping;

/**
 * Hands a created value to the sentinel that stood for it, before the field is published.
 */
public final class ValueCache {
  private ValueCache() {
  }

  /**
   * sentinel must be an Uninitialized; anything else throws ClassCastException.
   */
  public static void set(Object sentinel, Object value) {
    ((Uninitialized) sentinel).value = value;
  }
}
