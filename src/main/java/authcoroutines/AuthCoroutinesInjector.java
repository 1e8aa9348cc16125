package authcoroutines;

import com.velvenor.app.ui.auth.userPass.AuthActivity;

/**
 * Implemented by the activity component that BaseAuthActivity casts its own component to.
 */
public interface AuthCoroutinesInjector {
    /**
     * Called once per activity by BaseAuthActivity.inject().
     */
    void injectAuthActivity(AuthActivity activity);
}
