/*
 * A zero-argument Kotlin function that returns the activity's ViewModelStore when invoked.
 * SeriesInfoActivity hands it to ViewModelLazy, so the store is read only on first access and the
 * view model stays scoped to that activity.
 */
package com.velvenor.app.ui.series.info;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;


public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
