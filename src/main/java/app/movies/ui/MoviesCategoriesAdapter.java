/*
 * RecyclerView adapter for the category column: each row shows the category name without its "SRS
 * | " prefix and, for a few special ids, an icon. Rows take focus only in the Categories section;
 * ItemFocusListener handles focus changes and writes selectedPosition, which picks the row that
 * requests focus and is scrolled to when rows are rebound, for example after setMode.
 */
package app.movies.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.movie.MoviesCategoriesModel;
import com.velvenor.app.ui.movies.MoviesActivity;

import app.ui.util.UiUtils;
import favorites.ClickListenerAdapter;
import favorites.ViewInflater;

import java.util.List;

import kotlin.text.StringsKt;

public final class MoviesCategoriesAdapter extends RecyclerView.Adapter<MoviesCategoriesAdapter.CategoryViewHolder> {
    /**
     * Supplied by the caller and read directly, so changes to it show only after the adapter is
     * notified.
     */
    public final List<MoviesCategoriesModel> categories;
    public final OnCategoryActionListener listener;
    public final Context context;
    public RecyclerView recyclerView;
    public MoviesActivity.Section mode;
    /**
     * The row that grabs focus on bind in Categories mode; it starts at 4 and is updated by
     * ItemFocusListener when a row gains focus.
     */
    public int selectedPosition;

    public interface OnCategoryActionListener {
        void onCategoryClicked(MoviesCategoriesModel channel);

        void onCategoryFocused(int position);
    }

    public MoviesCategoriesAdapter(Context context, List<MoviesCategoriesModel> categories, OnCategoryActionListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        this.mode = MoviesActivity.Section.Normal;
        this.selectedPosition = 4;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UiUtils.getDeviceType(context) == 0 ?
                new CategoryViewHolder(ViewInflater.inflate(context, R.layout.item_vod_categories_tv, parent, false,
                        "from(mContext)\n         …gories_tv, parent, false)")) :
                new CategoryViewHolder(ViewInflater.inflate(context, R.layout.item_vod_categories_tv, parent, false,
                        "from(mContext)\n         …gories_tv, parent, false)"));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        //set data
        MoviesCategoriesModel category = categories.get(position);
        // Removes every occurrence of the prefix, case-sensitively: "SRS | Action" shows as
        // "Action".
        holder.name.setText(StringsKt.replace(category.getCategoryName(), "SRS | ", "", false));
        //set icons & locks & color
        holder.lockIcon.setFocusable(false);
        // Icon and lock are set to GONE on each bind, so a recycled row that showed an icon for a
        // special category does not carry it into a plain one.
        holder.icon.setVisibility(View.GONE);
        category.isLocked();
        holder.lockIcon.setVisibility(View.GONE);
        // Containers can take focus only while the Categories section is active.
        boolean focusMode = mode == MoviesActivity.Section.Categories;
        holder.container.setFocusable(focusMode);
        // Ids "-4", "-1", "-5", "-6" and "-3" get the ic_search_vod, ic_favourite_vod, ic_filter,
        // ic_update and setting_light drawables; any other id keeps the icon hidden.
        switch (category.getCategoryId()) {
            case "-4":
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_search_vod);
                break;
            case "-1":
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_favourite_vod);
                break;
            case "-5":
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_filter);
                break;
            case "-6":
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_update);
                break;
            case "-3":
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.setting_light);
                break;
        }

        //set focus listener
        holder.container.setOnFocusChangeListener(new ItemFocusListener(holder, this, position));

        //request focus on adapter refresh
        if (selectedPosition == position && focusMode) {
            // Refocuses the remembered row when rows are rebound and scrolls the list so it is
            // visible.
            holder.container.requestFocus();
            RecyclerView.LayoutManager layoutManager;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                layoutManager = null;
            } else {
                layoutManager = recyclerView.getLayoutManager();
            }
            layoutManager.scrollToPosition(selectedPosition);
        }

        //bind click Listeners
        holder.container.setOnClickListener(new ClickListenerAdapter(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the row's views once per inflated layout.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ConstraintLayout container;
        public final ImageView icon;
        public final ImageView lockIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_movie_category_name_item);
            this.name = textView;
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.linear_movie_category_item);
            this.container = constraintLayout;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.categoryIcon);
            this.icon = imageView;
            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.lockImg);
            this.lockIcon = imageView2;
        }


    }

    /**
     * Changing section clears focusability on the RecyclerView itself and rebinds every row, so
     * container focusability and the focus request follow the new mode.
     */
    public final void setMode(MoviesActivity.Section value) {
        this.mode = value;
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup != null) {
            viewGroup.setFocusable(false);
        }
        notifyDataSetChanged();
    }
}
