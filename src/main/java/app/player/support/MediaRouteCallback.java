package app.player.support;

import android.view.View;

import com.velvenor.app.ui.player.PlayerExo;

import routing.RouteManager;

/**
 * Shows the cast button only while the router reports at least one route.
 */
public class MediaRouteCallback extends RouteManager.RouteCallback {
    public final PlayerExo player;
    public MediaRouteCallback(PlayerExo player) {
        super();
        this.player = player;
    }

    @Override
    public void onRouteChanged(RouteManager router, RouteManager.RouteInfo route) {

        if (router.getRoutes().size() > 0) {
            player.mediaRouteButton.setVisibility(View.VISIBLE);
        } else {
            player.mediaRouteButton.setVisibility(View.GONE);
        }
    }
}
