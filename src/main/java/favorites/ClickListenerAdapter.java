/*
 * One View.OnClickListener serves fifteen list adapters. Each constructor stores its adapter as
 * owner, fixes the row position and records a kind code from 0 to 14 for that adapter type.
 * onClick switches on kind, casts owner back to that type and reads the row's item from the
 * adapter's list. It then passes the item to the adapter's listener or callback, and some branches
 * also pass the position. Each constructor overload must stay paired with its switch case, or the
 * cast fails when the row is clicked.
 */
package favorites;

import android.view.View;

import app.ui.adapters.LiveChannelAdapter;
import app.ui.adapters.MovieAdapter;
import app.ui.adapters.SeriesAdapter;
import favorites.ui.FavoriteCategoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.episodes.EpisodeListAdapter;
import kotlin.jvm.functions.Function2;
import ui.lastupdates.LastUpdatesAdapter;
import app.ui.livesearch.ChannelListAdapter;
import app.movies.ui.MoviesAdapter;
import app.movies.ui.MoviesCategoriesAdapter;
import app.series.ui.EpisodeAdapter;
import app.series.ui.SeasonAdapter;
import app.settings.RecordsAdapter;

import java.util.List;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * Typed as Object because any of the adapters can own the listener; only kind says which cast
     * is valid.
     */
    public final Object owner;
    /**
     * Fixed when the listener is created; onClick reads the adapter's list at this index when the
     * click happens.
     */
    public final int position;
    // selects which adapter owns the clicked row
    public final int kind;

    public ClickListenerAdapter(FavoriteAdapter owner, int position) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(FavoriteCategoryAdapter owner, int position) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(RecordsAdapter owner, int position) {
        this.kind = 2;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(LastUpdatesAdapter owner, int position) {
        this.kind = 3;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(ChannelListAdapter owner, int position) {
        this.kind = 4;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(MoviesAdapter owner, int position) {
        this.kind = 5;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(MoviesCategoriesAdapter owner, int position) {
        this.kind = 6;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(LiveChannelAdapter owner, int position) {
        this.kind = 7;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(MovieAdapter owner, int position) {
        this.kind = 8;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(SeriesAdapter owner, int position) {
        this.kind = 9;
        this.owner = owner;
        this.position = position;
    }

    /**
     * The series package has its own SeriesAdapter, separate from the imported app.ui.adapters
     * one, so it gets a separate kind, 10.
     */
    public ClickListenerAdapter(series.SeriesAdapter owner, int position) {
        this.kind = 10;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(series.CategoryAdapter owner, int position) {
        this.kind = 11;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(EpisodeAdapter owner, int position) {
        this.kind = 12;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(SeasonAdapter owner, int position) {
        this.kind = 13;
        this.owner = owner;
        this.position = position;
    }

    public ClickListenerAdapter(EpisodeListAdapter owner, int position) {
        this.kind = 14;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 13 are explicit; default handles kind 14, which only the EpisodeListAdapter
        // constructor sets.
        switch (kind) {
            case 0: {
                FavoriteAdapter adapter = (FavoriteAdapter) owner;
                // Throws if owner is null, before any field of the adapter is read.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onItemClick(adapter.items.get(position));
                return;
            }
            case 1: {
                FavoriteCategoryAdapter adapter = (FavoriteCategoryAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function2 onItemClick = adapter.onItemClickListener;
                // The callback is optional; when unset, the click is ignored without touching the
                // list.
                if (onItemClick != null) {
                    List items = adapter.categories;
                    // Once a callback exists, categories must be non-null; checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(items);
                    onItemClick.invoke(items.get(position), position);
                }
                return;
            }
            case 2: {
                RecordsAdapter adapter = (RecordsAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onRecordClick(adapter.videos.get(position));
                return;
            }
            case 3: {
                LastUpdatesAdapter adapter = (LastUpdatesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.itemClickListener.onItemClick(adapter.items.get(position));
                return;
            }
            case 4: {
                ChannelListAdapter adapter = (ChannelListAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function2 onItemClick = adapter.onChannelClick;
                // Unlike the optional callbacks in other branches, a missing onChannelClick throws
                // here instead of being skipped.
                Intrinsics.checkNotNull(onItemClick);
                Object item = adapter.channels.get(position);
                // The item must be non-null; the message only labels the failed check.
                Intrinsics.checkNotNullExpressionValue(item, "mData[position]");
                onItemClick.invoke(item, position);
                return;
            }
            case 5: {
                MoviesAdapter adapter = (MoviesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.movieClicked(adapter.movies.get(position));
                return;
            }
            case 6: {
                MoviesCategoriesAdapter adapter = (MoviesCategoriesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onCategoryClicked(adapter.categories.get(position));
                return;
            }
            case 7: {
                LiveChannelAdapter adapter = (LiveChannelAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onChannelClick(adapter.channels.get(position), position);
                return;
            }
            case 8: {
                MovieAdapter adapter = (MovieAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onMovieClick(adapter.movies.get(position), position);
                return;
            }
            case 9: {
                SeriesAdapter adapter = (SeriesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onSeriesClick(adapter.series.get(position), position);
                return;
            }
            case 10: {
                series.SeriesAdapter adapter = (series.SeriesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // This adapter reports clicks through movieClicked with its movies list, the same
                // call shape as kind 5.
                adapter.listener.movieClicked(adapter.movies.get(position));
                return;
            }
            case 11: {
                series.CategoryAdapter adapter = (series.CategoryAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // A click on a category is reported through onCategoryFocused, not through a click
                // method.
                adapter.listener.onCategoryFocused(adapter.categories.get(position));
                return;
            }
            case 12: {
                EpisodeAdapter adapter = (EpisodeAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function2 onItemClick = adapter.onItemClick;
                // As in kind 1, a missing callback skips the click; a null item at the position
                // then throws.
                if (onItemClick != null) {
                    Object item = adapter.episodes.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
                    onItemClick.invoke(item, position);
                }
                return;
            }
            case 13: {
                SeasonAdapter adapter = (SeasonAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function2 onItemClick = adapter.onItemClick;
                if (onItemClick != null) {
                    Object item = adapter.seasons.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
                    onItemClick.invoke(item, position);
                }
                return;
            }
            default: {
                EpisodeListAdapter adapter = (EpisodeListAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function2 onItemClick = adapter.onPlayClick;
                // Only here the item is passed without a null check; a null element reaches the
                // callback unchanged.
                if (onItemClick != null) {
                    onItemClick.invoke(adapter.episodes.get(position), position);
                }
                return;
            }
        }
    }
}
