// Stand-in for the Cast framework's com.google.android.gms.cast.framework.CastButtonFactory: gives
// the route button the Cast route selector of the app's receiver id.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    private static MediaRouteSelector selector(Context context) {
        String id = CastContext.getSharedInstance(context).getCastOptions().getReceiverApplicationId();
        return new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(id)).build();
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button != null) button.setRouteSelector(selector(context));
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
        if (provider != null) provider.setRouteSelector(selector(context));
        // The route button that the provider makes is the item's view: it takes the item's id, as an
        // item's own view does, so that a host step can name it.
        if (item.getActionView() != null && item.getActionView().getId() == View.NO_ID) item.getActionView().setId(menuResourceId);
        return item;
    }
}
