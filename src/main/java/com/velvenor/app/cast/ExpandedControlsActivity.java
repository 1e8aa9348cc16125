/*
 * Full-screen Cast controller screen that reuses the library's expanded controller and adds a Cast
 * route button to its options menu.
 */
package com.velvenor.app.cast;

import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.ExpandedControllerActivity;
import com.maxottactive.app.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedControlsActivity extends ExpandedControllerActivity {
    public ExpandedControlsActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // The inflated menu must contain media_route_menu_item, so inflation has to come before
        // this call; returning true shows the menu.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
