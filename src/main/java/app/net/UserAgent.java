package app.net;

/**
 * The user-agent the players send with their stream requests: the platform's HTTP agent.
 */
public final class UserAgent {
    private UserAgent() {
    }

    public static String get() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Dalvik/2.1.0";
    }
}
