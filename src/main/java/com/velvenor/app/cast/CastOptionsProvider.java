package com.velvenor.app.cast;

import android.content.Context;

import c5.g_2;

import com.maxottactive.app.R;

import app.cast.c_2;
import app.cast.d_2;
import app.cast.i_2;

import e5.e_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the cast configuration. Expanded controls open ExpandedControlsActivity, and the
 * receiver id is read from the app_id string resource.
 */
public final class CastOptionsProvider implements d_2 {
    @Override
    public c_2 getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builder a is set to the activity class name so the expanded controller targets
        // ExpandedControlsActivity.
        final e_2.a_2 customControllerOptions = new e_2.a_2();
        customControllerOptions.a = ExpandedControlsActivity.class.getName();
        final e_2 expandedControllerOptions = customControllerOptions.a();
        // built with defaults, result unused
         new e_2.a_2().a();
        final e5.a_2 mediaOption = new e5.a_2(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                ExpandedControlsActivity.class.getName(),
                null,
                expandedControllerOptions, false,true);

        final List<String> buttonActions = new ArrayList<>();
        final g_2 mediaOptions = new g_2();
        // buttonActions and mediaOptions are passed empty or default. The float 0.05F is widened
        // to a double of about 0.0500000007, not exactly 0.05.
        return new c_2(context.getString(R.string.app_id),buttonActions,false, mediaOptions,
                true, mediaOption,true, (double) 0.05F,false,false,false);

    }

    @Override
    public List<i_2> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }
}
