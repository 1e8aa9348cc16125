/*
 * Relays media client listener events to the expanded controller activity: a() updates the
 * controls, e() refreshes the media, d() sets the loading text, and c() chooses between reloading
 * the media and closing the activity according to keepOpen; b() and f() do nothing.
 */
package app.cast.expanded;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.maxottactive.app.R;

/**
 * Controller callbacks handler.
 */
public final class ControllerCallbacks implements RemoteMediaClient.Listener {

    /**
     * Activity.
     */
    public final ExpandedControllerActivity activity;

    /**
     * Constructs controller callbacks handler.
     *
     * @param activity activity
     */
    public ControllerCallbacks(final ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void a() {
        activity.updateControls();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void c() {
        final RemoteMediaClient client = activity.mediaClient();
        if (client != null) {
            // With a client and j() true, keepOpen is cleared before loading, so a later c() call
            // where j() is false finishes the activity.
            if (client.j()) {
                activity.keepOpen = false;
                activity.showLoading();
                activity.refreshMedia();
                return;
            }
        }

        // Reached when there is no client or j() is false; the activity stays open only while
        // keepOpen is still set.
        if (!activity.keepOpen) {
            activity.finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void b() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void f() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void d() {
        activity.loadingText.setText(activity.getResources().getString(R.string.cast_expanded_controller_loading));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void e() {
        activity.refreshMedia();
    }

}
