/*
 * Provides Hilt wiring for a dialog fragment. A FragmentComponentManager is created lazily, on
 * first use. Both onAttach overloads wrap the context and then inject once, in that order, so the
 * component exists before injection. The inflater and the default ViewModel factory are also
 * routed through Hilt. Injection casts this object to LiveSearchDialogFragment, so that is the
 * only subclass it supports.
 */
package app.ui.livesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Uses double-checked locking with componentLock. volatile ensures a thread that skips the
     * lock sees a fully built manager, not a half-initialised one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the fragment is attached again, the existing wrapper must belong to the same
        // activity. A fragment retained and then attached to another activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is set up before injection so that dependencies built during injection can
        // resolve this fragment's context.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // This calls super.getContext to reach the real host context. Calling the overridden
            // getContext would re-enter ensureContextWrapper.
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context wrapped for this fragment's Hilt
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, when neither context exists, this returns null instead of creating a
        // wrapper around a null base.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so the two onAttach paths and repeated attaches
            // inject at most once per instance.
            injected = true;
            ((LiveSearchInjector) generatedComponent())
                    .injectInto((LiveSearchDialogFragment) this);
        }
    }
    // Override to integrate Hilt's ViewModel factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory in Hilt's factory. View models created through the default
        // factory can then receive injected dependencies.
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }
}
