/*
 * RecyclerView adapter that shows category names with a lock icon and reports taps. It keeps the
 * caller's list by reference, so getItemCount and binding read the list's current contents, and
 * changes still need the usual notify calls to redraw. onCreateViewHolder picks a phone or TV row
 * layout, and the holder looks up its three views once. onBindViewHolder fills them for each
 * position and attaches a CategoryClickListener built from this adapter, the item and its
 * position.
 */
package app.ui.lockcategories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.LockCategoriesModel;

import favorites.ViewInflater;

import live.adapter.CategoryClickListener;

import app.ui.util.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LockCategoriesAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<LockCategoriesModel> categories;

    public final OnCategoryClickListener listener;

    /**
     * Receives a tapped category together with its position.
     */
    public interface OnCategoryClickListener {

        void onCategoryClick(LockCategoriesModel category, int position);

    }

    public LockCategoriesAdapter(
            Context context,
            List<LockCategoriesModel> categories,
            OnCategoryClickListener listener
    ) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Device type 0 selects the phone row layout and any other value selects the TV layout.
        // Both layouts must contain category_item, category_name and lockImg, because the holder
        // requires all three.
        if (UiUtils.getDeviceType(context) == 0){
            view = ViewInflater.inflate(context, R.layout.item_lock_category_phone, parent, false,
                    "from(mContext)\n         \u2026ory_phone, parent, false)");
            return new CategoryViewHolder(view);
        }else {
            view = ViewInflater.inflate(context, R.layout.item_lock_category_tv, parent, false,
                    "from(mContext)\n         \u2026tegory_tv, parent, false)");
            return new CategoryViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryholder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(categoryholder, "holder");
        // Throws IndexOutOfBoundsException if position lies outside the list, for example after
        // items were removed without notifying the adapter.
        LockCategoriesModel category =  categories.get(position);

        categoryholder.nameView.setText(category.getCategoryName());

        // The position is captured at bind time, so if rows shift later without a rebind the
        // listener still receives the old index.
        categoryholder.itemLayout.setOnClickListener(new CategoryClickListener(this, category,  position));
        Integer locked = category.isLocked();
        // Only an explicit 1 shows the lock. Null, 0 or any other value sets the icon to GONE,
        // which also stops recycled rows from keeping a stale icon.
        if (locked != null && locked == 1){
            categoryholder.lockIcon.setVisibility(View.VISIBLE);
        }else {
            categoryholder.lockIcon.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Resolves the row views once per created view, so binding does no lookups; each not-null
     * check throws if the inflated layout lacks that id.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;

        public final TextView nameView;

        public final ImageView lockIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.category_item);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.category_item");
            this.itemLayout = layout;
            TextView textView = (TextView) itemView.findViewById(R.id.category_name);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.category_name");
            this.nameView = textView;


            ImageView imageView = (ImageView) itemView.findViewById(R.id.lockImg);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.lockImg");
            this.lockIcon = imageView;
        }
    }
}
