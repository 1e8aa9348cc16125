/*
 * No-argument function for ViewModelLazy that returns the activity's view-model store, read again
 * on each call.
 */
package com.velvenor.app.ui.lockCategories;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the activity's view-model store. */
public final class StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws if the activity returns no store, so the lazy never receives null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public StoreProvider(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
