/*
 * Handles the user picking a favourites category for a movie on the search screen. It shows a
 * confirmation snackbar, then sets the chosen category and the favourite flag on the movie object.
 * It hands that object to a coroutine on the IO dispatcher, which gives it to the view model to
 * save. Last, it relabels the add-to-favourite button and redraws the movie's row.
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
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchViewModel;

import favorites.ui.FavoriteCategoryDialogFragment.OnCategorySelectedListener;

public final class FavoriteMovieCallback implements OnCategorySelectedListener {
    public final SearchActivity activity;
    public final MoviesModel movie;
    public final int position;

    public FavoriteMovieCallback(SearchActivity searchActivity, MoviesModel moviesModel, int i) {
        this.activity = searchActivity;
        this.movie = moviesModel;
        this.position = i;
    }

    @Override
    public void onCategorySelected(int i) {
        SearchActivity searchActivity = this.activity;
        UiUtils.showSnackbar(searchActivity, searchActivity.getString(R.string.added_to_fav));
        this.movie.setFav_cat_id(i);
        SearchViewModel viewModel = this.activity.getViewModel();
        MoviesModel moviesModel = this.movie;
        moviesModel.setFavorite(1);
        // The save runs in a new IO scope that is not stored anywhere. The UI lines below run at
        // once and do not wait for the save to finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteMovieCoroutine(viewModel, moviesModel, null));
        TextView textView = (TextView) this.activity.findViewById(R.id.addToFavorite);
        textView.setText(this.activity.getResources().getString(R.string.remove_from_favourites));
        // SearchResultsObserver sets this field when movie results arrive, and the check skips the
        // redraw while it is null. position must be the index of this movie's row in that adapter.
        RecyclerView.Adapter<?> moviesAdapter = this.activity.moviesAdapter;
        if (moviesAdapter != null) {
            moviesAdapter.notifyItemChanged(this.position);
        }
    }
}
