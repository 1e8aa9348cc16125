package app.ui.livesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.movies.ui.p_2;

/**
 * Dialog fragment base that wires Hilt injection and a component-aware context.
 */
public abstract class HiltDialogFragmentBase extends m_2 implements hb.b_2 {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation. The field is volatile so other threads never see a
        // half-built manager.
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
    public void I(Activity activity) {
        this.I = true;
        p_2.g(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to once even though both attach paths call this.
        injectIfNeeded();
    }

    @Override
    public void J(Context context) {
        super.J(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Wraps the base context once. Later calls reuse the same wrapper.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.j();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
        }
    }

    @Override
    public LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.P(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public Context j() {
        // Returns null only before any attach. Once a wrapper exists it keeps being returned.
        if (super.j() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((LiveSearchInjector) generatedComponent())
                    .injectInto((LiveSearchDialogFragment) this);
        }
    }
    // Override to integrate Hilt's ViewModel factory
    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        f0_2.b_2 superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt-provided ViewModels can be created for this fragment.
        return fb.a_2.b(this, superFactory);
    }
}
