/*
 * Wraps a component activity in a zero-argument function that returns that activity's
 * ViewModelStore. The trailer ViewModelLazy reads it only on first access and keeps its view model
 * in the store the activity owns.
 */
package com.velvenor.app.ui.movies.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrailerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public TrailerStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
