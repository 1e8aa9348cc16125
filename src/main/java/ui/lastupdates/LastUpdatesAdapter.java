/*
 * Shows last-update items as cards in a RecyclerView, picking a phone or TV item layout by device
 * type. Each bind fixes the card and image to the width passed in, fills in the name and type,
 * loads the image with Glide and attaches click and long-click handlers that carry the bound
 * position back to the item listener.
 */
package ui.lastupdates;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.LastUpdateModel;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;

import app.ui.util.UiUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class LastUpdatesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<LastUpdateModel> items;
    public final ItemClickListener itemClickListener;
    /**
     * Width in pixels applied to each card and its image on every bind, so all items share one
     * width whatever the item layout declares.
     */
    public final int itemWidth;

    /**
     * Callbacks the host implements; the long-click variant also receives the adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(LastUpdateModel item);
        void onItemLongClick(LastUpdateModel item, int position);
    }

    public LastUpdatesAdapter(List<LastUpdateModel> items, Context context, ItemClickListener itemClickListener, int itemWidth) {
        // The list must not be null; it is stored as given, not copied, so items are read from the
        // caller's list at bind time.
        Intrinsics.checkNotNullParameter(items, "lastUpdateModelList");
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.itemWidth = itemWidth;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView nameView;
        public final TextView typeView;

        /**
         * Finds the four child views once per holder so later binds reuse them; each lookup fails
         * at once if the inflated layout lacks that id.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            CardView itemMovieCard = (CardView) itemView.findViewById(R.id.itemMovieCard);
            Intrinsics.checkNotNullExpressionValue(itemMovieCard, "itemView.itemMovieCard");
            this.card = itemMovieCard;

            ImageView imageView = (ImageView) itemView.findViewById(R.id.movieImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.movieImage");
            this.image = imageView;

            TextView textView = (TextView) itemView.findViewById(R.id.itemName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.itemName");
            this.nameView = textView;

            TextView textView2 = (TextView) itemView.findViewById(R.id.vod_type);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.vod_type");
            this.typeView = textView2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Device type 0 selects the phone item layout and any other value the TV layout; both must
        // contain the four ids the holder looks up.
        if (UiUtils.getDeviceType(context) == 0) {
            return new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_last_update_phone, parent, false, "from(mContext)\n         \u2026ate_phone, parent, false)"));
        }
        return new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_last_update_tv, parent, false, "from(mContext)\n         \u2026update_tv, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        LastUpdateModel item = items.get(position);
        ViewGroup.LayoutParams layoutParams = itemViewHolder.card.getLayoutParams();
        // Card params may be null, in which case the card width is left alone; the image's params
        // are assumed present.
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
        }
        itemViewHolder.image.getLayoutParams().width = itemWidth;
        itemViewHolder.nameView.setText(item.getName());
        itemViewHolder.nameView.setSelected(true);
        // Crops to fill the view, shows the default icon until the image loads, caches both
        // original and transformed images on disk and asks for high load priority.
        RequestOptions n10 = new RequestOptions().centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(com.bumptech.glide.Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(n10, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)");
        Glide.with(context).load(item.getImg()).apply(n10).into(itemViewHolder.image);
        // Listeners are rebuilt on every bind with the current position, so a recycled holder
        // never keeps the position of the item it showed before.
        itemViewHolder.card.setOnClickListener(new ClickListenerAdapter(this, position));
        itemViewHolder.card.setOnLongClickListener(new PositionLongClickListener(this, position));
        UiUtils.setFocusAnimation(context, itemViewHolder.card, null, 2);
        TextView textView = itemViewHolder.typeView;
        // String.valueOf shows a null type as the text "null" rather than failing.
        textView.setText(String.valueOf(item.getType()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
