/*
 * Serves the expanded controller activity as both a bitmap callback and a cast session listener. A
 * loaded bitmap replaces the placeholder text with the poster image, and a failed session resume
 * finishes the activity. Every other session event is accepted and ignored, so starting,
 * suspending or ending a session does not change the screen through this class.
 */
package app.cast.expanded;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.view.View;

import app.images.BitmapCallback;

/**
 * Session callbacks handler.
 */
public final class SessionCallbacks implements BitmapCallback, app.cast.SessionListener {

    /**
     * Activity.
     */
    public final ExpandedControllerActivity activity;

    /**
     * Constructs session callbacks handler.
     *
     * @param activity activity
     * @param variant  variant
     */
    public SessionCallbacks(final ExpandedControllerActivity activity, final int variant) {
        if (variant != 1) {
            this.activity = activity;
            return;
        }
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @TargetApi(23)
    public void onBitmapLoaded(final Bitmap bitmap) {
        // A null bitmap returns early, leaving the placeholder and poster as they were.
        if (bitmap == null) {
            return;
        }

        // Each view is null-checked on its own, so the poster still updates when the placeholder
        // is absent, and the reverse.
        if (activity.placeholderText != null) {
            activity.placeholderText.setVisibility(View.GONE);
        }
        if (activity.posterImage != null) {
            // The poster is made visible before its bitmap is set, so it appears and gets the
            // bitmap in the same pass.
            activity.posterImage.setVisibility(View.VISIBLE);
            activity.posterImage.setImageBitmap(bitmap);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionStartFailed(final com.google.android.gms.cast.framework.Session session, final int error) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionStarting(final com.google.android.gms.cast.framework.Session session) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionStarted(final com.google.android.gms.cast.framework.Session session, final String sessionId) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionResumeFailed(final com.google.android.gms.cast.framework.Session session, final int error) {
        // Only a failed resume closes the activity here; a failed start, suspension or end leaves
        // it open.
        activity.finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionSuspended(final com.google.android.gms.cast.framework.Session session, final int error) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionEnded(final com.google.android.gms.cast.framework.Session session, final int error) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionResumed(final com.google.android.gms.cast.framework.Session session, final boolean wasSuspended) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionResuming(final com.google.android.gms.cast.framework.Session session, final String sessionId) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSessionEnding(final com.google.android.gms.cast.framework.Session session) {

    }

}
