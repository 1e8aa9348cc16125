// Stand-in for the Cast framework's com.google.android.gms.cast.framework.media.ExpandedControllerActivity:
// shows the title of the media loaded into the current cast session and closes when that session ends.
package com.google.android.gms.cast.framework.media;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class ExpandedControllerActivity extends AppCompatActivity {
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) {}
        @Override public void onSessionStarted(CastSession session, String sessionId) {}
        @Override public void onSessionStartFailed(CastSession session, int error) {}
        @Override public void onSessionEnding(CastSession session) {}
        @Override public void onSessionEnded(CastSession session, int error) { finish(); }
        @Override public void onSessionResuming(CastSession session, String sessionId) {}
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) {}
        @Override public void onSessionResumeFailed(CastSession session, int error) {}
        @Override public void onSessionSuspended(CastSession session, int reason) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only the loaded media's title as plain text; the Cast library's expanded
        // controller also has playback controls, a seek bar and artwork.
        TextView title = new TextView(this);
        CastSession session = sessions().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaInfo info = client == null ? null : client.getMediaInfo();
        // The title is read once here and is not refreshed when other media loads later.
        if (info != null && info.getMetadata() != null) title.setText(info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        setContentView(title);
        sessions().addSessionManagerListener(sessionListener, CastSession.class);
    }

    @Override
    protected void onDestroy() {
        sessions().removeSessionManagerListener(sessionListener, CastSession.class);
        super.onDestroy();
    }

    private SessionManager sessions() {
        return CastContext.getSharedInstance(this).getSessionManager();
    }
}
