// Stand-in for the Cast framework's com.google.android.gms.cast.framework.media.NotificationOptions.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private String targetActivityClassName;

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private final NotificationOptions o = new NotificationOptions();

        public Builder setTargetActivityClassName(String name) { o.targetActivityClassName = name; return this; }

        /**
         * Returns this builder's object; Cast's returns a new one.
         */
        public NotificationOptions build() { return o; }
    }
}
