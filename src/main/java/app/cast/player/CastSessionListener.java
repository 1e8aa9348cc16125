package app.cast.player;

import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.Objects;

public class CastSessionListener implements SessionManagerListener<CastSession> {

    public final PlayerActivity2 activity;

    public CastSessionListener (PlayerActivity2 activity){
        this.activity = activity;
    }


    @Override
    public void onSessionStartFailed(CastSession session, int i) {
        // A failed start only checks the activity and logs. It does not attach anything or hide
        // the overlay.
        checkActivity();
        Log.e("castlog2", "onSessionStarting");
    }

    @Override
    public void onSessionStarting(CastSession session) {
        Log.e("castlog2", "onSessionStarting");
    }

    @Override
    public void onSessionResuming(CastSession session, String s) {
        Log.e("castlog2", "onSessionResuming");

        // A resuming session is attached right away, and it is attached again when
        // onSessionResumed arrives.
        attachSession(session);

    }

    @Override
    public void onSessionResumeFailed(CastSession session, int i) {
        checkActivity();
        Log.e("castlog2", "onSessionResumeFailed");

    }

    @Override
    public void onSessionEnding(CastSession session) {
        Log.e("castlog2", "onSessionEnding");

    }

    @Override
    public void onSessionEnded(CastSession session, int i) {
        checkActivity();

        Log.e("castlog2", "onSessionEnded");

    }

    @Override
    public void onSessionResumed(CastSession session, boolean b) {
        attachSession(session);
        Log.e("castlog2", "onSessionResumed");

    }

    @Override
    public void onSessionSuspended(CastSession session, int i) {
        Log.e("castlog2", "onSessionSuspended");

    }

    @Override
    public void onSessionStarted(CastSession session, String s) {
        attachSession(session);
        Log.e("castlog2", "onSessionStarting");

    }

    // Only verifies that the activity reference is present
    public final void checkActivity() {
        // This throws NullPointerException if activity is null. Repeating the call adds nothing
        // after the first check.
        Objects.requireNonNull(activity);
        Objects.requireNonNull(activity);
        Objects.requireNonNull(activity);
    }


    // Pauses local playback and shows the cast overlay once a session is attached
    public final void attachSession(CastSession session){
        // The session is stored before the null check, so it is kept even when no local player
        // exists yet.
        activity.castSession = session;
        if(activity.mediaPlayer != null)
        {
            Log.e("castlog","Ok1");
            activity.mediaPlayer.pause();
            // The seek uses the local player's current time cast to int, so the receiver can pick
            // up where local playback stopped.
            activity.loadRemoteMedia((int) activity.mediaPlayer.getTime(),true);
            activity.castOverlay.setVisibility(View.VISIBLE);
        } else activity.supportInvalidateOptionsMenu();

    }
}
