package com.velvenor.app.ui.auth.userPass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelLazy;

import com.maxottactive.app.R;
import com.velvenor.app.ui.live.LiveZalPlayer;

import auth.BaseAuthActivity;
import app.auth.coroutines.LaunchLoginJob;
import device.ControlsAdapter;
import device.UserAgent;
import listeners.LoginClickListener;
import observers.LoginStateObserver;
import app.prefs.AppPrefs;
import app.ui.util.UiState;
import app.ui.util.UiUtils;

import java.util.Objects;

/**
 * Login screen that signs in with a user name and password, tries the stored ones on its own at
 * start, and opens the live player once signed in.
 */
@Keep
public final class AuthActivity extends BaseAuthActivity {


    private String deviceType;

    public AppPrefs preferencesHelper;

    private final lb.d_2 viewModelDelegate;

    /**
     * The view model is not made here; it is built on its first getViewModel() call and kept in
     * this activity's view-model store, so it outlives a configuration change.
     */
    public AuthActivity() {
        AuthActivityFactoryProvider factoryProvider = new AuthActivityFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy<>(wb.j_2.a(AuthViewModel.class), new AuthActivityStoreProvider(this), factoryProvider);
        this.deviceType = "";
    }

    /**
     * Every state first hides the progress bar and shows the form, and each branch then adjusts
     * from that reset. States other than Loading, Ready, Failure and Idle leave only the reset in
     * place.
     */
    private void onLoginResponse(final UiState state) {
        ((ProgressBar)AuthActivity.this.findViewById(R.id.progress)).setVisibility(View.INVISIBLE);
        ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.VISIBLE);
        if (x1.a_2.a(state, UiState.Loading.INSTANCE)) {
            ((ProgressBar)AuthActivity.this.findViewById(R.id.progress)).setVisibility(View.VISIBLE);
            ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.GONE);
        }
        else if (state instanceof UiState.Ready) {
            ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.GONE);
            this.startApp();
        }
        else {
            final String msg;
            if (state instanceof UiState.Failure) {
                msg = ((UiState.Failure)state).message;
                // A failure with no message shows no toast, and the form stays visible for another
                // try.
                if (msg == null) {
                    return;
                }
            }
            else {
                if (!x1.a_2.a(state, UiState.Idle.INSTANCE)) {
                    return;
                }
                // Idle is posted when there is no network, so it is reported as a connection
                // error.
                msg = this.getResources().getString(R.string.connection_error);
                x1.a_2.e(msg, "this.resources.getString….string.connection_error)");
            }
            UiUtils.showToast(this, msg);
        }
    }

    /**
     * The user name is checked before the password, so only the first empty field is reported.
     * Both values are read from the fields, which is why doLogin fills them in first.
     */
    private void validation() {
        String msg;
        if (((EditText)this.findViewById(R.id.userNameEt)).getText().length() == 0) {
            msg = this.getResources().getString(R.string.invalid_username);
            x1.a_2.e(msg, "this.resources.getString….string.invalid_username)");
        }
        else if (((EditText)this.findViewById(R.id.passwordEt)).getText().length() == 0) {
            msg = this.getResources().getString(R.string.invalid_password);
            x1.a_2.e(msg, "this.resources.getString….string.invalid_password)");
        }
        else {
            final AuthViewModel viewModel = this.getViewModel();
            final String userName = dc.l_2.P(String.valueOf((((EditText) this.findViewById(R.id.userNameEt)).getText()))).toString();
            final String password = dc.l_2.P(String.valueOf((((EditText) this.findViewById(R.id.passwordEt)).getText()))).toString();
            final String userAgent = UserAgent.getUserAgent();
            final String macAddress = UserAgent.getMacAddress();
            final String deviceType = this.deviceType;
            x1.a_2.e(macAddress, "getMacAddress()");
            Objects.requireNonNull(viewModel);
            x1.a_2.f(userName, "userName");
            x1.a_2.f(password, "password");
            x1.a_2.f(deviceType, "deviceType");
            // Without a network no job is started; posting Idle makes the observer show the
            // connection-error toast.
            if (ControlsAdapter.isNetworkAvailable()) {
                // Only start a new login when no earlier one is still running
                ec.x0_2 loginJob = null;
                final ec.x0_2 job = viewModel.loginJob;
                if (job != null && job.a()) {
                    loginJob = job;
                }
                if (loginJob == null) {
                    // Loading is posted before the job starts, so the progress bar shows while the
                    // login is running.
                    viewModel.loginState.l(UiState.Loading.INSTANCE);
                    viewModel.loginJob = ub.a_2.j(ma.p_2.a(gc.l_2.a), null, 0, new LaunchLoginJob(viewModel, userName, password, macAddress, userAgent, deviceType, null), 3, null);
                }
            }
            else {
                viewModel.loginState.l(UiState.Idle.INSTANCE);
            }
            return;
        }
        UiUtils.showToast(this, msg);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Type 0 picks the phone layout. The "Phone" or "Tv" string set here is sent with every
        // login request.
        if (UiUtils.getDeviceType(this) == 0) {
            this.setContentView(R.layout.activity_auth_phone);
            this.deviceType = "Phone";
        }
        else {
            this.setContentView(R.layout.activity_auth);
            this.deviceType = "Tv";
        }
        // The observer is attached before doLogin, so an automatic login started there already
        // updates the screen.
        this.getViewModel().loginState.observe(this, new LoginStateObserver(this));
        this.doLogin();
        this.setUpViews();
    }

    public static void handleLoginState(AuthActivity activity, UiState state) {
        onCreate$lambda_0(activity, state);
    }

    /**
     * Logs in on its own only when both the stored user name and the stored password are
     * non-empty; otherwise the form waits for the user.
     */
    private final void doLogin() {
        final CharSequence userName = this.getPreferencesHelper().getUserName();
        if (userName != null && userName.length() != 0) {
            final CharSequence password = this.getPreferencesHelper().getPassword();
            if (password != null && password.length() != 0) {
                ((EditText)this.findViewById(R.id.userNameEt)).setText((CharSequence)this.getPreferencesHelper().getUserName());
                ((EditText)this.findViewById(R.id.passwordEt)).setText((CharSequence)this.getPreferencesHelper().getPassword());
                this.validation();
            }
        }
    }

    private final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModelDelegate.getValue();
    }

    private static void onCreate$lambda_0(AuthActivity activity, UiState state) {
        activity.onLoginResponse(state);
    }

    private final void setUpViews() {
        ((EditText)this.findViewById(R.id.userNameEt)).requestFocus();
        ((TextView)this.findViewById(R.id.loginTV)).setOnClickListener(new LoginClickListener(this));
    }

    private static void setUpViews$lambda_1(AuthActivity activity, View view) {
        activity.validation();
    }

    /**
     * Finishing the activity keeps Back from returning to the login screen after a sign-in.
     */
    private final void startApp() {
        final Intent intent = new Intent(this, LiveZalPlayer.class);
        this.startActivity(intent);
        this.finish();
    }

    public static void handleLoginClick(AuthActivity activity, View view) {
        setUpViews$lambda_1(activity, view);
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    /**
     * Throws if the helper is used before it has been set.
     */
    public final AppPrefs getPreferencesHelper() {
        final AppPrefs preferencesHelper = this.preferencesHelper;
        if (preferencesHelper != null) {
            return preferencesHelper;
        }
        x1.a_2.q("preferencesHelper");
        throw null;
    }

    public final void setDeviceType(final String deviceType) {
        x1.a_2.f(deviceType, "<set-?>");
        this.deviceType = deviceType;
    }

    public final void setPreferencesHelper(final AppPrefs preferencesHelper) {
        x1.a_2.f(preferencesHelper, "<set-?>");
        this.preferencesHelper = preferencesHelper;
    }
}
