package app.snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Snackbar fade out listener.
 */
public class SnackbarFadeOutListener extends AnimatorListenerAdapter {

    /**
     * Bar
     */
    public final BaseTransientBottomBar bar;

    /**
     * Dismiss reason.
     */
    public final int dismissReason;

    /**
     * Constructs fade out listener.
     *
     * @param bar           bar
     * @param dismissReason dismiss reason
     */
    public SnackbarFadeOutListener(final BaseTransientBottomBar bar, final int dismissReason) {
        this.bar = bar;
        this.dismissReason = dismissReason;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(final Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.contentViewCallback;
        // Alpha starts at 1 so the fade out begins fully opaque, whatever the previous state was.
        snackbarContentLayout.getMessageView().setAlpha(1.0F);
        // There is no start delay on the way out. Both fades last 180 ms.
        snackbarContentLayout.getMessageView().animate().alpha(0.0F).setDuration(180).setStartDelay(0L).start();
        // A hidden action view keeps its alpha.
        if (snackbarContentLayout.getActionView().getVisibility() == 0) {
            snackbarContentLayout.getActionView().setAlpha(1.0F);
            snackbarContentLayout.getActionView().animate().alpha(0.0F).setDuration(180).setStartDelay(0L).start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
        // onViewHidden() receives the reason given at construction, also on cancel.
        bar.onViewHidden(dismissReason);
    }

}
