// Stand-in for the Cast framework's com.google.android.gms.cast.framework.CastSession: a session
// with the stand-in receiver, whose RemoteMediaClient takes the loaded media.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession(Context context, String sessionId) {
        super(context, "cast", sessionId);
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
