// Stand-in for the Cast framework's com.google.android.gms.cast.framework.CastContext: Google Play
// services and a Cast device can't be had here. It reads the app's OptionsProvider from the manifest
// as the real one does, keeps one SessionManager and publishes the stand-in Cast device to the app's
// MediaRouter (CastRouteProvider).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;
    private final Context context;
    private final CastOptions castOptions;
    private final SessionManager sessionManager;
    private final CastRouteProvider routeProvider;

    private CastContext(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(context);
        this.routeProvider = new CastRouteProvider(context,
                CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()), sessionManager);
        MediaRouter.getInstance(context).addProvider(routeProvider);
    }

    /** One per application, as one per process on a phone: Robolectric starts a new application for each test. */
    public static synchronized CastContext getSharedInstance(Context context) {
        // A new application context drops the old instance and its route provider, unlike the real
        // CastContext, which keeps one per process.
        Context app = context.getApplicationContext();
        if (instance != null && instance.context != app) {
            MediaRouter.getInstance(app).removeProvider(instance.routeProvider);
            instance = null;
        }
        if (instance == null) {
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (name == null) throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
                OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                instance = new CastContext(app, provider.getCastOptions(app));
            } catch (IllegalStateException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return instance;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
