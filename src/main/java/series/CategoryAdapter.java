/*
 * Shows series categories as rows and keeps one row focused by index. onAttachedToRecyclerView
 * stores the list view, which onBindViewHolder needs in order to scroll. setDisplayMode changes
 * the shared mode and rebinds every row, and rows are focusable only in Categories mode. Focus and
 * click handlers are built on each bind with the row's position, and this adapter is passed to
 * them.
 */
package series;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiUtils;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;
import com.velvenor.app.ui.series.SeriesActivity;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;
import app.movies.ui.ItemFocusListener;

import java.util.List;

import kotlin.text.StringsKt;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<SeriesCategoriesModel> categories;

    public final CategoryListener listener;

    /**
     * Index of the row that takes focus when bound; the constructor sets it to 4.
     */
    public int focusedPosition;
    /**
     * Null until the adapter is attached; without it, the focus branch in onBindViewHolder fails
     * its not-null check.
     */
    public RecyclerView recyclerView;

    public SeriesActivity.FocusState displayMode;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ConstraintLayout container;
        public final ImageView lockIcon;
        public final ImageView categoryIcon;

        /**
         * Each lookup below throws at once if the row layout lacks that id.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            TextView nameView = (TextView)itemView.findViewById(com.maxottactive.app.R.id.tv_movie_category_name_item);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tv_movie_category_name_item");
            this.nameText = nameView;
            ConstraintLayout layout = (ConstraintLayout)itemView.findViewById(com.maxottactive.app.R.id.linear_movie_category_item);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.linear_movie_category_item");
            this.container = layout;
            ImageView iconView = (ImageView)itemView.findViewById(com.maxottactive.app.R.id.categoryIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.categoryIcon");
            this.categoryIcon = iconView;
            ImageView lockView = (ImageView)itemView.findViewById(com.maxottactive.app.R.id.lockImg);
            Intrinsics.checkNotNullExpressionValue(lockView, "itemView.lockImg");
            this.lockIcon = lockView;
        }
    }

    /**
     * Callbacks for a focused category and for a clicked row position.
     */
    public static interface CategoryListener {
        void onCategoryFocused(SeriesCategoriesModel category);

        void onCategoryClicked(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
        SeriesCategoriesModel category = this.categories.get(position);
        // Every case-sensitive "VOD | " is removed, so "VOD | Drama" shows as "Drama".
        viewHolder.nameText.setText(StringsKt.replace(category.getCategoryName(), "VOD | ", "", false));
        viewHolder.lockIcon.setFocusable(false);
        // Reset on each bind because holders are recycled; only the ids in the switch below make
        // it visible again.
        viewHolder.categoryIcon.setVisibility(View.GONE);
        // The lock icon stays hidden whatever the locked state.
        category.isLocked();
        viewHolder.lockIcon.setVisibility(View.GONE);
        // Rows can take focus only in Categories mode, so Normal, the starting mode, leaves them
        // unfocusable.
        boolean z = this.displayMode == SeriesActivity.FocusState.Categories;
        viewHolder.container.setFocusable(z);
        // A listed negative id shows its icon, and any other id keeps the icon hidden; a null id
        // would throw NullPointerException in this String switch.
        switch (category.getCategoryId()) {
            case "-1":
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setImageResource(R.drawable.ic_favourite_vod);
                break;
            case "-3":
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setImageResource(R.drawable.setting_light);
                break;
            case "-4":
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setImageResource(R.drawable.ic_search_vod);
                break;
            case "-5":
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setImageResource(R.drawable.ic_filter);
                break;
            case "-6":
                viewHolder.categoryIcon.setVisibility(View.VISIBLE);
                viewHolder.categoryIcon.setImageResource(R.drawable.ic_update);
                break;
            default:
                break;
        }

        // A new focus listener is made on each bind, so it carries the row's current position.
        viewHolder.container.setOnFocusChangeListener(new ItemFocusListener(viewHolder, this, position));
        // Only the remembered row grabs focus and scrolls into view, and only when rows are
        // focusable; with focusedPosition 4, the fifth row does this.
        if (this.focusedPosition == position && z) {
            viewHolder.container.requestFocus();
            RecyclerView attachedView = this.recyclerView;
            RecyclerView.LayoutManager layoutManager = attachedView == null ? null : attachedView.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            layoutManager.scrollToPosition(this.focusedPosition);
        }

        // The click listener is also bound with a fixed position, so changes to categories need
        // notify calls to keep the positions right.
        viewHolder.container.setOnClickListener(new ClickListenerAdapter(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return UiUtils.getDeviceType(this.context) == 0 ? (RecyclerView.ViewHolder)(new CategoryAdapter.CategoryViewHolder(ViewInflater.inflate(context, R.layout.item_vod_categories_tv, (ViewGroup)parent, false, "from(mContext)\n         \u2026gories_tv, parent, false)"))) : (RecyclerView.ViewHolder)(new CategoryAdapter.CategoryViewHolder(ViewInflater.inflate(this.context, R.layout.item_vod_categories_tv, (ViewGroup)parent, false, "from(mContext)\n         \u2026gories_tv, parent, false)")));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * Stores the mode, makes the list view itself unfocusable, and rebinds every row so each one
     * recomputes its focusability and the focused row can request focus.
     */
    public final void setDisplayMode(SeriesActivity.FocusState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.displayMode = value;
        RecyclerView attachedView = this.recyclerView;
        if (attachedView != null) {
            attachedView.setFocusable(false);
        }

        notifyDataSetChanged();
    }

    /**
     * categories is kept as given, not copied, so later changes to that list appear on the next
     * rebind.
     */
    public CategoryAdapter(Context context, List<SeriesCategoriesModel> categories, CategoryListener listener) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        this.displayMode = SeriesActivity.FocusState.Normal;
        this.focusedPosition = 4;
    }

}
