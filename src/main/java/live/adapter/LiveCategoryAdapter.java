/*
 * Shows a list of live category names in a RecyclerView and highlights one selected row. Rows come
 * from the public categories list. The device type picks a phone or TV row layout. selectCategory
 * stores the selected index, scrolls to it and rebinds every row, so only the row at that index
 * shows the accent colour. Each holder installs a FilterClickListener built from this adapter and
 * the holder itself. The adapter keeps the RecyclerView it was attached to so that selection can
 * scroll.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.LiveCategoriesModel;

import java.util.ArrayList;

import app.ui.util.UiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveCategoryAdapter extends RecyclerView.Adapter<LiveCategoryAdapter.CategoryViewHolder> {

    public Function2<? super LiveCategoriesModel, ? super Integer, Unit> onCategoryClick;
    /**
     * Index of the highlighted row. Rows are compared against it on every bind.
     */
    public int selectedPosition;

    public RecyclerView recyclerView;

    public ArrayList<LiveCategoriesModel> categories = new ArrayList();

    @Override
    public LiveCategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID;
        Context context = parent.getContext();
        // Device type 0 uses the phone layout, any other the TV layout
        if (UiUtils.getDeviceType(context) == 0)
            layoutID = R.layout.item_live_category_phone;
        else
            layoutID = R.layout.item_live_category_tv;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Object item = this.categories.get(position);
        LiveCategoriesModel liveCategoriesModel = (LiveCategoriesModel) item;
        TextView nameView = holder.nameView;
        nameView.setText((CharSequence) liveCategoriesModel.getCategoryName());
        // Both branches set the colour because holders are recycled. Without the white reset, a
        // reused row could keep the accent colour from an earlier selection. The selected row also
        // asks its layout for focus, which matters for TV navigation.
        if (selectedPosition == position) {
            nameView = holder.nameView;
            nameView.setTextColor(ContextCompat.getColor((Context) nameView.getContext(), R.color.colorAccent));
            if (holder.layout != null) {
                holder.layout.requestFocus();
            }
        } else {
            nameView = holder.nameView;
            nameView.setTextColor(ContextCompat.getColor((Context) nameView.getContext(), R.color.colorWhite));
        }


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept for selectCategory, which needs this view's layout manager to scroll.
        this.recyclerView = recyclerView;
    }

    /**
     * Requires the adapter to be attached to a RecyclerView that has a layout manager, because the
     * layout manager is used straight away. notifyDataSetChanged rebinds all rows, so the old
     * highlight is cleared and the new one drawn. For example, selecting 3 after 1 turns row 1
     * white and row 3 accent.
     */
    public final void selectCategory(int position) {
        selectedPosition = position;
        RecyclerView.LayoutManager layoutManager = this.recyclerView == null ? (RecyclerView.LayoutManager) null : this.recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(position);
        notifyDataSetChanged();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.categoryName);
            this.layout = itemView.findViewById(R.id.itemLayout);
            // The click listener is attached once per holder, when it is created, not on each
            // bind.
            itemView.setOnClickListener(new FilterClickListener(LiveCategoryAdapter.this, this));
        }
    }
}
