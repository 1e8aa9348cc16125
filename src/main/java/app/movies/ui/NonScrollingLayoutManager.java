package app.movies.ui;

import android.content.Context;

import androidx.recyclerview.widget.q_2;

/**
 * Layout manager that overrides k() to always return -1.
 */
public final class NonScrollingLayoutManager extends q_2 {
    public NonScrollingLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int k() {
        return -1;
    }
}
