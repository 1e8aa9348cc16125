/*
 * Marks failure by wrapping a throwable in Failure. exceptionOrNull pulls the throwable out of a
 * Failure and returns null for any other object, including null.
 */
package base;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(Object result) {
        Throwable exception;
        if (result instanceof Failure) {
            exception = ((Failure) result).exception;
        } else {
            exception = null;
        }

        return exception;
    }

    /**
     * Equality and hashing follow the wrapped throwable, so two Failures holding equal throwables
     * are equal.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }
    }
}
