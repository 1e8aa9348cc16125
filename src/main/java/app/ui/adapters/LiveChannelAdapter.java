/*
 * Binds a list of live channels to cards in a RecyclerView, one card per list element.
 * onCreateViewHolder inflates the card layout, and ChannelViewHolder looks up its child views
 * once. onBindViewHolder then fills those cached views from the channel at the given position,
 * loads the channel icon through Glide, and attaches click and long-click handlers built from this
 * adapter and the position. The channels list is read on every count and bind, so the RecyclerView
 * must be notified whenever its contents change.
 */
package app.ui.adapters;

import android.content.Context;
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
import com.velvenor.app.data.model.live.ChannelModel;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

import ui.lastupdates.PositionLongClickListener;

import app.ui.util.UiUtils;

import java.util.List;

public final class LiveChannelAdapter extends RecyclerView.Adapter {

    /**
     * Public and not final, so it can be replaced; the RecyclerView must be notified afterwards,
     * before it asks for positions in the new list.
     */
    public List<ChannelModel> channels;
    public final Context context;
    public final OnChannelClickListener listener;


    public LiveChannelAdapter(List<ChannelModel> channels, Context context, OnChannelClickListener listener){
        super();
        Intrinsics.checkNotNullParameter(
                channels,
                "channels"
        );
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();

    }

    public interface OnChannelClickListener {
        void onChannelClick(ChannelModel channel, int position);
        void onChannelLongClick(ChannelModel channel);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(
                parent,
                "parent"
        );
        // Both branches of the device-type check inflate item_live_tv without attaching it to
        // parent, so every device gets the same card. RecyclerView attaches the view itself.
        return (RecyclerView.ViewHolder)(UiUtils.getDeviceType(context)
                == 0 ? (new LiveChannelAdapter.ChannelViewHolder(
                ViewInflater.inflate(
                        context,
                        R.layout.item_live_tv,
                        parent,
                        false, "from(mContext)\n         \u2026m_live_tv, parent, false)"))) : (new LiveChannelAdapter.ChannelViewHolder(
                ViewInflater.inflate(
                        context,
                        R.layout.item_live_tv,
                        parent,
                        false, "from(mContext)\n         \u2026m_live_tv, parent, false)"
                ))));
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        LiveChannelAdapter.ChannelViewHolder holder = (LiveChannelAdapter.ChannelViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(
                holder,
                "holder"
        );
        ChannelModel channel = this.channels.get(position);
        // Alpha runs from 0 to 255, so 200 leaves the background about 78 percent opaque
        // (200/255). There is no null check here, so the container in item_live_tv needs a
        // background drawable.
        holder.container.getBackground().setAlpha(200);
        holder.nameText.setText(channel.getName());
        BaseRequestOptions<?> requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(
                requestOptions,
                "RequestOptions()\n       \u2026 .priority(Priority.HIGH)"
        );
        RequestOptions options = (RequestOptions) requestOptions;
        // Glide.with(context) ties the request to that context's lifecycle. into() replaces any
        // earlier request on the same recycled ImageView, so a late icon from a previously bound
        // channel does not overwrite this one.
        Glide.with(context)
                .load(channel.getStreamIcon())
                .apply(options)
                .into(holder.thumbnail);

        UiUtils.setFocusBackground(context, holder.card, ChannelCallbackLambda.INSTANCE);

        // Both branches are needed because holders are recycled: without the else, a card that
        // once showed a favorite would keep its icon. GONE also removes the icon from layout.
        if (channel.getFavorite() == 1) {
            holder.favIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favIcon.setVisibility(View.GONE);
        }

        // The position is captured at bind time, so these handlers refer to that index until the
        // card is bound again.
        holder.card.setOnClickListener(new ClickListenerAdapter(this, position));
        holder.card.setOnLongClickListener(new PositionLongClickListener(this, position));

    }

    /**
     * Looks up the card's child views once, when the holder is created, so each bind only reuses
     * these fields. Each lookup throws at creation if the inflated layout lacks that id.
     */
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final CardView card;
        public final ImageView thumbnail;
        public final TextView nameText;
        public final ImageView favIcon;

        public ChannelViewHolder(View itemView) {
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
