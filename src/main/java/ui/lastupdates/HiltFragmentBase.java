package ui.lastupdates;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.movies.ui.p_2;

/**
 * Hilt base for LastUpdatesFragment: wraps the context so injection and view inflation go through
 * the fragment's component.
 */
public abstract class HiltFragmentBase extends o_2 implements hb.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void I(Activity owner) {
        I = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails if attached again to a different activity than the one the wrapper was built for.
        p_2.g(contextWrapper2 == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper2) == owner, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach callbacks call this; the injected flag keeps injection to once.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.P(savedInstanceState);
        // Inflater is rebuilt around the Hilt wrapper so inflated views can be injected.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked lock; the volatile field makes the unsynchronised first read see a
            // fully built manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.j(), this);
        }
    }

    @Override
    public void J(Context context) {
        super.J(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        return fb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context j() {
        // Before attach there is no base context, so null is returned rather than a wrapper around
        // null.
        if (super.j() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting so a re-entrant call cannot inject twice.
            this.injected = true;
            ((LastUpdatesInjector) generatedComponent()).inject((LastUpdatesFragment) this);
        }
    }
}
