/*
 * Base for providers that create sessions for one receiver id; the constructor keeps the
 * application context of the given one and rejects a null context or an empty id.
 */
package app.cast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public abstract class SessionProvider {
    /**
     * Built with this during field initialization, before the constructor body sets appContext and
     * receiverId.
     */
    public final a0_2 callbackHolder = new a0_2(this);
    public final Context appContext;
    public final String receiverId;

    public SessionProvider(@NonNull Context context,
                           @NonNull String receiverId) {
        Objects.requireNonNull(context, "null reference");
        appContext = context.getApplicationContext();
        Preconditions.checkNotEmpty(receiverId);
        this.receiverId = receiverId;
    }

    @Nullable
    public abstract Session createSession(
            @NonNull String id);

    public abstract boolean isSessionSupported();
}
