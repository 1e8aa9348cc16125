/*
 * Forwards Cast session events to the player activity it was built with. Started, resuming and
 * resumed sessions go through updateCastSession. Suspend, end and resume-failure events call
 * verifyPlayer. The starting, start-failed and ending events are ignored.
 */
package app.player.support;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.velvenor.app.ui.player.PlayerExo;

public class CastSessionListener implements SessionManagerListener<CastSession> {

    public final PlayerExo player;
    public CastSessionListener(PlayerExo player) {
        this.player = player;
    }

    @Override
    public void onSessionStarted(CastSession session, String s) {
        updateCastSession((CastSession) session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int errorCode) {
        verifyPlayer();
    }

    @Override
    public void onSessionSuspended(CastSession session, int errorCode) {
        verifyPlayer();
    }

    @Override
    public void onSessionEnded(CastSession session, int errorCode) {
        verifyPlayer();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean b) {
        updateCastSession((CastSession) session);
    }

    @Override
    public void onSessionResuming(CastSession session, String s) {
        updateCastSession((CastSession) session);
    }

    @Override
    public void onSessionStarting(CastSession session) {

    }

    @Override
    public void onSessionStartFailed(CastSession session, int i) {

    }

    @Override
    public void onSessionEnding(CastSession session) {

    }

    /**
     * Stores the session on the player first, so the player has it when it reloads. With a local
     * player, that player is paused and its current position is handed to loadRemoteMedia, so the
     * remote media can start from the same place. Without a local player there is no position to
     * pass, so only the options menu is invalidated.
     */
    public final void updateCastSession(CastSession castSession) {
        player.castSession = castSession;
        if (player.player != null) {
            player.player.setPlayWhenReady(false);
            // getCurrentPosition is a long in milliseconds and is narrowed to int here.
            player.loadRemoteMedia((int) player.player.getCurrentPosition(), true);
        } else {
            player.supportInvalidateOptionsMenu();
        }
    }

    public final void verifyPlayer() {
        int initialValue = PlayerExo.INITIAL_VALUE;
    }
}
