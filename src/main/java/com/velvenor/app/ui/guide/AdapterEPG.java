/*
 * Shows one channel's programme listings as rows, each with a title, start and end times and an
 * archive icon. onCreateViewHolder inflates a row, and EpgListingViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills those views from the listing at that position.
 * The start and end values are strings of seconds, read with the saved EPG-hours setting and shown
 * as 12-hour clock text. Each row gets a click listener and a focus listener, and both are given
 * this adapter so they can reach callback and the other shared fields.
 */
package com.velvenor.app.ui.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.guide.EpgListing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import common.EpgItemFocusListener;
import app.prefs.AppPrefs;

public class AdapterEPG extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public AppPrefs appSettings;
    public ArrayList<EpgListing> epgListings;
    /**
     * EpgItemClickListener casts this to GuideActivity. An archived row can only be clicked when
     * the callback is a GuideActivity.
     */
    public EpgCallback callback;
    /**
     * The row whose index equals this asks for focus when it is bound. A value outside 0 to size
     * minus 1 means no row asks.
     */
    public int focusPosition;
    public int channelIndex;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        EpgListingViewHolder vh = (EpgListingViewHolder) holder;
        EpgListing epgListing = epgListings.get(position);

        boolean isArchive;
        vh.epg_name.setText(epgListing.getTitle());
        // The value must parse as a long, or parsing throws NumberFormatException. For example,
        // "1700000000" seconds becomes 1700000000000 ms below.
        long timestamp = Long.parseLong(epgListing.getStartTimestamp(appSettings.getEpgHours()));
        Date date = new Date(timestamp * 1000L); // *1000 is to convert seconds to milliseconds
        // The pattern gives 12-hour time with an English AM/PM marker in the device's default time
        // zone, so 19:30 shows as "07:30 PM". The same formatter is reused for the end time.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", new Locale("en")); // the format of your date
        String formattedDate = sdf.format(date);
        vh.epg_time_s.setText(formattedDate);
        long timestamp_e = Long.parseLong(epgListing.getStopTimestamp(appSettings.getEpgHours()));
        Date date_e = new Date(timestamp_e * 1000L); // *1000 is to convert seconds to milliseconds
        String formattedDate_e = sdf.format(date_e);
        vh.epg_time_e.setText(formattedDate_e);
        // A listing counts as archived only when has_archive is exactly 1.
        isArchive = epgListing.getHas_archive() == 1;

        // Both branches set the icon and the drawable because row views are recycled. Without the
        // else branch, a reused row would keep the previous listing's archive icon.
        if (isArchive) {
            vh.timeShift.setVisibility(View.VISIBLE);
            vh.epg_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_access_time_24, 0, 0, 0);
        } else {
            vh.timeShift.setVisibility(View.GONE);
            vh.epg_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The listeners are replaced on every bind, so each one holds the current listing and
        // position rather than those of the row's earlier use.
        vh.linear_epg_item.setOnClickListener(new EpgItemClickListener(this, isArchive, epgListing, position));
        vh.linear_epg_item.setOnFocusChangeListener(new EpgItemFocusListener(this, position, isArchive, vh));
        if (focusPosition == position) {
            vh.linear_epg_item.requestFocus();
        }
    }


    /**
     * There is only one row type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return 0;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout params.
        return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv, parent, false));
    }

    public AdapterEPG(Context context, ArrayList<EpgListing> epgListings, int focusPosition, EpgCallback epgCallback, int channelIndex) {
        this.context = context;
        this.epgListings = epgListings;
        this.focusPosition = focusPosition;
        this.callback = epgCallback;
        this.channelIndex = channelIndex;
        this.appSettings = new AppPrefs(this.context);
    }

    @Override
    public int getItemCount() {
        // epgListings must not be null. The list is kept by reference, so any change to it needs a
        // notify call before the rows update.
        return epgListings.size();
    }

    /**
     * The class is non-static, so each holder also keeps a reference to its adapter.
     */
    public class EpgListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_epg_item)
        public ConstraintLayout linear_epg_item;
        @BindView(R.id.epg_name)
        public TextView epg_name;
        @BindView(R.id.epg_time_s)
        public TextView epg_time_s;
        @BindView(R.id.epg_time_e)
        public TextView epg_time_e;
        @BindView(R.id.is_archive)
        public ImageView timeShift;

        public EpgListingViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * This interface declares no methods and only marks the callback type that the adapter stores.
     */
    public interface EpgCallback {
    }
}
