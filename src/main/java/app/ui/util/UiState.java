/*
 * UI state type with five variants: Loading, Empty and Idle, each exposing a shared INSTANCE, a
 * Success wrapping data of any type, and an Error holding a message. Success and Error compare by
 * content, while the three state-only variants keep identity equality.
 */
package app.ui.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    // Loading state
    public static final class Loading extends UiState {
        /**
         * The constructor is public and equals is not overridden, so a separately built Loading is
         * not equal to INSTANCE, while instanceof matches both; Empty and Idle behave the same
         * way.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
        }
    }

    // Empty state
    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
        }
    }

    // Success state with data
    public static final class Success<T> extends UiState {
        /**
         * UiState itself is not generic, so the data type is lost once a Success is held as
         * UiState and must be cast back.
         */
        public final T data;

        public Success(T data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Success)) {
                return false;
            }
            UiState.Success other = (UiState.Success) o;
            if (!Intrinsics.areEqual(data, other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T current = data;
            return current == null ? 0 : current.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }

    // Error state with message
    public static final class Error extends UiState {
        /**
         * May be null: equals treats two null messages as equal and hashCode returns 0 for it.
         */
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Error)) {
                return false;
            }
            UiState.Error other = (UiState.Error) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String current = message;
            return current == null ? 0 : current.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + message + ")";
        }
    }

    // Idle state
    public static final class Idle extends UiState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }
}
