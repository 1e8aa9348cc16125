package app.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The user-agent the players send with their stream requests: the platform's HTTP agent.
 */
public final class UserAgent {
    private UserAgent() {
    }

    public static String get() {
        String agent = System.getProperty("http.agent");
        // http.agent is read on every call; the fixed fallback keeps the header non-null when the
        // property is unset.
        return agent != null ? agent : "Dalvik/2.1.0";
    }

    /**
     * The hardware address of the first network interface that has one, as "aa:bb:cc:dd:ee:ff";
     * "02:00:00:00:00:00" (what Android reports to apps) when none can be read.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = face.getHardwareAddress();
                // Interfaces without a hardware address, such as loopback, are skipped.
                if (address == null || address.length == 0) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : address) {
                    if (text.length() > 0) text.append(':');
                    // %02x prints a negative byte as two hex digits, e.g. -1 gives "ff".
                    text.append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (SocketException ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
