/*
 * Relays connection events to the context's field e: a() first calls z() on field i when that is
 * set and then P0(null), b and d both wrap the int in a k5.b_2 for D1, and c passes the int to q.
 * When e is null an event is dropped, and a RemoteException is logged with the event name rather
 * than thrown.
 */
package app.cast;

import android.os.RemoteException;

import c5.x0_2;

public final class ConnectionDispatcher extends x0_2 {
    public final com.google.android.gms.cast.framework.a_2 castContext;

    @Override
    public final void a() {
        try {
            if (this.castContext.e == null) {
            } else {
                if (this.castContext.i != null) {
                    this.castContext.i.z();
                }
                this.castContext.e.P0(null);
            }
        } catch (RemoteException e) {
            com.google.android.gms.cast.framework.a_2.l.b(e, "Unable to call %s on %s.", "onConnected", q0_2.class.getSimpleName());
        }
    }

    @Override
    public final void b(int i) {
        try {
            if (this.castContext.e == null) {
            } else {
                // Failures and disconnects reach e through the same D1 call and differ only by the
                // wrapped code.
                this.castContext.e.D1(new k5.b_2(i));
            }
        } catch (RemoteException e) {
            com.google.android.gms.cast.framework.a_2.l.b(e, "Unable to call %s on %s.", "onConnectionFailed", q0_2.class.getSimpleName());
        }
    }

    @Override
    public final void c(int i) {
        try {
            if (this.castContext.e == null) {
            } else {
                this.castContext.e.q(i);
            }
        } catch (RemoteException e) {
            com.google.android.gms.cast.framework.a_2.l.b(e, "Unable to call %s on %s.", "onConnectionSuspended", q0_2.class.getSimpleName());
        }
    }

    @Override
    public final void d(int i) {
        try {
            if (this.castContext.e == null) {
            } else {
                this.castContext.e.D1(new k5.b_2(i));
            }
        } catch (RemoteException e) {
            com.google.android.gms.cast.framework.a_2.l.b(e, "Unable to call %s on %s.", "onDisconnected", q0_2.class.getSimpleName());
        }
    }

    public ConnectionDispatcher(com.google.android.gms.cast.framework.a_2 castContext) {
        super();
        this.castContext = castContext;
    }
}
