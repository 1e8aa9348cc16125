/*
 * One cell of the guide grid, holding a channel header, a time slot or a programme listing, and
 * the number of columns it spans.
 */
package guide;

import com.velvenor.app.data.model.guide.ChannelGuide;
import com.velvenor.app.data.model.guide.EpgListing;

import epg.ListingSlot;

import java.util.Objects;

public class GuideCell {
    /**
     * Counts the cells left in its run including itself, so a three-cell run holds 3, 2, 1 as set
     * by EpgMerger.
     */
    public int span = 1;
    public ListingSlot slot;
    public EpgListing listing;
    public ChannelGuide channel;

    public GuideCell() {
    }

    public GuideCell(ChannelGuide channel) {
        this.channel = channel;
    }

    public GuideCell(ListingSlot slot) {
        this.slot = slot;
    }

    /**
     * Listings compare by equals but slot and channel by reference; two cells with no listing,
     * slot or channel are equal, which EpgMerger uses to merge consecutive empty slots into one
     * span.
     */
    @Override
    public boolean equals(Object o) {
        // If the object is compared with itself then return true
        if (o == this) {
            return true;
        }
        if (o == null || GuideCell.class != o.getClass()) {
            return false;
        }
        GuideCell c = (GuideCell) o;

        // Compare the data members and return accordingly
        if (this.listing != null) {
            return this.listing.equals(c.listing) && this.slot == c.slot && this.channel == c.channel;
        } else {
            return this.listing == c.listing && this.slot == c.slot && this.channel == c.channel;

        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(slot, channel, listing);
    }
}
