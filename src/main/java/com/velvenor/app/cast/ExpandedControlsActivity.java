package com.velvenor.app.cast;

import android.view.Menu;

import com.maxottactive.app.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandedControlsActivity extends h5.a_2 {
    public ExpandedControlsActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        d5.a_2.a(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
