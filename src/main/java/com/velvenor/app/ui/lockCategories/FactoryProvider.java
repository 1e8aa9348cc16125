package com.velvenor.app.ui.lockCategories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import vb.a_2;

import wb.f_2;

    /** Supplies the activity's default view-model factory. */
    public final class FactoryProvider extends f_2 implements a_2 {
        public final ComponentActivity activity;

        public FactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;    }

        /**
         * Reads the factory from the activity only when called. That lets this be built in the
         * activity's constructor, before onCreate.
         */
        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    }
