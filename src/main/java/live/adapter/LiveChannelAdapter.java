/*
 * Shows a list of live channels and highlights one selected row. Each row has a name, a number, an
 * icon loaded with Glide and a favourite marker. The device type picks a phone or TV row layout.
 * selectChannel stores the selected index, scrolls to it and rebinds all rows. Taps are sent to
 * onChannelClick through a CategoryClickListener created on each bind. Long presses go from the
 * row layout to onChannelLongClick through a CategoryLongClickListener, which reads the adapter's
 * fields when the press happens.
 */
package live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;

import java.util.ArrayList;

import app.live.FocusListener;
import app.ui.util.UiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.ChannelViewHolder> {

    /**
     * Tap callback, given the channel and its bound position. It must be set before rows are
     * tapped.
     */
    public Function2<? super ChannelModel, ? super Integer, Unit> onChannelClick;
    /**
     * Optional long-press callback. It is skipped when null.
     */
    public Function2<? super ChannelModel, ? super Integer, Unit> onChannelLongClick;

    public int selectedPosition;

    public RecyclerView recyclerView;

    /**
     * Backing list read by position in binding and by the long-press handler. After changing it,
     * notify the adapter so those positions stay in step.
     */
    public ArrayList<ChannelModel> channels = new ArrayList();

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID;
        Context context = parent.getContext();
        // Device type 0 uses the phone layout, any other the TV layout
        if (UiUtils.getDeviceType(context) == 0)
            layoutID = R.layout.item_live_channel_phone;
        else
            layoutID = R.layout.item_live_channel_tv;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        Object item = channels.get(position);
        final ChannelModel channelModel = (ChannelModel) item;
        TextView textView = holder.nameView;
        textView.setText((CharSequence) channelModel.getName());
        textView = holder.numView;
        textView.setText((CharSequence) String.valueOf(channelModel.getNum()));
        // Icons are centre-cropped and show the default icon until they load. They are cached on
        // disk in all forms and requested at high priority.
        BaseRequestOptions<?> options = new RequestOptions().centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        RequestOptions requestOptions = (RequestOptions) options;
        RequestBuilder<Drawable> requestBuilder = Glide.with(((ImageView) holder.iconView).getContext()).load(channelModel.getStreamIcon()).apply(requestOptions);
        ImageView iconView = holder.iconView;
        requestBuilder.into(iconView);
        ImageView favIconView = holder.favIconView;
        // Only a favourite value of exactly 1 shows the marker. Any other value removes the marker
        // from the layout.
        favIconView.setVisibility(channelModel.getFavorite() == 1 ? View.VISIBLE : View.GONE);

        // Both branches set the colour because holders are recycled, so a reused row must lose an
        // earlier highlight. The selected row's layout also requests focus, which moves the focus
        // highlight along with the selection.
        if (selectedPosition == position) {
            textView = holder.nameView;
            textView.setTextColor(ContextCompat.getColor((Context) textView.getContext(), R.color.colorAccent));
            holder.layout.requestFocus();
        } else {
            textView = holder.nameView;
            textView.setTextColor(ContextCompat.getColor((Context) textView.getContext(), R.color.colorWhite));
        }
        // A new listener is built on each bind so it carries this row's current channel and
        // position. A holder reused for another row therefore reports the right item.
        holder.itemView.setOnClickListener(new CategoryClickListener(LiveChannelAdapter.this,
                channelModel, position));

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Requires the adapter to be attached to a RecyclerView that has a layout manager. The full
     * rebind from notifyDataSetChanged moves the highlight and the focus request to the new row.
     */
    public final void selectChannel(int position) {
        selectedPosition = position;
        RecyclerView.LayoutManager layoutManager = this.recyclerView == null ? (RecyclerView.LayoutManager) null : this.recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(position);
        notifyDataSetChanged();
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public TextView nameView;
        public TextView numView;
        public ImageView iconView;
        public ImageView favIconView;
        public LinearLayout layout;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.imgChannelIcon);
            this.favIconView = (ImageView) itemView.findViewById(R.id.imgFav);
            this.nameView = itemView.findViewById(R.id.channelName);
            this.numView = itemView.findViewById(R.id.tvChannelNum);
            View layoutView = itemView.findViewById(R.id.itemLayout);
            layout = (LinearLayout) layoutView;
            LinearLayout itemLayout = this.layout;
            // The long-press and focus listeners are set once per holder, on the row layout, not
            // on itemView. The long-press handler finds its channel at press time from the
            // holder's adapter position.
            itemLayout.setOnLongClickListener(new CategoryLongClickListener(this, LiveChannelAdapter.this));
            itemLayout = this.layout;
            itemLayout.setOnFocusChangeListener(new FocusListener(this));
        }
    }

}
