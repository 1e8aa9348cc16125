/*
 * RecyclerView adapter that shows favorite items as poster cards with a title and reports taps
 * through FavoriteItemListener. onCreateViewHolder inflates the card layout and stores a focus
 * mode, based on the device type, in the shared focusMode field. onBindViewHolder, which
 * RecyclerView calls only after a holder exists, reads that field to decide whether a card gets a
 * focus background or is made unfocusable. Posters load asynchronously through Glide. The list
 * starts empty, so nothing is shown until items holds entries.
 */
package favorites;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteItem;

import app.ui.util.UiUtils;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class FavoriteAdapter extends RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * "0" when UiUtils.getDeviceType returns 0, otherwise "2". It is null until the first holder
     * is created.
     */
    public String focusMode;
    public final FavoriteAdapter.FavoriteItemListener listener;
    /**
     * Backs getItemCount and every bind, and the adapter position indexes straight into it.
     */
    public List<FavoriteItem> items;

    public FavoriteAdapter(Context context, FavoriteAdapter.FavoriteItemListener iCategoriesCallback) {
        super();
        // Rejects a null listener with an exception at construction time.
        Intrinsics.checkNotNullParameter(iCategoriesCallback, "iCategoriesCallback");
        this.context = context;
        this.listener = iCategoriesCallback;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteAdapter.FavoriteViewHolder vod = (FavoriteAdapter.FavoriteViewHolder) holder;
        FavoriteItem favItem = this.items.get(position);
        // The scale type is reset on every bind because holders are recycled. A type of exactly
        // "live" (case-sensitive, and null counts as no match) switches to CENTER_INSIDE, which
        // scales the image to fit inside the view.
        vod.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringsKt.equals(favItem.getType(), "live", false)) {
            vod.posterImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        // Glide crops to the view's bounds and shows default_icon until the load finishes. It
        // keeps both the source and the transformed images in the disk cache and schedules the
        // request at high priority.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       … .priority(Priority.HIGH)");
        Glide.with(this.context).load(favItem.getImg()).apply(options).into(vod.posterImage);
        vod.titleText.setText(favItem.getName());
        // The item is read from items when the card is tapped, not when it is bound.
        vod.cardView.setOnClickListener(v -> this.listener.onItemClick(this.items.get(position)));
        // Mode "2" (a non-zero device type) gives the card a focus background with a no-op focus
        // callback. Any other mode, including null, turns focus off for both key and touch
        // navigation.
        if (Intrinsics.areEqual(this.focusMode, String.valueOf(2))) {
            UiUtils.setFocusBackground(this.context, vod.cardView, FocusRequestCallback.INSTANCE);
        } else {
            vod.cardView.setFocusable(false);
            vod.cardView.setFocusableInTouchMode(false);
        }

    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Both branches inflate item_vod_tv, and only the stored focusMode differs. viewType is
        // not read.
        if (UiUtils.getDeviceType(this.context) == 0) {
            this.focusMode = String.valueOf(0);
            View vm_view = LayoutInflater.from(this.context).inflate(R.layout.item_vod_tv, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(vm_view, "from(mContext).inflate(\n…lse\n                    )");
            return new FavoriteAdapter.FavoriteViewHolder(vm_view);
        } else {
            this.focusMode = String.valueOf(2);
            View vm_view = LayoutInflater.from(this.context).inflate(R.layout.item_vod_tv, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(vm_view, "from(mContext).inflate(\n…lse\n                    )");
            return new FavoriteAdapter.FavoriteViewHolder(vm_view);
        }
    }

    public interface FavoriteItemListener {
        void onItemClick(FavoriteItem item);
    }

    public final class FavoriteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView posterImage;
        public final TextView titleText;

        /**
         * Looks up the three child views once per holder, so binds avoid repeated findViewById
         * calls.
         */
        public FavoriteViewHolder(View itemView) {
            super(itemView);
            ImageView image = (ImageView) itemView.findViewById(R.id.movieImage);
            Intrinsics.checkNotNullExpressionValue(image, "itemView.movieImage");
            this.posterImage = image;
            TextView title = (TextView) itemView.findViewById(R.id.itemName);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.itemName");
            this.titleText = title;
            CardView card = (CardView) itemView.findViewById(R.id.itemMovieCard);
            Intrinsics.checkNotNullExpressionValue(card, "itemView.itemMovieCard");
            this.cardView = card;
        }
    }
}
