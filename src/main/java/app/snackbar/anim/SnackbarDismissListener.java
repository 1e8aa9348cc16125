package app.snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Snackbar dismiss listener.
 */
public class SnackbarDismissListener extends AnimatorListenerAdapter {

    /**
     * Bar.
     */
    public final BaseTransientBottomBar bar;

    /**
     * Dismiss reason.
     */
    public final int dismissReason;

    /**
     * Constructs snackbar dismiss listener.
     *
     * @param bar           bar
     * @param dismissReason dismiss reason
     */
    public SnackbarDismissListener(final BaseTransientBottomBar bar, final int dismissReason) {
        this.bar = bar;
        this.dismissReason = dismissReason;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
        // The stored reason is passed to onViewHidden() once the animation ends or is cancelled.
        bar.onViewHidden(dismissReason);
    }

}
