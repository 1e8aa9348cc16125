package com.velvenor.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that ignores an IndexOutOfBoundsException thrown while laying out its children.
 */
public final class WrapContentGridLayoutManager extends GridLayoutManager {

    /**
     * Any IndexOutOfBoundsException ends this layout pass silently, leaving children as the
     * superclass left them. Other exceptions still propagate.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Swallow IndexOutOfBoundsException instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    protected WrapContentGridLayoutManager() {
        super((Context) null, 1, 0, false);
    }
}
