/*
 * Smooth scroller whose vertical snap preference, SNAP_TO_START (-1), lines up the target view's
 * top with the top of the list.
 */
package app.movies.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NonScrollingLayoutManager extends LinearSmoothScroller {
    public NonScrollingLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }
}
