/*
 * Binder stub for the cast connection controller: each transaction code reads its arguments from
 * the request parcel, casts this object to ControllerImpl to reach its cast context, and acts
 * through the session held in that context's field h when one exists. Join and launch requests
 * report their outcome through JoinLaunchCallback, and every handled code writes a no-exception
 * reply.
 */
package app.cast;

import android.os.Parcel;

import d6.e2_2;

public abstract class CastConnectionStub extends a6.m_2 implements k0_2 {
    // Dispatches incoming binder transactions by their code
    @Override
    public final boolean n(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 to 3 each build a request whose field a holds the call and field d a fixed int,
        // then pass it to the session's b with a first argument of 1.
        switch (i) {
            case 1: {
                String applicationId = parcel.readString();
                String sessionId = parcel.readString();
                // The cast throws ClassCastException if a subclass other than ControllerImpl
                // receives a transaction.
                ControllerImpl controller = (ControllerImpl) this;
                com.google.android.gms.cast.e_2 session = controller.castContext.h;
                // With no session the request is skipped, yet the reply below still reports
                // success.
                if (session != null) {
                    com.google.android.gms.cast.d_2 client = (com.google.android.gms.cast.d_2) session;
                    m5.j_2.a_2 builder = m5.j_2.a();
                    builder.a = new c5.d0_2(client, applicationId, sessionId, 1);
                    builder.d = 8407;
                    client.b(1, builder.a()).b(new JoinLaunchCallback(controller, 0));
                }
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                String applicationId = parcel.readString();
                c5.g_2 launchOptions = a6.v_2.a(parcel, c5.g_2.CREATOR);
                ControllerImpl controller = (ControllerImpl) this;
                com.google.android.gms.cast.e_2 session = controller.castContext.h;
                if (session != null) {
                    com.google.android.gms.cast.d_2 client = (com.google.android.gms.cast.d_2) session;
                    m5.j_2.a_2 builder = m5.j_2.a();
                    builder.a = new androidx.fragment.app.k0_2(client, applicationId, launchOptions);
                    builder.d = 8406;
                    client.b(1, builder.a()).b(new JoinLaunchCallback(controller, 1));
                }
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                String id = parcel.readString();
                com.google.android.gms.cast.e_2 session = ((ControllerImpl) this).castContext.h;
                if (session != null) {
                    com.google.android.gms.cast.d_2 client = (com.google.android.gms.cast.d_2) session;
                    m5.j_2.a_2 builder = m5.j_2.a();
                    builder.a = new e2_2(client, id);
                    builder.d = 8409;
                    // Unlike codes 1 and 2, no callback is attached here, so the outcome of this
                    // request is not reported back.
                    client.b(1, builder.a());
                }
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                int code = parcel.readInt();
                com.google.android.gms.cast.framework.a_2.o(((ControllerImpl) this).castContext, code);
                parcel2.writeNoException();
                return true;
            }
            case 5:
                parcel2.writeNoException();
                // Code 5 writes a fixed int after the no-exception header and touches no state.
                parcel2.writeInt(12451000);
                return true;
            default:
                // Returning false marks the code as not handled here.
                return false;
        }
    }

    public CastConnectionStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }
}
