/*
 * Wraps a no-argument function so that ViewModelLazy in LockCategoriesActivity can ask for a
 * factory only when the view model is first needed.
 */
package com.velvenor.app.ui.lockCategories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

    /** Supplies the activity's default view-model factory. */
    public final class FactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;    }

        @Override
        public Object invoke() {
            // Reads the activity's default factory on every call rather than caching it.
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    }
