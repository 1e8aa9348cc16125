/*
 * Shows the live player's channel list, with one row per ChannelModel: a zero-padded number, the
 * name, a logo loaded by Glide, a favourite star and an archive badge. Focus and highlight follow
 * mode and focusedPosition. A click plays the channel through the LiveZalPlayer listener, and the
 * holder reads and writes that player's fields directly (channels, categories, currentChannel,
 * timers, view model). A long click toggles the channel's favourite flag, starts a repository
 * thread and refreshes the player's channel adapter. Both handlers cast the listener to
 * LiveZalPlayer without checking.
 */
package com.velvenor.app.ui.live.subMenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.ui.live.LiveZalPlayer;

import app.live.HideTimer;
import app.live.FocusListener;
import app.live.channel.ChannelFetchThread;
import app.live.channel.ChannelLoadThread;
import app.live.channel.RepositoryHolder;
import app.ui.util.UiUtils;

import toast.ToastHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;


public class AdapterChannels extends RecyclerView.Adapter {
  public final Context context;
  /**
   * Every row uses these options: crop to fill, show default_icon while loading, cache all
   * versions on disk, and load ahead of lower-priority requests.
   */
  public RequestOptions imageOptions = new RequestOptions()
      .centerCrop()
      .placeholder(R.drawable.default_icon)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .priority(Priority.HIGH);

  public ArrayList<ChannelModel> channels;
  /**
   * Rows are focusable only in "sub_menu_cha" or "player" mode; the constructor's menuType
   * replaces this empty default.
   */
  public String mode = "";
  /**
   * Set by play to the clicked channel; binding does not read it.
   */
  public ChannelModel selectedChannel;
  public int focusedPosition;
  public ChannelListener listener;


  public AdapterChannels(Context context,
                  ArrayList<ChannelModel> channels,
                  ChannelModel selectedChannel,
                  String menuType,
                  int focusedPosition,
                  ChannelListener listener) {
    this.context = context;
    this.channels = channels;
    this.mode = menuType;
    this.selectedChannel = selectedChannel;
    this.focusedPosition = focusedPosition;
    this.listener = listener;

  }

