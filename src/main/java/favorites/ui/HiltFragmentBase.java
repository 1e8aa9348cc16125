package favorites.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.f0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Wraps the fragment context for Hilt and injects dependencies once on attach.
 */
public abstract class HiltFragmentBase extends m_2 implements hb.b_2 {

    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void I(final Activity activity) {
        this.I = true;
        final ContextWrapper componentContext = this.componentContext;
        // A retained fragment attached to a second activity would keep the old context, so it is
        // rejected.
        ma.p_2.g(componentContext == null || dagger.hilt.android.internal.managers.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater P(final Bundle bundle) {
        final LayoutInflater inflater = super.P(bundle);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        // The wrapper is created once and reused across attaches.
        if (this.componentContext == null) {
            final Context context = super.j();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void J(final Context context) {
        super.J(context);
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        return fb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context j() {
        // Before attach both are null; returning null keeps the platform's unattached behaviour.
        if (super.j() == null && this.componentContext == null) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    public void injectIfNeeded() {
        // The flag is set before injecting so re-entrant attaches do not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((FavoriteDialogInjector)this.generatedComponent()).inject((FavoriteCategoryDialogFragment)this);
        }
    }
}
