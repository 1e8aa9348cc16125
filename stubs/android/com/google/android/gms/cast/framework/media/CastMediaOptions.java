// Stand-in for the Cast framework's com.google.android.gms.cast.framework.media.CastMediaOptions.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private String mediaIntentReceiverClassName;
    private String expandedControllerActivityClassName;
    private NotificationOptions notificationOptions;
    private boolean disableRemoteControlNotification;
    private boolean mediaSessionEnabled;

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static final class Builder {
        private final CastMediaOptions o = new CastMediaOptions();

        public Builder setMediaIntentReceiverClassName(String name) { o.mediaIntentReceiverClassName = name; return this; }

        public Builder setExpandedControllerActivityClassName(String name) { o.expandedControllerActivityClassName = name; return this; }

        public Builder setNotificationOptions(NotificationOptions options) { o.notificationOptions = options; return this; }

        public Builder setMediaSessionEnabled(boolean enabled) { o.mediaSessionEnabled = enabled; return this; }

        /**
         * Returns the builder's own object, so later setters still change it; Cast's build makes a
         * new one.
         */
        public CastMediaOptions build() { return o; }
    }
}
