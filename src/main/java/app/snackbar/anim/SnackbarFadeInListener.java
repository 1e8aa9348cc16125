package app.snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Snackbar fade in listener.
 */
public class SnackbarFadeInListener extends AnimatorListenerAdapter {

    /**
     * Bar.
     */
    public final BaseTransientBottomBar bar;

    /**
     * Constructs snackbar fade in listener.
     *
     * @param bar bar
     */
    public SnackbarFadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(final Animator animator) {
        // This cast throws ClassCastException if bar.contentViewCallback holds another view type.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.contentViewCallback;
        snackbarContentLayout.getMessageView().setAlpha(0.0F);
        // Alpha is set to 0 first so the view does not flash before fading in over 180 ms after a
        // 70 ms delay.
        snackbarContentLayout.getMessageView().animate().alpha(1.0F).setDuration(180).setStartDelay(70L).start();
        // The action view is animated only when shown.
        if (snackbarContentLayout.getActionView().getVisibility() == View.VISIBLE) {
            snackbarContentLayout.getActionView().setAlpha(0.0F);
            snackbarContentLayout.getActionView().animate().alpha(1.0F).setDuration(180).setStartDelay(70L).start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
        // onViewShown() also runs if the animation is cancelled.
        bar.onViewShown();
    }

}
