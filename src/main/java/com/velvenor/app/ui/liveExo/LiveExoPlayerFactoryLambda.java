/*
 * Returns the activity's default ViewModelProvider.Factory whenever ViewModelLazy invokes it, so
 * LiveExoPlayerViewModel is built by that factory.
 */
package com.velvenor.app.ui.liveExo;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveExoPlayerFactoryLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public LiveExoPlayerFactoryLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
