/*
 * Wraps a component activity in a zero-argument function that returns its default ViewModel
 * factory, which the trailer ViewModelLazy calls only when it first creates the view model.
 */
package com.velvenor.app.ui.movies.info;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrailerFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public TrailerFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
