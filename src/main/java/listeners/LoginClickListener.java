package listeners;

import android.view.View;

import com.velvenor.app.ui.auth.userPass.AuthActivity;

/** The sign-in button: validates the form and starts the login. */
public final class LoginClickListener implements View.OnClickListener {
    private final AuthActivity activity;

    public LoginClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All the work is in AuthActivity.handleLoginClick, which also gets the clicked view.
        AuthActivity.handleLoginClick(activity, view);
    }
}
