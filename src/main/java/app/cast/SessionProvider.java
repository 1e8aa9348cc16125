package app.cast;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.Objects;

/**
 * Base for session providers; keeps the application context rather than the given one, so no
 * shorter-lived context is held.
 */
public abstract class SessionProvider {
    public final a0_2 callbackHolder = new a0_2(this);
    public final Context appContext;
    public final String receiverId;

    public SessionProvider(@RecentlyNonNull Context context,
                           @RecentlyNonNull String receiverId) {
        Objects.requireNonNull(context, "null reference");
        appContext = context.getApplicationContext();
        // receiverId is checked before storing, so a provider never holds an unchecked id.
        com.google.android.gms.common.internal.a_2.e(receiverId);
        this.receiverId = receiverId;
    }

    /**
     * May return null when no session can be created for the id.
     */
    @RecentlyNullable
    public abstract f_2 createSession(
            @RecentlyNonNull String id);

    public abstract boolean isSessionSupported();
}
