/*
 * Restates the session lifecycle callbacks for session type T with every session marked non-null:
 * the failure, end and suspend callbacks add an int code, the started and resuming ones a String
 * id, and the resumed one a boolean.
 */
package app.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public interface SessionListener<T extends Session> extends SessionManagerListener<T> {
    void onSessionStartFailed(@NonNull T session, int code);

    void onSessionStarting(@NonNull T session);

    void onSessionStarted(@NonNull T session, @NonNull String id);

    void onSessionEnded(@NonNull T session, int code);

    void onSessionResumeFailed(@NonNull T session, int code);

    void onSessionSuspended(@NonNull T session, int code);

    void onSessionResumed(@NonNull T session, boolean flag);

    void onSessionResuming(@NonNull T session, @NonNull String id);

    void onSessionEnding(@NonNull T session);
}
