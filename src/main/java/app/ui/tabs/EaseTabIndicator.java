/*
 * Animates the tab indicator between two tabs by moving its left and right edges at different
 * rates, so the indicator stretches and then shrinks as it slides. Only the horizontal edges are
 * interpolated, and the top and bottom are kept from the drawable's current bounds.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public class EaseTabIndicator extends com.google.android.material.tabs.TabIndicatorInterpolator {
    @Override
    void setIndicatorBoundsForOffset(final TabLayout tabLayout, final View view, final View view2, final float fraction, final Drawable drawable) {
        final RectF startBounds = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        final RectF endBounds = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // The leading edge moves with the sine curve, the trailing edge eases in
        if (startBounds.left < endBounds.left) {
            leftFraction = easeInSine(fraction);
            rightFraction = (float)Math.sin(fraction * 3.141592653589793 / 2.0);
        }
        else {
            leftFraction = (float)Math.sin(fraction * 3.141592653589793 / 2.0);
            rightFraction = easeInSine(fraction);
        }
        // Example moving right at fraction 0.5: the left edge uses 0.293 and the right edge uses
        // 0.707. From bounds 0–100 to 200–300, the edges are about 59 and 241, so the indicator is
        // about 182 wide instead of 100.
        drawable.setBounds(AnimationUtils.lerp((int)startBounds.left, (int)endBounds.left, leftFraction), drawable.getBounds().top, AnimationUtils.lerp((int)startBounds.right, (int)endBounds.right, rightFraction), drawable.getBounds().bottom);
    }

    /**
     * Maps 0 to 0 and 1 to 1. It rises slowly at first, for example 0.5 gives about 0.293.
     */
    public static float easeInSine(final float fraction) {
        return (float)(1.0 - Math.cos(fraction * 3.141592653589793 / 2.0));
    }
}
