/*
 * Adapts the public channels list into a RecyclerView of channel-name rows. The row layout depends
 * on the device type. The row at selectedIndex is drawn in the accent colour and every other row
 * in white. Each bind attaches a ClickListenerAdapter that carries this adapter and the row
 * position. The owning fragment supplies the onChannelClick callback.
 */
package app.ui.livesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;

import java.util.ArrayList;



import favorites.ClickListenerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import app.ui.util.UiUtils;

public final class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Takes the clicked channel and its position. LiveSearchDialogFragment assigns it in
   * onViewCreated, and it stays null until then.
   */
  public Function2<? super ChannelModel, ? super Integer, Unit> onChannelClick;
  /**
   * -1 matches no adapter position, so by default no row is highlighted.
   */
  public int selectedIndex = -1;
  /**
   * getItemCount and onBindViewHolder read this list directly, so anyone who replaces or changes
   * it must notify the adapter before rows refresh.
   */
  public ArrayList<ChannelModel> channels = new ArrayList<>();

  @Override
  public int getItemCount() {
    return this.channels.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder customHolder, int i) {
    // onCreateViewHolder only ever creates ChannelViewHolder, so this cast holds for every holder
    // this adapter binds.
    ChannelViewHolder viewHolder = (ChannelViewHolder) customHolder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");

    Intrinsics.checkNotNull(viewHolder.nameView);
    viewHolder.nameView.setText(this.channels.get(i).getName());
    // The colour is set in both branches on every bind. A recycled view that last showed the
    // selected row is reset to white instead of keeping the accent.
    if (i == this.selectedIndex) {
      viewHolder.nameView.setTextColor(
              ContextCompat.getColor(viewHolder.nameView.getContext(), R.color.colorAccent));
    } else {
      viewHolder.nameView.setTextColor(
              ContextCompat.getColor(viewHolder.nameView.getContext(), R.color.colorWhite));
    }

    // A new listener is attached on each bind with the current position i. A recycled view
    // therefore never reports the position of the row it showed before.
    customHolder.itemView.setOnClickListener(new ClickListenerAdapter(this, i));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    int layoutID;
    // A device type of 0 picks the phone row layout, and any other value picks the TV row layout.
    if (UiUtils.getDeviceType(context) == 0) {
      layoutID = R.layout.item_live_channel_phone;
    } else {
      layoutID = R.layout.item_live_channel_tv;
    }

    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).
        inflate(layoutID, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026(layoutID, parent, false)");

    return new ChannelViewHolder(view);
  }

  public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public ChannelViewHolder(View view) {
      super(view);
      // This is null if the inflated layout has no channelName view. onBindViewHolder then fails
      // at its checkNotNull before setting any text.
      this.nameView = (TextView) view.findViewById(R.id.channelName);
      LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
    }
  }
}
