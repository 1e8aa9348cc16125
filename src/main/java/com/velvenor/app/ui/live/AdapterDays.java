/*
 * Shows the guide days as a row of items, each labelled with the English short weekday name and
 * month-day of that day's start time. A click passes the day and its position to the listener cast
 * to LiveZalPlayer, records the day as selectedDay and rebinds every row. onBindChannelViewHolder
 * picks each background from selectedDay, selectedPosition and focus, and later checks replace
 * earlier ones. The mode string decides whether rows can take focus, and in "EPGDAYS" mode the row
 * at selectedPosition requests focus when bound.
 */
package com.velvenor.app.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.GuideDayModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.live.FocusListener;
import app.ui.util.UiUtils;

public class AdapterDays extends RecyclerView.Adapter {
    public final DaySelectionListener listener;
    public final Context context;
    public ArrayList<GuideDayModel> days;
    /**
     * Nothing in this adapter changes this value; play updates selectedDay only, so callers must
     * set it themselves and then refresh the list.
     */
    public int selectedPosition = 0;
    public GuideDayModel selectedDay;
    /**
     * Empty by default, which leaves rows non-focusable until a caller sets "EPGDAYS".
     */
    public String mode = "";


    public SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", new Locale("en")); // For day name (Mon, Tue, etc.)
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", new Locale("en")); // For date and month (Jul 26, Aug 4, etc.)


    public AdapterDays(Context context, ArrayList<GuideDayModel> days, DaySelectionListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // days must not be null, because it is read here without a check.
        return days.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type, 0, equal to ChannelViewHolder.VIEW_TYPE, so every row goes through
        // the channel-holder branches.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All three device-type branches inflate the same day layout, so the holder does not
        // depend on what UiUtils.getDeviceType returns.
        switch (UiUtils.getDeviceType(context)) {



            case 0: {
                switch (viewType) {

                    case ChannelViewHolder.VIEW_TYPE:
                    default:
                        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_epg_live_channel_day_tv, viewGroup, false));
                }
            }
            case 1:
            case 2: {
                switch (viewType) {

                    case ChannelViewHolder.VIEW_TYPE:
                    default:
                        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_epg_live_channel_day_tv, viewGroup, false));
                }
            }
            default: {
                switch (viewType) {

                    case ChannelViewHolder.VIEW_TYPE:
                    default:
                        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_epg_live_channel_day_tv, viewGroup, false));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcvh, int pos) {
        switch (getItemViewType(pos)) {

            case ChannelViewHolder.VIEW_TYPE:
            default:
                onBindChannelViewHolder((ChannelViewHolder) rcvh, pos);
        }
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        // Enclosing adapter, reached from FocusListener
        public final AdapterDays adapter = AdapterDays.this;
        @BindView(R.id.linear_channel_item)
        public LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_day)
        public TextView tv_channel_day;
        @BindView(R.id.tv_channel_day2)
        public TextView tv_channel_day2;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the focus listener is set, since linear_channel_item stays
            // null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener(new FocusListener(this));

        }

        @OnClick(R.id.linear_channel_item)
        public void play() {
            // getAdapterPosition gives -1 while the holder is being removed or before layout has
            // placed it, so such clicks are ignored.
            if (getAdapterPosition() > -1) {
                ((LiveZalPlayer) listener).showEpgForDay(days.get(getAdapterPosition()), getAdapterPosition());
                selectedDay = days.get(getAdapterPosition());
                // A full rebind makes every visible row compare itself with the new selectedDay
                // and selectedPosition again.
                AdapterDays.this.notifyDataSetChanged();
            }
        }

    }

    private void onBindChannelViewHolder(ChannelViewHolder holder, int pos) {
        GuideDayModel day =days.get(pos);


        // Set background drawable to default style for all items
        holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_style_normal));
        // Set the formatted day label
        holder.tv_channel_day.setText(dayNameFormat.format(new Date(day.getStartTime() * 1000)));
        // getStartTime is treated as seconds and multiplied by 1000 for Date's milliseconds, so 90
        // becomes 90000, and both labels use the device time zone.
        holder.tv_channel_day2.setText(dateFormat.format(new Date(day.getStartTime() * 1000)));
        // Highlight the selected day
        if (selectedDay != null && day.equals(selectedDay)) {
            holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_new_style_focused));
        }

        // This branch always sets a background and replaces the ones above: the row at
        // selectedPosition gets the focused style and every other row the small-dialog normal
        // style.
        if(pos == selectedPosition){
            holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_new_style_focused));
        }else{
            holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_small_dialog_normal));

        }


        // A row that holds focus ends with item_channel_style_focused, because the second
        // setBackground call replaces the first.
        if (holder.linear_channel_item.hasFocus()) {
            holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_new_style_focused));
            holder.linear_channel_item.setBackground(context.getDrawable(R.drawable.item_channel_style_focused));
        }
        // Rows can take focus only in "EPGDAYS" mode; in any other mode they are made
        // non-focusable, so focus cannot land on them.
        if (mode.equals("EPGDAYS")) {

            holder.linear_channel_item.setFocusable(true);
            if (pos == selectedPosition) {
                // Because this runs on each bind, focus moves back to the selected row whenever it
                // is rebound, including after notifyDataSetChanged.
                holder.linear_channel_item.requestFocus();
            }
        } else {

            holder.linear_channel_item.setFocusable(false);

        }
    }

    /**
     * play casts the listener to LiveZalPlayer before calling this method, so the listener passed
     * in must be a LiveZalPlayer or a click throws ClassCastException.
     */
    public interface DaySelectionListener{
        void showEpgForDay(GuideDayModel guideDay, int position);
    }
}
