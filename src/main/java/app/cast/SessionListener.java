package app.cast;

import androidx.annotation.RecentlyNonNull;

/**
 * Callbacks for session lifecycle events; every session and string argument is marked non-null.
 */
public interface SessionListener<T extends f_2> {
    void E(@RecentlyNonNull T session, int code);

    void F(@RecentlyNonNull T session);

    void g(@RecentlyNonNull T session, @RecentlyNonNull String id);

    void k(@RecentlyNonNull T session, int code);

    void o(@RecentlyNonNull T session, int code);

    void p(@RecentlyNonNull T session, int code);

    void q(@RecentlyNonNull T session, boolean flag);

    void x(@RecentlyNonNull T session, @RecentlyNonNull String id);

    void z(@RecentlyNonNull T session);
}
