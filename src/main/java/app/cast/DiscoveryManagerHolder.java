/*
 * Keeps one l_2 given at construction, with a shared Logger tagged "DiscoveryManager" created once
 * when the class loads.
 */
package app.cast;

import com.google.android.gms.cast.internal.Logger;

public final class DiscoveryManagerHolder {
    public static final Logger LOGGER;
    public final l_2 discoveryManager;

    static {
        LOGGER = new Logger("DiscoveryManager");
    }

    public DiscoveryManagerHolder(l_2 discoveryManager) {
        super();
        this.discoveryManager = discoveryManager;
    }
}
