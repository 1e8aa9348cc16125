package scoping;

/**
 * The value of a scoped binding before its first use; each binding has its own, which is also the
 * lock for its creation, and it is handed the value once created.
 */
public final class Uninitialized {
  /**
   * Volatile, so a value set on one thread is seen by readers on other threads.
   */
  volatile Object value;
}
