/*
 * Opens a programme's recorded stream when an archived guide row is clicked; clicks on other rows
 * do nothing. The adapter's callback is cast to GuideActivity, whose saved settings give the
 * server address and credentials and whose current channel gives the stream id. The listing's
 * start time and length are then placed into a timeshift .m3u8 URL, which is handed to the player.
 */
package com.velvenor.app.ui.guide;

import android.view.View;

import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.ui.player.PlayerExo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * guide epg item click listener.
 */
public class EpgItemClickListener implements View.OnClickListener {

    public final boolean hasArchive;
    public final EpgListing listing;
    public final AdapterEPG adapter;

    public EpgItemClickListener(AdapterEPG adapter, boolean archived, EpgListing epgListing, int position) {
        this.adapter = adapter;
        this.hasArchive = archived;
        this.listing = epgListing;
    }

    @Override
    public void onClick(View view) {
        if (hasArchive) {

            GuideActivity activity = (GuideActivity) adapter.callback;
            // Formats times like "2024-05-01:19-30" in the device's default time zone, as the
            // timeshift path reads them.
            SimpleDateFormat dateFormat = new SimpleDateFormat("y-MM-dd:HH-mm", new Locale("en"));
            String timeStart;
            String timeEnd;

            // The value is in seconds, so it is multiplied by 1000 to get the milliseconds that
            // Date expects.
            long startTimeStamp = Long.parseLong(listing.getStartTimestamp(activity.appSettings.getEpgHours())) * 1000;
            timeStart = dateFormat.format(new Date(startTimeStamp));

            long endTimeStamp = Long.parseLong(listing.getStopTimestamp(activity.appSettings.getEpgHours())) * 1000;
            timeEnd = dateFormat.format(new Date(endTimeStamp));

            // This is the length in whole minutes, with integer division dropping any remainder. A
            // start of 1700000000 and a stop of 1700003600 give 3600 / 60 = 60, and a 90-second
            // gap gives 1.
            long duration = (Long.parseLong(listing.getStopTimestamp(activity.appSettings.getEpgHours())) - Long.parseLong(listing.getStartTimestamp(activity.appSettings.getEpgHours()))) / 60;


            // The stream id comes from the activity's channel, not from the listing.
            int streamId = activity.channel.getStreamId();

            String baseUrl  = activity.appSettings.getUrl();
            String username = activity.appSettings.getUserName();
            String password = activity.appSettings.getPassword();
            // The URL has the form base/timeshift/user/password/minutes/start/streamId.m3u8, for
            // example .../60/2024-05-01:19-30/42.m3u8.
            PlayerExo.launchUrl(activity, baseUrl + "/timeshift/" + username + "/" + password + "/" + duration + "/" + timeStart + "/" + streamId + ".m3u8", "epg");

        }
    }
}
