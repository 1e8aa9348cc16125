/*
 * Binds a category item by looking up the required tv_movie_category_name_item view in source and
 * casting it to TextView. Either step throws IllegalStateException with the given description if
 * the view is missing or of another type. It then checks that holder is non-null, and unbind has
 * nothing to release.
 */
package com.velvenor.app.ui.newLive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

import java.util.Objects;

public class AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {

    public AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding(AdapterLiveCategories$MoviesCategoriesViewHolder holder, View source) {
        TextView categoryName = Utils.castView(Utils.findRequiredView(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'"), R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
        Objects.requireNonNull(holder);
        // Binding cannot complete; the constructor always throws here.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
