/*
 * Reports focus gains on one category row to the adapter's focus callback. Each bound row gets its
 * own instance holding the adapter and the row position, so the callback receives the flag, the
 * category at that position and the position itself.
 */
package favorites.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.velvenor.app.data.model.favorite.FavoriteCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final FavoriteCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        FavoriteCategoryAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Focus loss is ignored, so the callback only ever sees true.
        if (hasFocus) {
            Function3<? super Boolean, ? super FavoriteCategory, ? super Integer, Unit> listener = adapter.onItemFocusListener;
            if (listener != null) {
                List<FavoriteCategory> categories = adapter.categories;
                Intrinsics.checkNotNull(categories);
                listener.invoke(hasFocus, categories.get(position), Integer.valueOf(position));
            }
        }
    }

    public CategoryFocusListener(FavoriteCategoryAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
