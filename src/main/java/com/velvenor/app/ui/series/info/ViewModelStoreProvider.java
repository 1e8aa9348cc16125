package com.velvenor.app.ui.series.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import vb.a_2;

import wb.f_2;

/**
 * Supplies the activity's view model store, tying the view model's lifetime to this activity.
 */
public final class ViewModelStoreProvider extends f_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
