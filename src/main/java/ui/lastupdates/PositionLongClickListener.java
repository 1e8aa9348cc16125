/*
 * One long-click listener class serving six adapters: each constructor stores its adapter, a kind
 * number and the bound position, and onLongClick casts the target back by kind and hands the item
 * at that position to that adapter's listener. Every branch returns true, so the long press is
 * consumed and no ordinary click follows it.
 */
package ui.lastupdates;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.adapters.LiveChannelAdapter;
import app.ui.adapters.MovieAdapter;
import app.ui.adapters.SeriesAdapter;
import app.movies.ui.MoviesAdapter;

public final class PositionLongClickListener implements View.OnLongClickListener {
    // Tells which adapter type the target is.
    public final int kind;
    public final Object target;
    /**
     * Captured when the listener is made; the item is fetched from the adapter's list at click
     * time, so the list must still hold that index.
     */
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 to 4 match the first five constructors in order; the last constructor sets 5,
        // which falls to the default branch.
        switch (this.kind) {
            case 0: {
                LastUpdatesAdapter adapter = (LastUpdatesAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Only this branch and the MoviesAdapter one pass the position on to their
                // listener; the others pass just the item.
                adapter.itemClickListener.onItemLongClick(adapter.items.get(this.position), this.position);
                return true;
            }
            case 1: {
                MoviesAdapter adapter = (MoviesAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onMovieClicked(adapter.movies.get(this.position), this.position);
                return true;
            }
            case 2: {
                LiveChannelAdapter adapter = (LiveChannelAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onChannelLongClick(adapter.channels.get(this.position));
                return true;
            }
            case 3: {
                MovieAdapter adapter = (MovieAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onMovieLongClick(adapter.movies.get(this.position));
                return true;
            }
            case 4: {
                SeriesAdapter adapter = (SeriesAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onSeriesLongClick(adapter.series.get(this.position));
                return true;
            }
            default: {
                series.SeriesAdapter adapter = (series.SeriesAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onItemLongClicked(adapter.movies.get(this.position), this.position);
                return true;
            }
        }
    }

    /**
     * Each constructor fixes kind to match its adapter type, so target is always cast back to the
     * class it came from.
     */
    public PositionLongClickListener(LastUpdatesAdapter lastUpdatesAdapter, int i) {
        this.kind = 0;
        this.target = lastUpdatesAdapter;
        this.position = i;
    }

    public PositionLongClickListener(MoviesAdapter moviesAdapter, int i) {
        this.kind = 1;
        this.target = moviesAdapter;
        this.position = i;
    }

    public PositionLongClickListener(LiveChannelAdapter liveChannelAdapter, int i) {
        this.kind = 2;
        this.target = liveChannelAdapter;
        this.position = i;
    }

    public PositionLongClickListener(MovieAdapter movieAdapter, int i) {
        this.kind = 3;
        this.target = movieAdapter;
        this.position = i;
    }

    public PositionLongClickListener(SeriesAdapter seriesAdapter, int i) {
        this.kind = 4;
        this.target = seriesAdapter;
        this.position = i;
    }

    public PositionLongClickListener(series.SeriesAdapter seriesAdapter, int i) {
        this.kind = 5;
        this.target = seriesAdapter;
        this.position = i;
    }
}
