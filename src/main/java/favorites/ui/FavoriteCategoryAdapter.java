/*
 * RecyclerView adapter that shows favourite categories as a list of text rows and forwards row
 * clicks and focus gains to optional callbacks. The owner fills categories and sets the callback
 * fields. Each bind sets the row's name and gives its text view click and focus listeners that
 * capture the position. Row 0 also requests focus.
 */
package favorites.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteCategory;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavoriteCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and may be replaced by the owner. It must not be null when the list is counted
     * or bound, because both paths throw on null.
     */
    public List<FavoriteCategory> categories;
    public Context context;
    public Function2<? super FavoriteCategory, ? super Integer, Unit> onItemClickListener;
    /**
     * Called with true, the category and its position when a row gains focus. It may be null, in
     * which case focus changes are ignored.
     */
    public Function3<? super Boolean, ? super FavoriteCategory, ? super Integer, Unit> onItemFocusListener;

    public FavoriteCategoryAdapter(Context context) {
        this.context = context;
        this.categories = new ArrayList<FavoriteCategory>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "viewGroup");
        return new CategoryViewHolder(ViewInflater.inflate(this.context, R.layout.favorite_category_item, viewGroup, false,
                "from(mContext)\n         \u2026y_item, viewGroup, false)"));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
        Intrinsics.checkNotNullParameter((Object)categoryViewHolder, "holder");
        final List<FavoriteCategory> categories = this.categories;
        Intrinsics.checkNotNull(categories);
        final FavoriteCategory favoriteCategory = categories.get(n);
        categoryViewHolder.categoryNameView.setText((CharSequence)favoriteCategory.getCategoryName());
        // Row 0 requests focus each time it is bound, including when it is rebound after scrolling
        // back.
        if (n == 0) {
            categoryViewHolder.categoryNameView.requestFocus();
        }
        // Listeners are replaced on each bind, so the captured position always matches the row's
        // current item.
        categoryViewHolder.categoryNameView.setOnClickListener(new ClickListenerAdapter(this, n));
        categoryViewHolder.categoryNameView.setOnFocusChangeListener((View.OnFocusChangeListener)new CategoryFocusListener(this, n));
    }

    @Override
    public int getItemCount() {
        final List<FavoriteCategory> categories = this.categories;
        Integer count;
        if (categories == null) {
            count = null;
        } else {
            count = categories.size();
        }
        Intrinsics.checkNotNull(count);
        return count;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryNameView;

        public CategoryViewHolder(final View itemView) {
            super(itemView);
            final TextView categoryNameView = (TextView)itemView.findViewById(R.id.category_name);
            Intrinsics.checkNotNullExpressionValue((Object)categoryNameView, "itemView.category_name");
            this.categoryNameView = categoryNameView;
        }
    }
}
