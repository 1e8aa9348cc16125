/*
 * Handles the user picking a favourites category for a series on the search screen. It shows a
 * confirmation snackbar, then sets the chosen category and the favourite flag on the series
 * object. It hands that object to a coroutine on the IO dispatcher, which gives it to the view
 * model to save. Last, it relabels the add-to-favourite button and redraws the series' row.
 */
package search;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.ui.util.UiUtils;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchViewModel;

import favorites.ui.FavoriteCategoryDialogFragment.OnCategorySelectedListener;

public final class FavoriteSeriesCallback implements OnCategorySelectedListener {
    public final SearchActivity activity;
    public final SeriesModel series;
    public final int position;

    public FavoriteSeriesCallback(SearchActivity searchActivity, SeriesModel seriesModel, int i) {
        this.activity = searchActivity;
        this.series = seriesModel;
        this.position = i;
    }

    @Override
    public void onCategorySelected(int categoryId) {
        SearchActivity searchActivity = this.activity;
        UiUtils.showSnackbar(searchActivity, searchActivity.getString(R.string.added_to_fav));
        this.series.setFav_cat_id(categoryId);
        SearchViewModel viewModel = this.activity.getViewModel();
        SeriesModel seriesModel = this.series;
        seriesModel.setFavorite(1);
        // The save is launched in a fresh IO scope that nothing keeps, so the button text and row
        // update below happen before the save has finished.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteSeriesCoroutine(viewModel, seriesModel, null));
        TextView textView = (TextView) this.activity.findViewById(R.id.addToFavorite);
        textView.setText(this.activity.getResources().getString(R.string.remove_from_favourites));
        // SearchResultsObserver assigns seriesAdapter when series results arrive; until then it
        // can be null and no row is redrawn.
        RecyclerView.Adapter<?> seriesAdapter = this.activity.seriesAdapter;
        if (seriesAdapter != null) {
            seriesAdapter.notifyItemChanged(this.position);
        }
    }
}