  @Override
  public int getItemCount() {
    return channels.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
    final ChannelModel channel = channels.get(position);

    // Each bind starts from the normal background because holders are recycled; the focused styles
    // below can override it.
    channelViewHolder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_style_normal));
    // Pads the number to at least three digits: 7 becomes "007", 42 becomes "042", and 1234 stays
    // "1234".
    String format = "000";
    DecimalFormat decimalFormat = new DecimalFormat(format);
    String strformat = decimalFormat.format(channel.getNum());
    channelViewHolder.tv_channel_num_item.setText(strformat);
    channelViewHolder.tv_channel_name_item.setText(String.valueOf(channel.getName()));

    // Glide loads the logo asynchronously into the recycled view, replacing any earlier request
    // for that view.
    Glide.with(context)
        .load(channel.getStreamIcon())
        .apply(imageOptions)
        .into(channelViewHolder.img_channel_image_item);
    if (channel.getFavorite() == 1) {
      channelViewHolder.img_channel_star_item.setVisibility(View.VISIBLE);
    } else {
      channelViewHolder.img_channel_star_item.setVisibility(View.GONE);
    }

    if (mode.equals("sub_menu_cha") || mode.equals("player")) {
      channelViewHolder.linear_channel_item.setFocusable(true);
    } else {
      channelViewHolder.linear_channel_item.setFocusable(false);
    }
    if (focusedPosition == position && (mode.equals("sub_menu_cha") || mode.equals("player"))) {
      channelViewHolder.linear_channel_item.requestFocus();
    }

    if(channel.getTvArchive() == 1) {
      channelViewHolder.timeShift.setVisibility(View.VISIBLE);
    }else {
      channelViewHolder.timeShift.setVisibility(View.GONE);
    }

    // There are three highlight levels and the last one applied wins: the normal style, then the
    // new focused style for focusedPosition, then the focused style if the row already holds
    // focus.
    if (focusedPosition == position) {
      channelViewHolder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_new_style_focused));
    }

    if(channelViewHolder.linear_channel_item.hasFocus()) {
      channelViewHolder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_style_focused));
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Every device type inflates the same TV row layout.
    int deviceType = UiUtils.getDeviceType(context);

    switch (deviceType) {
      case 0:
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
      case 1:
      case 2:
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
      default:
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
    }

  }

  @SuppressLint("NonConstantResourceId")
  public class ChannelViewHolder extends RecyclerView.ViewHolder {
    // Enclosing adapter, reached from FocusListener
    public final AdapterChannels adapter = AdapterChannels.this;
    @BindView(R.id.linear_channel_item)
    public LinearLayout linear_channel_item;
    @BindView(R.id.tv_channel_num_item)
    public TextView tv_channel_num_item;
    @BindView(R.id.tv_channel_name_item)
    public TextView tv_channel_name_item;
    @BindView(R.id.img_channel_image_item)
    public ImageView img_channel_image_item;
    @BindView(R.id.img_channel_star_item)
    public ImageView img_channel_star_item;
    @BindView(R.id.is_archive)
    public ImageView timeShift;

    @OnClick(R.id.linear_channel_item)
    public void play() {
      // Clicks are ignored while the holder has no adapter position (-1).
      if (getAdapterPosition() > -1) {
        ChannelModel channel = channels.get(getAdapterPosition());
        LiveZalPlayer player = (LiveZalPlayer) listener;
        // On mobile with EPG2 enabled, the view model switches only when this channel's stream id
        // differs from the one it already holds.
        if (player.deviceType.equals("mobile") && player.preferences.isEpg2Enabled()
            && !String.valueOf(channel.getStreamId()).equals(player.liveViewModel.epgStreamId.getValue())) {
          player.liveViewModel.selectChannel(String.valueOf(channel.getStreamId()));
        }
        player.ignoreBack = Boolean.TRUE;
        // Restart the 8 second timer on every channel click
        CountDownTimer timer = player.delayTimer;
        if (timer != null) {
          timer.cancel();
        }
        // HideTimer runs for 8000 ms with 100 ms ticks; the old timer is cancelled first so only
        // one runs.
        player.delayTimer = new HideTimer(player, 8000L, 100L).start();
        // Clicking the channel that is already current reloads the lists instead of starting the
        // stream again.
        if (channel.equals(player.currentChannel)) {
          player.resetAndReloadChannels();
        } else {
          // Outside the favorites category, switch to the category the channel belongs to
          if (!player.liveViewModel.currentCategory.getCategoryId().equals("-1")) {
            // The loop has no break, so if several categories share the id, the last one wins;
            // with no match, the current category stays.
            for (LiveCategoriesModel category : player.categories) {
              if (category.getCategoryId().equals(channel.getCategoryId())) {
                player.liveViewModel.currentCategory = category;
                player.catName.setText(category.getCategoryName());
              }
            }
          }
          player.currentChannel = channel;
          // indexOf returns -1 when the channel is not in the player's own channel list.
          player.currentChannelIndex = player.channels.indexOf(channel);
          player.playStream(player.currentChannel.getChannelStreamUrl(player.serverUrl, player.username, player.password));
          player.showChannelInfo(player.currentChannel);
        }
        selectedChannel = channels.get(getAdapterPosition());
        // Rebinds every row so the highlight reflects the new state.
        AdapterChannels.this.notifyDataSetChanged();
      }
    }

    @OnLongClick(R.id.linear_channel_item)
    public boolean channelFavorite() {
      if (getAdapterPosition() > -1) {
        ChannelModel channel = channels.get(getAdapterPosition());
        int position = getAdapterPosition();
        LiveZalPlayer player = (LiveZalPlayer) listener;
        // The flag is toggled on the model first, and then the changed channel is handed to a
        // background thread that uses the view model's repository.
        if (channel.getFavorite() == 1) {
          ToastHelper.makeText(player, "Channel remove from favorite", 1, 3).show();
          RepositoryHolder repository = player.liveViewModel.repositoryHolder;
          channel.setFavorite(0);
          new ChannelLoadThread(repository, channel).start();
          player.favorites.remove(channel);
          // In the favorites category the channel leaves the visible list
          if (player.liveViewModel.currentCategory.getCategoryId().equals("-1")) {
            player.channels.remove(position);
          }
        } else {
          ToastHelper.makeText(player, "Channel added to favorite", 1, 3).show();
          RepositoryHolder repository = player.liveViewModel.repositoryHolder;
          channel.setFavorite(1);
          new ChannelFetchThread(repository, channel).start();
          player.favorites.add(channel);
        }
        // Refreshes the player's channelsAdapter, which is not necessarily this adapter.
        player.channelsAdapter.notifyDataSetChanged();
      }
      return true;
    }

    public ChannelViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Focus changes on the row go to FocusListener, which receives this holder.
      linear_channel_item.setOnFocusChangeListener(new FocusListener(this));
    }

  }

  /**
   * Declares no methods; the holder casts the listener to LiveZalPlayer.
   */
  public interface ChannelListener {

  }

}
