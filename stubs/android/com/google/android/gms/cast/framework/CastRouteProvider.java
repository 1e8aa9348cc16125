// Stand-in for the Cast device discovery that Google Play services does for the Cast framework: a
// MediaRouteProvider that publishes one Cast device, the stand-in receiver, to the app's MediaRouter
// under the app's Cast category. Selecting its route starts a session with it; unselecting the route
// ends that session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

final class CastRouteProvider extends MediaRouteProvider {
    static final String DEVICE_NAME = "Cast stand-in";
    private final String category;
    private final SessionManager sessionManager;
    private boolean found;

    CastRouteProvider(Context context, String category, SessionManager sessionManager) {
        super(context);
        this.category = category;
        this.sessionManager = sessionManager;
    }

    /** An active scan for the app's category finds the device; its status answers a moment later. */
    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        if (found || request == null || !request.isActiveScan() || !request.getSelector().hasControlCategory(category)) return;
        found = true;
        publish(null);
        getHandler().post(this::publishStatus);
    }

    private void publishStatus() {
        publish(sessionManager.getCurrentCastSession() == null ? "Ready to cast" : "Casting");
    }

    private void publish(String status) {
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        boolean connected = sessionManager.getCurrentCastSession() != null;
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(DEVICE_NAME, DEVICE_NAME)
                .setDescription(status)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setConnectionState(connected ? MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED : MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                sessionManager.startSession(DEVICE_NAME);
                publishStatus();
            }

            @Override
            public void onUnselect(int reason) {
                sessionManager.endCurrentSession(true);
                publishStatus();
            }
        };
    }
}
