// Stand-in for the Cast framework's com.google.android.gms.cast.framework.SessionManager: holds the
// current session and reports its start and end to the registered listeners; the Cast route's
// selection starts it and the route's unselection ends it (CastRouteProvider).
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final Context context;
    private final List<SessionManagerListener> listeners = new ArrayList<>();
    private CastSession current;

    SessionManager(Context context) {
        this.context = context;
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /**
     * The type is ignored here, so every listener hears every session; the Cast framework calls
     * only listeners whose type matches the session.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (listener == null) throw new NullPointerException("SessionManagerListener can't be null");
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class type) {
        listeners.remove(listener);
    }

    /** Starts a session with the stand-in receiver; choosing its route in the route dialog does. */
    @SuppressWarnings("unchecked")
    void startSession(String device) {
        current = new CastSession(context, "stand-in-" + System.currentTimeMillis());
        System.out.println("cast: session started on " + device);
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionStarting(current);
        current.connected = true;
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionStarted(current, current.getSessionId());
    }

    @SuppressWarnings("unchecked")
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionEnding(session);
        session.connected = false;
        current = null;
        System.out.println("cast: session ended");
        for (SessionManagerListener l : new ArrayList<>(listeners)) l.onSessionEnded(session, 0);
    }
}
