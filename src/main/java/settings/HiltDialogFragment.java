package settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.f0_2;

import com.velvenor.app.ui.newSettings.SettingsDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.movies.ui.p_2;

/**
 * Base for the settings dialog that creates its dependency component lazily and injects exactly
 * once, wrapping the host context so views and view models resolve through it.
 */
public abstract class HiltDialogFragment extends m_2 implements hb.b_2 {
    public ContextWrapper hiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltDialogFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void I(Activity activity) {
        // Marks the superclass attach as done without calling it again
        this.I = true;
        ContextWrapper contextWrapper = this.hiltContext;
        // Re-attaching with a different activity is rejected, because the cached wrapper would
        // still point at the first one.
        p_2.g(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater P(Bundle bundle) {
        // Inflated views get a context tied to this fragment, so view-level injection reaches the
        // fragment component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.P(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so a second thread never sees a half-built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.hiltContext == null) {
            // Built at most once; later attaches reuse the same wrapper.
            this.hiltContext = new ViewComponentManager.FragmentContextWrapper(super.j(), this);
        }
    }

    @Override
    public void J(Context context) {
        super.J(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        return fb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context j() {
        // Returns null only while neither the superclass context nor a wrapper exists, i.e. before
        // attach.
        if (super.j() != null || this.hiltContext != null) {
            initContextWrapper();
            return this.hiltContext;
        }
        return null;
    }

    public void injectIfNeeded() {
        // Both attach paths call this, so the flag keeps injection from running twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SettingsDialogInjector) generatedComponent()).inject((SettingsDialog) this);
    }
}
