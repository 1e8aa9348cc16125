/*
 * Outcome type with two variants: Success carries a value of type T and Error carries an error
 * kind, each with value-based equals, hashCode and toString. Error extends the raw Result, so one
 * Error fits any Result<T> through an unchecked conversion.
 */
package app.ui.util;

import com.velvenor.app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    // Success result with data
    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Success)) {
                return false;
            }
            Result.Success other = (Result.Success) o;
            // Intrinsics.areEqual is null-safe, so two Successes holding null are equal and both
            // hash to 0.
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T current = value;
            return current == null ? 0 : current.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ")";
        }
    }

    // Error result
    public static final class Error extends Result {
        public final AppUtils.ErrorKind error;

        public Error(AppUtils.ErrorKind error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Error)) {
                return false;
            }
            Result.Error other = (Result.Error) o;
            // Compared with ==, so two Errors are equal only when they hold the same error
            // instance.
            return error == other.error;
        }

        @Override
        public int hashCode() {
            // error must be non-null here; a null error makes hashCode throw NullPointerException.
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(type=" + error + ")";
        }
    }
}
