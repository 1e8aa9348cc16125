package app.cast;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.List;

/**
 * Supplies cast options and any extra session providers for a context.
 */
public interface CastOptionsProvider {
    @RecentlyNonNull
    c_2 getCastOptions(@RecentlyNonNull Context context);

    /**
     * May return null when there are no additional providers.
     */
    @RecentlyNullable
    List<SessionProvider> getAdditionalSessionProviders(@RecentlyNonNull Context context);
}
