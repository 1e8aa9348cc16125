package listeners;

/**
 * Told which item of a selection dialog was picked.
 */
public interface SelectionListener {
    /**
     * Gets the picked item's text together with its index.
     */
    void onSelected(String item, int index);
}
