/*
 * Entry point that HiltBaseActivity casts its generated component to for injection.
 */
package app.ui.base;

import com.velvenor.app.ui.auth.active.AuthActiveActivity;

public interface AuthActiveInjector {
    void injectAuthActiveActivity(AuthActiveActivity activity);
}
