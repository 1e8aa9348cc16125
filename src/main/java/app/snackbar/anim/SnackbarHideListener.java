package app.snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Snackbar hide listener.
 */
public class SnackbarHideListener extends AnimatorListenerAdapter {

    /**
     * Bar.
     */
    public final BaseTransientBottomBar bar;

    /**
     * Constructs snackbar hide listener.
     *
     * @param bar bar
     */
    public SnackbarHideListener(final BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
        // Animator calls onAnimationEnd after cancel too, so onViewShown() runs on both paths.
        bar.onViewShown();
    }

}
