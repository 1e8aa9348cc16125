// Stand-in for the guide-grid library's time slot: its start (epoch seconds) and its label.
package epg;

public class ListingSlot {
    public long time;
    public Object label;

    public ListingSlot(long time, Object label) {
        this.time = time;
        this.label = label;
    }
}
