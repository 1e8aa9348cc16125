/*
 * Computes a value lazily and only once under a lock, using UninitializedValue.INSTANCE as the
 * marker for a value not yet computed.
 */
package base;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    // The lock argument and the flags are ignored; the instance itself serves as the lock.
    public SynchronizedLazy(Function0 initializer, Object lock, int flags) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        // Only an already computed value is formatted, so toString never triggers the computation.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        // Fast path: a single volatile read returns an already computed value without taking the
        // lock.
        Object temp = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (temp != uninitialized) {
            return (T) temp;
        }
        Object result;
        synchronized (this.lock) {
            // Rechecks under the lock because another thread may have finished initializing while
            // this one was waiting.
            result = this.value;
            if (result == uninitialized) {
                Function0<? extends T> init = this.initializer;
                Intrinsics.checkNotNull(init);
                result = init.invoke();
                this.value = result;
                // Clearing the initializer releases whatever it captured. If invoke throws, value
                // and initializer stay unchanged, so the next call retries.
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
