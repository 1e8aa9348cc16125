/*
 * Lets a user sign in with a user name and password and opens the live player once login succeeds.
 * onCreate picks a phone or TV layout, observes the view model's loginState through
 * LoginStateObserver, tries an automatic login from stored credentials, then wires the login
 * button. validation checks the form and launches a login coroutine through AuthViewModel, and
 * onLoginResponse turns each UiState into progress-bar, form, toast or navigation changes.
 * preferencesHelper must be assigned before onCreate runs, because doLogin reads it at once.
 */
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
import app.net.UserAgent;
import listeners.LoginClickListener;
import observers.LoginStateObserver;
import app.prefs.AppPrefs;
import app.ui.util.UiState;
import app.ui.util.UiUtils;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

@Keep
public final class AuthActivity extends BaseAuthActivity {


    /**
     * Sent with every login request; stays empty until onCreate sets it to "Phone" or "Tv".
     */
    private String deviceType;

    /**
     * Must be set, through setPreferencesHelper or directly, before onCreate, since doLogin reads
     * stored credentials from it.
     */
    public AppPrefs preferencesHelper;

    /**
     * ViewModelLazy creates AuthViewModel on the first getValue and returns that same instance
     * afterwards; it is kept in the activity's ViewModelStore, so it outlives configuration
     * changes.
     */
    private final Lazy viewModelDelegate;

    public AuthActivity() {
        AuthActivityFactoryProvider factoryProvider = new AuthActivityFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new AuthActivityStoreProvider(this), factoryProvider);
        this.deviceType = "";
    }

    /**
     * Resets the screen to form shown and progress hidden first, so each branch only changes what
     * differs. Loading shows progress and hides the form; Success hides the form and opens the
     * player; Error toasts its message, or does nothing when the message is null; Idle toasts
     * connection_error; any other state leaves the reset screen as is.
     */
    private void onLoginResponse(final UiState state) {
        ((ProgressBar)AuthActivity.this.findViewById(R.id.progress)).setVisibility(View.INVISIBLE);
        ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.VISIBLE);
        if (Intrinsics.areEqual(state, UiState.Loading.INSTANCE)) {
            ((ProgressBar)AuthActivity.this.findViewById(R.id.progress)).setVisibility(View.VISIBLE);
            ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.GONE);
        }
        else if (state instanceof UiState.Success) {
            ((LinearLayout)this.findViewById(R.id.loginEtLayout)).setVisibility(View.GONE);
            this.startApp();
        }
        else {
            final String msg;
            if (state instanceof UiState.Error) {
                msg = ((UiState.Error)state).message;
                if (msg == null) {
                    return;
                }
            }
            else {
                // Idle is what validation posts when no network is available, so it maps to the
                // connection error message.
                if (!Intrinsics.areEqual(state, UiState.Idle.INSTANCE)) {
                    return;
                }
                msg = this.getResources().getString(R.string.connection_error);
                Intrinsics.checkNotNullExpressionValue(msg, "this.resources.getString….string.connection_error)");
            }
            UiUtils.showToast(this, msg);
        }
    }

    /**
     * Checks the user name, then the password; the first empty field gets its own toast and no
     * request is made. Emptiness is tested on the raw text before trimming, so a field holding
     * only spaces passes and is sent as an empty string.
     */
    private void validation() {
        String msg;
        if (((EditText)this.findViewById(R.id.userNameEt)).getText().length() == 0) {
            msg = this.getResources().getString(R.string.invalid_username);
            Intrinsics.checkNotNullExpressionValue(msg, "this.resources.getString….string.invalid_username)");
        }
        else if (((EditText)this.findViewById(R.id.passwordEt)).getText().length() == 0) {
            msg = this.getResources().getString(R.string.invalid_password);
            Intrinsics.checkNotNullExpressionValue(msg, "this.resources.getString….string.invalid_password)");
        }
        else {
            final AuthViewModel viewModel = this.getViewModel();
            final String userName = StringsKt.trim(String.valueOf((((EditText) this.findViewById(R.id.userNameEt)).getText()))).toString();
            final String password = StringsKt.trim(String.valueOf((((EditText) this.findViewById(R.id.passwordEt)).getText()))).toString();
            final String userAgent = UserAgent.get();
            final String macAddress = UserAgent.getMacAddress();
            final String deviceType = this.deviceType;
            Intrinsics.checkNotNullExpressionValue(macAddress, "getMacAddress()");
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(deviceType, "deviceType");
            // Without a network no coroutine is started; Idle is posted so onLoginResponse shows
            // the connection error.
            if (ControlsAdapter.isNetworkAvailable()) {
                // Only start a new login when no earlier one is still running
                Job loginJob = null;
                final Job job = viewModel.loginJob;
                if (job != null && job.isActive()) {
                    loginJob = job;
                }
                if (loginJob == null) {
                    // Loading is posted before the launch so the progress bar covers the whole
                    // request.
                    viewModel.loginState.postValue(UiState.Loading.INSTANCE);
                    // The job is stored on the view model so the next validation call can see
                    // whether it is still active.
                    viewModel.loginJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchLoginJob(viewModel, userName, password, macAddress, userAgent, deviceType, null));
                }
            }
            else {
                viewModel.loginState.postValue(UiState.Idle.INSTANCE);
            }
            return;
        }
        UiUtils.showToast(this, msg);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // getDeviceType returning 0 selects the phone layout; any other value selects the TV
        // layout.
        if (UiUtils.getDeviceType(this) == 0) {
            this.setContentView(R.layout.activity_auth_phone);
            this.deviceType = "Phone";
        }
        else {
            this.setContentView(R.layout.activity_auth);
            this.deviceType = "Tv";
        }
        this.getViewModel().loginState.observe(this, new LoginStateObserver(this));
        // Runs after setContentView because doLogin and setUpViews look the form views up by id.
        this.doLogin();
        this.setUpViews();
    }

    /**
     * Static entry that delivers a state to onLoginResponse for the given activity.
     */
    public static void handleLoginState(AuthActivity activity, UiState state) {
        onCreate$lambda_0(activity, state);
    }

    /**
     * Auto-login only when both stored user name and password are non-empty; the values are copied
     * into the form and submitted through validation, so they take the same checks and network
     * path as typed input. Otherwise the form stays empty for manual entry.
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

    /**
     * Login button body; handleLoginClick forwards here.
     */
    private static void setUpViews$lambda_1(AuthActivity activity, View view) {
        activity.validation();
    }

    /**
     * finish removes the login screen, so pressing back in the player does not return to it.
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
     * Throws UninitializedPropertyAccessException naming preferencesHelper when the field was
     * never assigned.
     */
    public final AppPrefs getPreferencesHelper() {
        final AppPrefs preferencesHelper = this.preferencesHelper;
        if (preferencesHelper != null) {
            return preferencesHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        throw null;
    }

    /**
     * Rejects null, so deviceType is never null.
     */
    public final void setDeviceType(final String deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "<set-?>");
        this.deviceType = deviceType;
    }

    public final void setPreferencesHelper(final AppPrefs preferencesHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "<set-?>");
        this.preferencesHelper = preferencesHelper;
    }
}
