/*
 * Binds a list of series to poster cards in a RecyclerView. onCreateViewHolder chooses a phone or
 * TV card layout from UiUtils.getDeviceType, and SeriesViewHolder caches the child views both
 * layouts share. onBindViewHolder fills those views from the series at the given position: it sets
 * the name, loads the cover with Glide, applies the focus animation, and wires click and
 * long-click handlers that carry the position. The series list is read on every count and bind, so
 * any change to it must be followed by a notify call on the adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.SeriesModel;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

import ui.lastupdates.PositionLongClickListener;

import app.ui.util.UiUtils;

import java.util.List;

public final class SeriesAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable; getItemCount and onBindViewHolder always read the current list, so an
     * empty list shows no cards.
     */
    public List<SeriesModel> series;
    public final Context context;
    public final OnSeriesClickListener listener;


    /**
     * Only series is null-checked; context and listener are stored as given. Context is later used
     * for inflation, image loading and focus animation.
     */
    public SeriesAdapter(List<SeriesModel> series, Context context, OnSeriesClickListener listener){
        super();
        Intrinsics.checkNotNullParameter(series, "series");
        this.series = series;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.series.size();
    }

    public interface OnSeriesClickListener {
        void onSeriesClick(SeriesModel series, int position);
        void onSeriesLongClick(SeriesModel series);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A device type of 0 selects item_vod_phone and any other value selects item_vod_tv.
        // Neither view is attached to parent here. Both layouts must contain every id
        // SeriesViewHolder looks up.
        return (RecyclerView.ViewHolder)
                (UiUtils.getDeviceType(context) == 0
                        ? (new SeriesViewHolder(
                        ViewInflater.inflate(
                                context,
                                R.layout.item_vod_phone,
                                parent,
                                false, "from(mContext)\n         \u2026vod_phone, parent, false)"))) : (new SeriesViewHolder(
                        ViewInflater.inflate(
                                context,
                                R.layout.item_vod_tv,
                                parent,
                                false, "from(mContext)\n         \u2026em_vod_tv, parent, false)"))));
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        SeriesViewHolder holder = (SeriesViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(
                holder,
                "holder"
        );
        SeriesModel series = this.series.get(position);
        // The background is null-checked because either layout may leave the container without
        // one. When present, alpha 200 of 255 leaves it about 78 percent opaque.
        Drawable backgroundDrawable = (holder.container.getBackground());
        if (backgroundDrawable != null) {
            backgroundDrawable.setAlpha(200);
        }

        holder.nameText.setText(series.getName());
        // A TextView must be selected for marquee scrolling to run, if its layout enables marquee
        // ellipsizing.
        holder.nameText.setSelected(true);

        // centerCrop fills the whole thumbnail and trims any overflow. default_icon shows while
        // the cover loads, and ALL keeps both the source and the resized image in Glide's disk
        // cache.
        BaseRequestOptions<?> requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(
                requestOptions, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)"
        );
        RequestOptions options = (RequestOptions) requestOptions;
        Glide.with(context)
                .load(series.getCover())
                .apply(options)
                .into(holder.thumbnail);

        // The card, a null third argument and 2 are handed to UiUtils, which decides how focus
        // changes are animated.
        UiUtils.setFocusAnimation(context, holder.card, null, 2);

        // The position is fixed when the card is bound, so the handlers keep that index until the
        // next bind.
        holder.card.setOnClickListener(new ClickListenerAdapter(this, position));
        holder.card.setOnLongClickListener(new PositionLongClickListener(this, position));

        // Recycled holders require both branches. INVISIBLE hides the icon but keeps its space, so
        // the card's layout stays the same whether or not the series is a favorite.
        if (series.getFavorite() == 1) {
            holder.favIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The holder caches the child views at creation. A lookup throws immediately if the inflated
     * layout lacks the id, rather than failing later during binding.
     */
    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final CardView card;
        public final ImageView thumbnail;
        public final TextView nameText;
        public final ImageView favIcon;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            LinearLayout layout = (LinearLayout)itemView.findViewById(R.id.movieLinear);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.movieLinear");
            container = layout;
            CardView cardView = (CardView)itemView.findViewById(R.id.itemMovieCard);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.itemMovieCard");
            card = cardView;
            ImageView imageView = (ImageView)itemView.findViewById(R.id.movieImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.movieImage");
            thumbnail = imageView;
            TextView textView = (TextView)itemView.findViewById(R.id.itemName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.itemName");
            nameText = textView;
            ImageView favView = (ImageView)itemView.findViewById(R.id.imgMovieFav);
            Intrinsics.checkNotNullExpressionValue(favView, "itemView.imgMovieFav");
            favIcon = favView;
        }
    }
}
