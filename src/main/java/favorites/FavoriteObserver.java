/*
 * LiveData observer for FavoriteActivity that serves two streams, chosen by kind: 0 receives the
 * favorite categories, any other value the favorite items. Both branches use the activity's cached
 * views, view model and adapters. The activity must therefore have created categoryAdapter, and
 * for items favoritesAdapter, before the first value arrives. The category branch writes the first
 * category's id into the view model's categoryFilter. The items branch shows either the items list
 * or the empty-content message.
 */
package favorites;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import favorites.ui.FavoriteCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.ui.favourites.FavoriteActivity;

import java.util.List;

public final class FavoriteObserver implements Observer {
    public final FavoriteActivity activity;
    // 0 observes the favorite categories, any other value the items of the selected category
    public final int kind;

    public FavoriteObserver(FavoriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 selects the categories branch; every other kind falls to default.
        switch (kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "favoriteCategories");
                ProgressBar loadingView = (ProgressBar) activity._$_findCachedViewById(R.id.loginLoadingView);
                Intrinsics.checkNotNull(loadingView);
                // The loading indicator and the empty message are hidden before the branch decides
                // what to show.
                loadingView.setVisibility(View.GONE);
                ((TextView) activity._$_findCachedViewById(R.id.no_content_txt)).setVisibility(View.GONE);
                if (!list.isEmpty()) {
                    // The first category becomes the active filter. An empty list leaves the
                    // filter as it was and shows the empty message instead.
                    activity.getViewModel().categoryFilter.setValue(((FavoriteCategory) list.get(0)).getCategoryId());
                } else {
                    ((TextView) activity._$_findCachedViewById(R.id.no_content_txt)).setVisibility(View.VISIBLE);
                }
                FavoriteCategoryAdapter categoryAdapter = activity.categoryAdapter;
                Intrinsics.checkNotNull(categoryAdapter);
                // The adapter's list is replaced whole, then notified, so no partial update is
                // attempted.
                categoryAdapter.categories = list;
                categoryAdapter.notifyDataSetChanged();
                RecyclerView categoriesView = (RecyclerView) activity._$_findCachedViewById(R.id.categories_rv);
                Intrinsics.checkNotNull(categoriesView);
                // The same adapter is attached again on each update, then notified a second time.
                categoriesView.setAdapter(activity.categoryAdapter);
                RecyclerView.Adapter adapter = activity.categoryAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "favoriteItems");
                // Logs the current filter value with the item count, for example "12: 3".
                Log.e("onfavo", activity.getViewModel().categoryFilter.getValue() + ": " + list.size());
                // A non-empty list shows the items list and hides the empty message; an empty list
                // does the reverse.
                if (!list.isEmpty()) {
                    FavoriteAdapter favoriteAdapter = activity.favoritesAdapter;
                    Intrinsics.checkNotNull(favoriteAdapter);
                    favoriteAdapter.items = list;
                    favoriteAdapter.notifyDataSetChanged();
                    RecyclerView itemsView = (RecyclerView) activity._$_findCachedViewById(R.id.items_rv);
                    Intrinsics.checkNotNull(itemsView);
                    itemsView.setAdapter(activity.favoritesAdapter);
                    ((TextView) activity._$_findCachedViewById(R.id.no_content_txt)).setVisibility(View.GONE);
                    ((RecyclerView) activity._$_findCachedViewById(R.id.items_rv)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) activity._$_findCachedViewById(R.id.no_content_txt)).setVisibility(View.VISIBLE);
                    ((RecyclerView) activity._$_findCachedViewById(R.id.items_rv)).setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
