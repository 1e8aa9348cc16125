package guide;

import com.velvenor.app.data.model.guide.Epg;
import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Background thread that trims one Epg and builds the guide column for the first channel still
 * missing EPG.
 */
public class EpgMerger extends Thread {

    public final NewGuideActivity activity;
    public final Epg epg;

    public EpgMerger(NewGuideActivity activity, Epg epg) {
        this.activity = activity;
        this.epg = epg;
    }

    public void run() {
        // Without listings it only drops the pending channel before scheduling the UI step.
        if (this.activity.channelsMissingEpg.size() > 0 && this.epg.getEpgListings() != null) {
            // Lookup uses ChannelGuide equality; -1 makes the get below throw.
            int channelIndex = this.activity.channelGuides.indexOf(this.activity.channelsMissingEpg.get(0));

            // Remove all listings that are outside of our timeline
            ArrayList<EpgListing> listings = new ArrayList<EpgListing>();
            for (EpgListing listing : this.epg.getEpgListings()) {
                // Timestamps are epoch seconds in text; a listing with a non-numeric start or stop
                // is skipped.
                long epochStart;
                try {
                    epochStart = Long.parseLong(listing.getStartTimestamp(this.activity.account.getEpgHours()));
                    Long.parseLong(listing.getStopTimestamp(this.activity.account.getEpgHours()));
                } catch (NumberFormatException e) {
                    continue;
                }
                Date start = new Date(epochStart * 1000);

                int hoursToLookBack = 48;
                int hoursToLookAhead = 48;

                // 1000*3600*48 = 172,800,000 fits in int; raising the hours past about 596 would
                // overflow.
                if (this.activity.nowMillis - (1000 * 3600 * hoursToLookBack) > start.getTime()) {
                    continue;
                }

                // Skip listings that start more than hoursToLookAhead into the future
                if (this.activity.nowMillis + (1000 * 3600 * hoursToLookAhead) < start.getTime()) {
                    continue;
                }

                listings.add(listing);

            }
            // Replaces the Epg's listings with the trimmed list, changing the passed object.
            this.epg.setEpgListings(listings);

            this.activity.channelGuides.get(channelIndex).setEpg(this.epg);

            ArrayList<GuideCell> adapterListings = new ArrayList<>();
            // Cell 0 is the channel header; slot cells follow from index 1.
            adapterListings.add(new GuideCell(this.activity.channelsMissingEpg.get(0)));
            // Now loop over time slots to build the adapter column display
            for (int r = 1; r < this.activity.timeSlots.size() - 1; r++) {
                Long slotStart = this.activity.timeSlots.get(r).slot.time;
                Long slotEnd = this.activity.timeSlots.get(r + 1).slot.time;

                // Take the first listing that overlaps this slot
                GuideCell cellCandidate = new GuideCell();
                for (EpgListing listing : listings) {
                    long start = Long.parseLong(listing.getStartTimestamp(this.activity.account.getEpgHours()));
                    long end = Long.parseLong(listing.getStopTimestamp(this.activity.account.getEpgHours()));
                    // Matches listings that start inside, cover, or end inside the slot; a listing
                    // exactly equal to the slot fails the middle test but passes the first.
                    if ((start >= slotStart && start < slotEnd) || (start < slotStart && end > slotEnd) || (end > slotStart && end <= slotEnd)) {
                        if (cellCandidate.listing == null) {
                            cellCandidate.listing = listing;
                        }
                    }
                }

                // True when the previous cell holds the same listing, since equality ignores span.
                Boolean showAppended = adapterListings.get(adapterListings.size() - 1).equals(cellCandidate);
                adapterListings.add(cellCandidate);

                if (showAppended) {
                    // The previous cell holds this listing too, so the run's cells now share a wider
                    // span
                    int firstCellIndex = adapterListings.size() - 1;
                    // Walk back to the first cell of the run that ends here; the channel header at
                    // index 0 never equals a slot cell.
                    while (adapterListings.get(firstCellIndex - 1).equals(cellCandidate)) {
                        firstCellIndex--;
                    }
                    int lastCellIndex = adapterListings.size() - 1;
                    // Empty cells are also equal to each other, so runs of empty slots merge the
                    // same way.
                    int spanDepth = lastCellIndex - firstCellIndex + 1;
                    for (int spanIdx = firstCellIndex; spanIdx <= lastCellIndex; spanIdx++) {
                        // Now set span for this guide cell
                        adapterListings.get(spanIdx).span = spanDepth;
                        spanDepth--;
                    }
                }
            }
            // +1 because epgColumns is assumed to have one extra leading entry before the channel
            // columns.
            this.activity.epgColumns.set(this.activity.channelGuides.indexOf(this.activity.channelsMissingEpg.get(0)) + 1, adapterListings);
            // Removed only after the column is stored, so the UI step requests the next channel.
            this.activity.channelsMissingEpg.remove(0);
        } else if (this.activity.channelsMissingEpg.size() > 0) {
            // No listings came back, so drop the channel to let the UI step request the next one.
            this.activity.channelsMissingEpg.remove(0);
        }
        // The view model call and guide redraw must run on the main thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request the epg of the next channel that is still missing one
                if (activity.channelsMissingEpg.size() > 0) {
                    // Chains loading, one channel at a time, until the missing list is empty.
                    activity.liveViewModel.loadEpg(String.valueOf(activity.channelsMissingEpg.get(0).getStream_id()));
                }
                activity.guideView.refresh();
            }
        });
    }
}
