/*
 * Lists the EPG programmes of one channel: each row shows a title, a start time on an English
 * 12-hour clock, and a play icon only when the programme has an archive. Clicks on a row go to an
 * EpgCatchupClickListener built from the adapter, the archive flag and the listing. The row at
 * selectedPosition is drawn in the accent colour, and in "epg_List" mode rows are focusable and
 * that row asks for focus when bound. The adapter also keeps the RecyclerView it is attached to.
 */
package com.velvenor.app.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.guide.EpgListing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.live.EpgCatchupClickListener;
import app.live.FocusListener;
import app.prefs.AppPrefs;

public class AdapterEpg extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<EpgListing> listings;
    public RecyclerView recyclerView;
    /**
     * EpgSelectionListener declares no methods, so no callbacks can reach the caller through this
     * field's type.
     */
    public EpgSelectionListener listener;

    public int selectedPosition = 0;

    public String mode = "";

    /**
     * Built from the context in the constructor; its getEpgHours value is passed to each listing's
     * getStartTimestamp when the row is bound.
     */
    public AppPrefs timeHelper;


    public AdapterEpg(Context context, ArrayList<EpgListing> listings, EpgSelectionListener listener) {
        this.context = context;
        this.listings = listings;
        this.listener = listener;
        timeHelper =new AppPrefs(context);

    }

    @Override
    public int getItemCount() {
        return listings.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, whatever viewType is passed in.
        return new EpgViewHolder( LayoutInflater.from(context).inflate(R.layout.item_epg_live_channel2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rcvh, int pos) {

        EpgViewHolder holder = (EpgViewHolder) rcvh;
        // Get the current listing
        EpgListing epgListing =listings.get(pos);
        holder.egpTitle.setText(epgListing.getTitle());

        // The timestamp string is read as seconds and scaled to milliseconds, so "3600" becomes
        // 3600000. Text that is not a number makes Long.parseLong throw NumberFormatException.
        String Start= new SimpleDateFormat("hh:mm a", new Locale("en")).format(Long.parseLong(epgListing.getStartTimestamp(timeHelper.getEpgHours())) * 1000);;
        holder.Start.setText(Start);
        // Only a has_archive value of exactly 1 counts as archived; any other number hides the
        // play icon.
        boolean hasArchive= epgListing.getHas_archive() == 1;
        if (hasArchive) {
            holder.playEpg.setVisibility(View.VISIBLE);
        } else {
            holder.playEpg.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row never keeps the previous
        // programme's listing or archive flag.
        holder.epgItemContent.setOnClickListener(new EpgCatchupClickListener(this,hasArchive,epgListing));

        // Check if the current item is the selected one
        if (pos == selectedPosition) {
            // Apply selected item text color
            holder.egpTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent2));
            holder.Start.setTextColor(ContextCompat.getColor(context, R.color.colorAccent2));
        } else {
            // Apply normal item text color
            holder.egpTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.Start.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
        // Check if the current mode is "epg_List"
        boolean isEpgListMode = mode.equals("epg_List");
        if (isEpgListMode) {
            // If in "epg_List" mode, make the holder focusable
            holder.epgItemContent.setFocusable(true);

            // If the current position is the selected one, request focus
            if (pos == selectedPosition) {
                holder.epgItemContent.requestFocus();
            }
        } else {
            // If not in "epg_List" mode, make the holder non-focusable
            holder.epgItemContent.setFocusable(false);
        }
    }


    public class EpgViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        // Enclosing adapter, reached from FocusListener
        public final AdapterEpg adapter = AdapterEpg.this;

        @BindView(R.id.epgStart)
        public TextView Start;
        @BindView(R.id.egpTitle)
        public TextView egpTitle;
        @BindView(R.id.epgItemContent)
        public LinearLayout epgItemContent;
        @BindView(R.id.playEpg)
        public ImageView playEpg;


        public EpgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife must have bound epgItemContent first, or this call would hit a null
            // field.
            epgItemContent.setOnFocusChangeListener(new FocusListener(this));

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onDetachedFromRecyclerView is not overridden, so this reference stays set after the
        // adapter is detached.
        this.recyclerView = recyclerView;
    }

    /**
     * Has no methods; its only use here is as the type of the listener the constructor accepts.
     */
    public interface EpgSelectionListener{


    }

}
