/*
 * Returns the activity's ViewModelStore whenever ViewModelLazy invokes it, so the view model is
 * kept in, and reused from, that activity's store. The not-null check throws at once if the
 * activity returns no store.
 */
package com.velvenor.app.ui.liveExo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveExoPlayerStoreLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public LiveExoPlayerStoreLambda(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
