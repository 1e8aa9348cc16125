/*
 * Supplies the activity's default ViewModel factory on demand, as a zero-argument Kotlin function
 * that ViewModelLazy calls when the view model is first requested.
 */
package com.velvenor.app.ui.series.info;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;


public final class ViewModelFactoryProvider extends Lambda implements Function0
{
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(final ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke()
    {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
