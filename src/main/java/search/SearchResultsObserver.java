/*
 * Receives search results from LiveData and shows them in the shared rv_search list. Variant 0
 * handles series, variant 1 movies, and any other value live channels. Each emission builds a new
 * adapter and stores it on the matching activity field, which the favourite callbacks read later.
 * It then installs that adapter on the RecyclerView, replacing the one any earlier result had set.
 */
package search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.LiveChannelAdapter;
import app.ui.adapters.MovieAdapter;
import app.ui.adapters.SeriesAdapter;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.search.SearchActivity;

import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final int variant;
    public final SearchActivity activity;

    public SearchResultsObserver(SearchActivity searchActivity, int i) {
        this.variant = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                SearchActivity searchActivity = this.activity;
                List<SeriesModel> list = (List) obj;
                // A new adapter is built for each result list rather than updating the old one.
                // Keeping it in searchActivity.seriesAdapter lets FavoriteSeriesCallback redraw a
                // single row later by position.
                searchActivity.seriesAdapter = new SeriesAdapter(list, searchActivity, searchActivity);
                ((RecyclerView) searchActivity.findViewById(R.id.rv_search)).setAdapter(searchActivity.seriesAdapter);
                RecyclerView.Adapter<?> seriesAdapter = searchActivity.seriesAdapter;
                if (seriesAdapter != null) {
                    seriesAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                SearchActivity searchActivity2 = this.activity;
                List<MoviesModel> list2 = (List) obj;
                // Same steps for movies. FavoriteMovieCallback reads moviesAdapter to refresh the
                // row it changed.
                searchActivity2.moviesAdapter = new MovieAdapter(list2, searchActivity2, searchActivity2);
                ((RecyclerView) searchActivity2.findViewById(R.id.rv_search)).setAdapter(searchActivity2.moviesAdapter);
                RecyclerView.Adapter<?> moviesAdapter = searchActivity2.moviesAdapter;
                if (moviesAdapter != null) {
                    moviesAdapter.notifyDataSetChanged();
                }
                break;
            default:
                SearchActivity searchActivity3 = this.activity;
                List<ChannelModel> list3 = (List) obj;
                // Channel results. The activity keeps all three adapter fields, but only the one
                // installed last is shown, since setAdapter replaces the previous one.
                searchActivity3.channelsAdapter = new LiveChannelAdapter(list3, searchActivity3, searchActivity3);
                ((RecyclerView) searchActivity3.findViewById(R.id.rv_search)).setAdapter(searchActivity3.channelsAdapter);
                RecyclerView.Adapter<?> channelsAdapter = searchActivity3.channelsAdapter;
                if (channelsAdapter != null) {
                    channelsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
