/*
 * Forwards each UiState the login LiveData emits to the static AuthActivity.handleLoginState,
 * together with the activity the observer was constructed with.
 */
package observers;

import androidx.lifecycle.Observer;

import com.velvenor.app.ui.auth.userPass.AuthActivity;

import app.ui.util.UiState;

/** Hands each login state to the sign-in screen. */
public final class LoginStateObserver implements Observer<UiState> {
    private final AuthActivity activity;

    public LoginStateObserver(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UiState state) {
        AuthActivity.handleLoginState(activity, state);
    }
}
