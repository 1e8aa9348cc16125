/*
 * Supplies the Cast framework with its session settings when it asks this provider for them.
 * getCastOptions first builds notification options whose tap target is ExpandedControlsActivity.
 * It nests those in media options that also name that activity as the expanded controller. It then
 * wraps the media options in the final CastOptions, together with the receiver application id read
 * from string resources.
 */
package com.velvenor.app.cast;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import com.maxottactive.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // Throws at once on a null context, before any builder runs.
        Intrinsics.checkNotNullParameter(context, "context");
        final NotificationOptions.Builder customControllerOptions = new NotificationOptions.Builder();
        customControllerOptions.setTargetActivityClassName(ExpandedControlsActivity.class.getName());
        final NotificationOptions expandedControllerOptions = customControllerOptions.build();
        // built with defaults, result unused
         new NotificationOptions.Builder().build();
        // The receiver class named here is the Cast framework's own media intent receiver, so the
        // library handles notification button intents rather than app code.
        final CastMediaOptions mediaOption = new CastMediaOptions.Builder()
                .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .setNotificationOptions(expandedControllerOptions)
                .setMediaSessionEnabled(true).build();

        // An empty list declares no custom message namespaces.
        final List<String> buttonActions = new ArrayList<>();
        final LaunchOptions mediaOptions = new LaunchOptions();
        // Ending a session leaves the receiver application running, while reconnection and
        // saved-session resume let a dropped session be picked up again. The float 0.05F widened
        // to double is about 0.0500000007, not exactly 0.05.
        return new CastOptions.Builder().setReceiverApplicationId(context.getString(R.string.app_id))
                .setSupportedNamespaces(buttonActions).setStopReceiverApplicationWhenEndingSession(false)
                .setLaunchOptions(mediaOptions).setEnableReconnectionService(true).setCastMediaOptions(mediaOption)
                .setResumeSavedSession(true).setVolumeDeltaBeforeIceCreamSandwich((double) 0.05F).build();

    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new empty list on each call, so no session types beyond the default Cast one are
        // registered.
        return new ArrayList<>();
    }
}
