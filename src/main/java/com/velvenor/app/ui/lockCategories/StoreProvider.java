package com.velvenor.app.ui.lockCategories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import vb.a_2;

import wb.f_2;

/** Supplies the activity's view-model store. */
public final class StoreProvider extends f_2 implements a_2 {
    public final ComponentActivity activity;

    /**
     * Fetches the store only when called, so this can be built in the activity's constructor,
     * before onCreate.
     */
    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        x1.a_2.e(store, "viewModelStore");
        return store;
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
