/*
 * Handles clicks on the expanded controller's play button: it does nothing unless the button is
 * clickable and the activity has a media client, then checks that it is on the main thread and,
 * depending on D(), calls the static C(17, null) or passes F a RemoteCallback built from the
 * client and 0.
 */
package app.cast.expanded;

import android.view.View;

import app.cast.requests.RemoteCallback;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Play button listener.
 */
public final class PlayButtonListener implements View.OnClickListener {

    /**
     * Activity.
     */
    public final ExpandedControllerActivity activity;

    /**
     * Constructs play button listener.
     *
     * @param activity activity
     */
    public PlayButtonListener(final ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(final View view) {
        // The isClickable check makes a click on a button set non-clickable a no-op.
        if (activity.playButton.isClickable()) {
            final RemoteMediaClient mediaClient = activity.mediaClient();
            if (mediaClient != null) {
                // checkMainThread throws IllegalStateException when called from another thread;
                // click listeners normally run on the main thread.
                Preconditions.checkMainThread("Must be called from the main thread.");
                if (!mediaClient.D()) {
                    RemoteMediaClient.C(17, null);
                } else {
                    RemoteMediaClient.F(new RemoteCallback(
                            mediaClient,
                            0));
                }
            }
        }
    }

}
