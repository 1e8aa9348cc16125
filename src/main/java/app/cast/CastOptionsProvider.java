/*
 * Declares the two Context-based hooks an options provider exposes: a required CastOptions, and a
 * list of extra session providers that may be null.
 */
package app.cast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public interface CastOptionsProvider extends OptionsProvider {
    @NonNull
    CastOptions getCastOptions(@NonNull Context context);

    @Nullable
    List<SessionProvider> getAdditionalSessionProviders(@NonNull Context context);
}
