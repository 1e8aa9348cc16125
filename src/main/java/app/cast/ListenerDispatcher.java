/*
 * Fans each event out to every listener in the context's collection d. Each loop walks a HashSet
 * copy, so a listener may add or remove listeners during its callback without disturbing the loop,
 * and the call order follows hashing rather than registration.
 */
package app.cast;

import java.util.HashSet;

public final class ListenerDispatcher extends com.google.android.gms.cast.a_2.c_2 {
    public final com.google.android.gms.cast.framework.a_2 castContext;

    @Override
    public final void a(int i) {
        // Listeners added during this loop are not called until the next event.
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.a(i);
        }
    }

    @Override
    public final void b(int i) {
        // The context handles the code through its static o and its d method before any listener
        // sees it.
        com.google.android.gms.cast.framework.a_2.o(this.castContext, i);
        this.castContext.d(i);
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.b(i);
        }
    }

    @Override
    public final void c(c5.d_2 metadata) {
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.c(metadata);
        }
    }

    @Override
    public final void d() {
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.d();
        }
    }

    @Override
    public final void e(int i) {
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.e(i);
        }
    }

    @Override
    public final void f() {
        for (com.google.android.gms.cast.a_2.c_2 listener : new HashSet<com.google.android.gms.cast.a_2.c_2>(this.castContext.d)) {
            listener.f();
        }
    }

    public ListenerDispatcher(com.google.android.gms.cast.framework.a_2 castContext) {
        super();
        this.castContext = castContext;
    }
}
