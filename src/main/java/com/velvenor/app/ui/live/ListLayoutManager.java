package com.velvenor.app.ui.live;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The live menu lists' layout manager; x0 scrolls a row into view.
 */
public class ListLayoutManager extends LinearLayoutManager {
    public ListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void x0(int position) {
        // Brings the row into view without animation. Focus is left where it is.
        scrollToPosition(position);
    }
}
