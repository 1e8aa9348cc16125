/*
 * Provides one shared options value for the auth API that carries no fields of its own, so equals
 * and hashCode treat every instance as the same value.
 */
package app.auth.options;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

/**
 * Auth registry options.
 */
public final class EmptyAuthOptions implements Api.ApiOptions {

    /**
     * Instance.
     */
    @NonNull
    public static final EmptyAuthOptions instance = new EmptyAuthOptions();

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance produces the same hash, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }

        // A null argument fails instanceof and returns false here.
        if (!(object instanceof EmptyAuthOptions)) {
            return false;
        }

        final EmptyAuthOptions options = (EmptyAuthOptions) object;
        // Each comparison is null against null and therefore true, so any two EmptyAuthOptions are
        // equal.
        return Objects.equal(null, null)
            && Objects.equal(null, null)
            && Objects.equal(null, null)
            && Objects.equal(null, null)
            && Objects.equal(null, null);
    }

}
