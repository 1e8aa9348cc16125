/*
 * Shows the player's media route button while the router lists at least one route, and hides it as
 * GONE when the list is empty. The check runs again each time a route changes.
 */
package app.player.support;

import android.view.View;

import com.velvenor.app.ui.player.PlayerExo;

import androidx.mediarouter.media.MediaRouter;

public class MediaRouteCallback extends MediaRouter.Callback {
    public final PlayerExo player;
    public MediaRouteCallback(PlayerExo player) {
        super();
        this.player = player;
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {

        if (router.getRoutes().size() > 0) {
            player.mediaRouteButton.setVisibility(View.VISIBLE);
        } else {
            player.mediaRouteButton.setVisibility(View.GONE);
        }
    }
}
