package app.cast;

/**
 * Holds the discovery manager; LOGGER is shared by all instances under the tag "DiscoveryManager".
 */
public final class DiscoveryManagerHolder {
    public static final i5.b_2 LOGGER;
    public final l_2 discoveryManager;

    static {
        LOGGER = new i5.b_2("DiscoveryManager");
    }

    public DiscoveryManagerHolder(l_2 discoveryManager) {
        super();
        this.discoveryManager = discoveryManager;
    }
}
