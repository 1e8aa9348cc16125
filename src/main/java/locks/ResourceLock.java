package locks;

/**
 * The lock object the record focus listener reads before it swaps a row background.
 */
public final class ResourceLock {
    /**
     * One static object, so every block synchronized on it excludes the others.
     */
    public static final Object LOCK = new Object();
}
