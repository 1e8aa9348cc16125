/*
 * Keeps a PlayerActivity2 in step with the Cast session lifecycle by writing its castSession
 * field, overlay visibility and options menu. Started, resumed and resuming sessions all go
 * through attachSession, which stores the session and, when a local player exists, pauses it,
 * seeks to its current time and shows the cast overlay. An ended session clears castSession, hides
 * the overlay and rebuilds the menu. The start and resume failure callbacks only require a
 * non-null activity before logging.
 */
package app.cast.player;

import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.framework.Session;
import app.cast.SessionListener;

import com.google.android.gms.cast.framework.CastSession;

import java.util.Objects;

public class CastSessionListener implements SessionListener {

    public final PlayerActivity2 activity;

    public CastSessionListener (PlayerActivity2 activity){
        this.activity = activity;
    }


    @Override
    public void onSessionStartFailed(Session session, int i) {
        // Throws NullPointerException before the log line runs if no activity was passed to the
        // constructor.
        checkActivity();
        Log.e("castlog2", "onSessionStarting");
    }

    @Override
    public void onSessionStarting(Session session) {
        Log.e("castlog2", "onSessionStarting");
    }

    @Override
    public void onSessionResuming(Session session, String s) {
        Log.e("castlog2", "onSessionResuming");

        // The cast throws ClassCastException if the framework hands over a Session that is not a
        // CastSession.
        attachSession((CastSession) session);

    }

    @Override
    public void onSessionResumeFailed(Session session, int i) {
        checkActivity();
        Log.e("castlog2", "onSessionResumeFailed");

    }

    @Override
    public void onSessionEnding(Session session) {
        Log.e("castlog2", "onSessionEnding");

    }

    @Override
    public void onSessionEnded(Session session, int i) {
        checkActivity();
        // Cleared first so that the menu rebuild below sees no active session.
        activity.castSession = null;
        activity.castOverlay.setVisibility(View.GONE);
        activity.supportInvalidateOptionsMenu();

        Log.e("castlog2", "onSessionEnded");

    }

    @Override
    public void onSessionResumed(Session session, boolean b) {
        attachSession((CastSession) session);
        Log.e("castlog2", "onSessionResumed");

    }

    @Override
    public void onSessionSuspended(Session session, int i) {
        Log.e("castlog2", "onSessionSuspended");

    }

    @Override
    public void onSessionStarted(Session session, String s) {
        attachSession((CastSession) session);
        Log.e("castlog2", "onSessionStarting");

    }

    // Only verifies that the activity reference is present
    public final void checkActivity() {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(activity);
        Objects.requireNonNull(activity);
    }


    // Pauses local playback and shows the cast overlay once a session is attached
    public final void attachSession(CastSession session){
        activity.castSession = session;
        // Without a local player only the menu is rebuilt; the overlay keeps whatever visibility
        // it had.
        if(activity.player != null)
        {
            Log.e("castlog","Ok1");
            activity.player.pause();
            // The player's current time is cast to int before it is passed, so playback resumes
            // from the point where it was paused.
            activity.seekTo((int) activity.player.getTime(),true);
            activity.castOverlay.setVisibility(View.VISIBLE);
        } else activity.supportInvalidateOptionsMenu();

    }
}
