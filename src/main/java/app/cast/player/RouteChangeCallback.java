/*
 * On every media route change, posts a PlayerState into the activity's view model: one code when
 * the router lists at least one route, another when it lists none.
 */
package app.cast.player;

import androidx.mediarouter.media.MediaRouter;

import app.model2.PlayerState;

public class RouteChangeCallback extends  MediaRouter.Callback {


    public final PlayerActivity2 activity;

    public RouteChangeCallback(PlayerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        // Tell the player whether any routes are currently available
        if (router.getRoutes().size() > 0) {
            // LiveData.setValue must run on the main thread and notifies active observers at once.
            activity.viewModel.commands.setValue(new PlayerState(20));
        } else {
            activity.viewModel.commands.setValue(new PlayerState(21));
        }
    }
}
