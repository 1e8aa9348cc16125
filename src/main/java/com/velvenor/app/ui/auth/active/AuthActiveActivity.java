/*
 * Handles the activation-code screen. A click trims the typed code, shows a toast if it is empty,
 * and otherwise shows progress and hands the code, MAC address and device type to
 * AuthActiveViewModel.login. Every AuthResult that the model posts reaches onAuthResult, which
 * hides progress first. If the result has a message, it shows that message. If not, it stores the
 * account and code in AppPrefs and moves to AuthActivity, finishing this screen.
 */
package com.velvenor.app.ui.auth.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.maxottactive.app.R;
import com.velvenor.app.ui.auth.userPass.AuthActivity;

import app.net.UserAgent;
import app.prefs.AppPrefs;
import app.ui.base.HiltBaseActivity;
import app.ui.util.UiUtils;
import auth.AuthResult;

/**
 * Sign-in with an activation code; sign-out comes back here. A refused code shows the server's
 * message, and the user-name sign-in is one click away.
 */
public final class AuthActiveActivity extends HiltBaseActivity {
    /**
     * onAuthResult writes the accepted account and code into this field. It must be set before a
     * successful result arrives.
     */
    public AppPrefs preferencesHelper;
    private AuthActiveViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_active);
        viewModel = new ViewModelProvider(this).get(AuthActiveViewModel.class);
        // Results are delivered only while this activity's lifecycle is active. The static handler
        // receives the activity explicitly.
        viewModel.authResult.observe(this, result -> onAuthResult(this, result));
        findViewById(R.id.loginTV).setOnClickListener(view -> {
            // Because of trim, a code of only spaces counts as empty. The same trim is repeated
            // when the code is stored.
            String code = ((EditText) findViewById(R.id.codeEt)).getText().toString().trim();
            if (code.isEmpty()) {
                UiUtils.showToast(this, getString(R.string.invalid_code));
                return;
            }
            // The progress view stays visible until onAuthResult hides it, on either outcome.
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
            // A device type of 0 is sent as "Phone". Any other value is sent as "Tv".
            viewModel.login(code, UserAgent.getMacAddress(), UiUtils.getDeviceType(this) == 0 ? "Phone" : "Tv");
        });
        findViewById(R.id.userPassTV).setOnClickListener(view -> openUserSignIn());
    }

    private void openUserSignIn() {
        startActivity(new Intent(this, AuthActivity.class));
        // Finishing means Back from AuthActivity does not return to the code screen.
        finish();
    }

    public static void onAuthResult(AuthActiveActivity activity, AuthResult result) {
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        // AuthActiveViewModel leaves the message null only when userInfo.auth is 1. So past this
        // check, both response and userInfo are present.
        if (result.message != null) {
            UiUtils.showToast(activity, result.message);
            return;
        }
        // The user-name sign-in signs in on its own with the stored account.
        activity.preferencesHelper.setUserName(result.response.getUserInfo().getUsername());
        activity.preferencesHelper.setPassword(result.response.getUserInfo().getPassword());
        // The stored code is read again from the field and trimmed the same way as the code that
        // was sent.
        activity.preferencesHelper.setActiveCode(((EditText) activity.findViewById(R.id.codeEt)).getText().toString().trim());
        activity.openUserSignIn();
    }
}
