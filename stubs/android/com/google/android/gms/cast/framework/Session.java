// Stand-in for the Cast framework's com.google.android.gms.cast.framework.Session.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class Session {
    private final String sessionId;
    boolean connected;

    protected Session(Context context, String category, String sessionId) {
        // Drops category, which the Cast framework returns from getCategory().
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
