/*
 * Starts catch-up playback of a past guide entry when it is clicked. If catch-up is available, it
 * builds a timeshift playlist URL from the server address, account credentials, duration, start
 * time and the player's current EPG stream id, then passes it to PlayerExo with the tag epg.
 * Clicks on entries without catch-up do nothing.
 */
package app.live;

import android.view.View;

import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.ui.live.AdapterEpg;
import com.velvenor.app.ui.live.LiveZalPlayer;
import com.velvenor.app.ui.player.PlayerExo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EpgCatchupClickListener implements View.OnClickListener {

    public final AdapterEpg adapter;

    public final boolean catchupAvailable;

    public final EpgListing listing;

    public EpgCatchupClickListener(AdapterEpg adapterEpg, boolean catchupAvailable, EpgListing epgListing) {
        this.adapter = adapterEpg;
        this.catchupAvailable = catchupAvailable;
        this.listing = epgListing;
    }

    @Override
    public final void onClick(View view) {
        AdapterEpg adapterEpg = this.adapter;
        boolean catchupAvailable = this.catchupAvailable;
        EpgListing epgListing = this.listing;
        adapterEpg.getClass();
        if (catchupAvailable) {
            LiveZalPlayer liveZalPlayer = (LiveZalPlayer) adapterEpg.listener;
            liveZalPlayer.getClass();
            // Guide timestamps are epoch seconds, hence the multiply by 1000. They are formatted
            // with an English locale as year-month-day:hour-minute, and a non-numeric timestamp
            // throws NumberFormatException.
            String startTime = new SimpleDateFormat("y-MM-dd:HH-mm", new Locale("en")).format(new Date(Long.parseLong(epgListing.getStartTimestamp(liveZalPlayer.preferences.getEpgHours())) * 1000L));
            // The duration is in whole minutes, truncated: start 1000 and stop 4630 give 3630 / 60
            // = 60.
            Long durationMinutes = (Long.parseLong(epgListing.getStopTimestamp(liveZalPlayer.preferences.getEpgHours())) - Long.parseLong(epgListing.getStartTimestamp(liveZalPlayer.preferences.getEpgHours()))) / 60L;
            String streamId = liveZalPlayer.liveViewModel.epgStreamId.getValue();
            String url = liveZalPlayer.preferences.getUrl() + "/timeshift/" + liveZalPlayer.preferences.getUserName() + "/" + liveZalPlayer.preferences.getPassword() + "/" + durationMinutes + "/" + startTime + "/" + streamId + ".m3u8";
            if (url != null) {
                PlayerExo.launchUrl(liveZalPlayer, url, "epg");
            }
        }
    }
}
