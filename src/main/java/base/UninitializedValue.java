package base;

/** Marks a SynchronizedLazy whose value has not been computed yet. */
public final class UninitializedValue {
    /**
     * A single shared instance, so "not computed yet" is tested by identity.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
