/*
 * Base DialogFragment that wires Hilt injection into SettingsDialog. On attach it wraps the host
 * context in a Hilt fragment context, checks that the fragment is not re-attached to a different
 * activity, and injects once through the generated component cast to SettingsDialogInjector. The
 * component manager is created lazily under a lock. The layout inflater and the default ViewModel
 * factory are both routed through Hilt so views and view models get injected bindings. Subclasses
 * must be SettingsDialog because injectIfNeeded casts this.
 */
package settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.newSettings.SettingsDialog;


import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach and then reused; getContext hands this out instead of the raw host
     * context.
     */
    public ContextWrapper hiltContext;
    /**
     * volatile makes the double-checked creation in generatedComponent visible across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injectIfNeeded so that both onAttach overloads, or repeated attaches, inject only
     * once.
     */
    public boolean injected;

    public HiltDialogFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the superclass attach as done without calling it again
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Fails when a wrapper already exists for an activity other than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.hiltContext == null) {
            // super.getContext is required here, since this class's getContext returns the wrapper
            // itself.
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while neither a host context nor a wrapper exists; otherwise it makes
        // sure the wrapper exists and returns it.
        if (super.getContext() != null || this.hiltContext != null) {
            initContextWrapper();
            return this.hiltContext;
        }
        return null;
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the call, so a re-entrant attach during injection does not inject
        // twice.
        this.injected = true;
        ((SettingsDialogInjector) generatedComponent()).injectSettingsDialog((SettingsDialog) this);
    }
}
