// Stand-in for the Cast framework's com.google.android.gms.cast.framework.CastOptions: keeps the
// options the app's OptionsProvider builds.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

public class CastOptions {
    private String receiverApplicationId;
    private List<String> supportedNamespaces;
    private boolean stopReceiverApplicationWhenEndingSession;
    private LaunchOptions launchOptions;
    private boolean enableReconnectionService;
    private CastMediaOptions castMediaOptions;
    private boolean resumeSavedSession;
    private double volumeDeltaBeforeIceCreamSandwich;

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static final class Builder {
        private final CastOptions o = new CastOptions();

        public Builder setReceiverApplicationId(String id) { o.receiverApplicationId = id; return this; }

        public Builder setSupportedNamespaces(List<String> namespaces) { o.supportedNamespaces = namespaces; return this; }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) { o.stopReceiverApplicationWhenEndingSession = stop; return this; }

        public Builder setLaunchOptions(LaunchOptions launchOptions) { o.launchOptions = launchOptions; return this; }

        public Builder setEnableReconnectionService(boolean enable) { o.enableReconnectionService = enable; return this; }

        public Builder setCastMediaOptions(CastMediaOptions options) { o.castMediaOptions = options; return this; }

        public Builder setResumeSavedSession(boolean resume) { o.resumeSavedSession = resume; return this; }

        public Builder setVolumeDeltaBeforeIceCreamSandwich(double delta) { o.volumeDeltaBeforeIceCreamSandwich = delta; return this; }

        /**
         * build() returns the builder's single object, so setters called after it still change it,
         * and only two getters exist; the Cast framework's build makes a new CastOptions and has
         * getters for the other options too.
         */
        public CastOptions build() { return o; }
    }
}
