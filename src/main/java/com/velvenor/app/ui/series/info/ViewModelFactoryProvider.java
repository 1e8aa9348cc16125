package com.velvenor.app.ui.series.info;

import androidx.activity.ComponentActivity;

import vb.a_2;

import wb.f_2;

/**
 * Supplies the activity's default view model factory to the lazy view model lookup.
 */
public final class ViewModelFactoryProvider extends f_2 implements a_2
{
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(final ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b()
    {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
