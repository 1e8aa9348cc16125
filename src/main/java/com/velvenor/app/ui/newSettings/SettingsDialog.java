/*
 * Hosts the settings screen as a dialog fragment. onCreateView inflates the layout and binds its
 * views. onViewCreated then fills them from stored preferences. Each click handler writes a
 * preference, opens a small popup handled by a shared show listener, or moves to another activity.
 * The user name, password and MAC address read in onViewCreated are cached in fields for the help
 * popup, so showHelp depends on the view having been created first. Sign-out and the animation
 * switch replace the host activity, while an ordinary dismissal reports the changed flag to the
 * optional listener.
 */
package com.velvenor.app.ui.newSettings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.maxottactive.app.R;
import java.util.ArrayList;
import com.velvenor.app.ui.auth.active.AuthActiveActivity;
import com.velvenor.app.ui.auth.userPass.AuthActivity;
import com.velvenor.app.ui.player.PlayerExo;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.appcompat.app.AppCompatDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import app.db.DispatchingListener;
import app.prefs.AppPrefs;
import settings.HiltDialogFragment;
import settings.SettingsLoadThread;
import app.net.UserAgent;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class SettingsDialog extends HiltDialogFragment implements AdapterRecords.RecordClickListener {

    /**
     * Default for the "reboot" preference when it has never been written, so a fresh install reads
     * as unchecked (only a stored 1 checks the box).
     */
    public final static int INITIAL_STATE = 0;
    public String userName, password;
    public String macAddress;
    public SettingsViewModel viewModel;
    /**
     * Reported to dismissListener in onDismiss; it starts false and is public so other code can
     * set it.
     */
    public Boolean changed = false;

    /**
     * Set only by the one-argument constructor; a fragment re-created by the framework through the
     * no-argument constructor has it null.
     */
    public DismissListener dismissListener;
    public AdapterRecords recordsAdapter;
    @Inject
    public AppPrefs sessionManager;

    @BindView(R.id.tv_buy)
    public TextView tv_buy;
    @BindView(R.id.checkboxReboot)
    public CheckBox checkboxReboot;
    @BindView(R.id.animationSwitch)
    public SwitchCompat showAnimation;
    @BindView(R.id.tv_help)
    public TextView personalData;
    @BindView(R.id.tv_lock_category)
    public TextView tv_lock_category;
    @BindView(R.id.tv_recordedVideos)
    public TextView recordedVideos;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity rather than this fragment, so other fragments of the same
        // activity receive the same SettingsViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(SettingsViewModel.class);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {

        // Seeds a default category-lock password the first time settings are opened, so later
        // reads of it are never null.
        if (sessionManager.getCategoryPassword() == null) {
            sessionManager.setCategoryPassword("0000");
        }
        // Cached here for showHelp, which reads these fields instead of querying preferences
        // again.
        userName = sessionManager.getUserName();
        password = sessionManager.getPassword();

        macAddress = UserAgent.getMacAddress();

        // The reboot flag is stored as an int, 1 for on and anything else for off; reboot() below
        // writes only 0 or 1.
        int reboot = sessionManager.prefs
                .getInt("reboot", INITIAL_STATE);
        checkboxReboot.setChecked(reboot == 1);


        // Posting defers creating the adapter to a later turn of the UI thread's message queue
        // instead of doing it inside onViewCreated; the adapter starts with an empty list and
        // reports clicks back to this dialog through onResourceClick.
        recordedVideos.post(
                () -> {
                    //noinspection ConstantConditions
                    recordsAdapter = new AdapterRecords(new ArrayList<>(), getActivity(),
                            SettingsDialog.this);
                }
        );

        // The animation preference defaults to true, so the switch is on until the user turns it
        // off.
        boolean showAnim = sessionManager.prefs.getBoolean("Animation", true);
        showAnimation.setChecked(showAnim);


    }

    @OnClick(R.id.tv_change_player)
    public void changePlayer() {
        // inflate the layout of the popup window
        @SuppressLint("InflateParams")
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_player, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(popupView);
        AlertDialog dialog = builder.create();
        // Each popup passes its inflated view, its dialog and a distinct integer to the shared
        // show listener: 0 player, 1 category lock, 2 EPG hours, 3 password, 4 subtitle size.
        dialog.setOnShowListener(new settings.DialogShowListener(this, popupView, dialog, 0));
        dialog.show();
    }

    @OnClick(R.id.tv_lock_category)
    public void categoryLock() {
        // Category lock reuses the same layout as ChangePassword; only the integer 1 passed to the
        // show listener, versus 3, tells the two apart.
        @SuppressLint("InflateParams") View categoryLock = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_change_pass_tv, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(categoryLock);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new settings.DialogShowListener(this, categoryLock, dialog, 1));
        dialog.show();

    }

    @OnClick(R.id.tv_change_subtitle_size)
    public void ChangeSubtitleSize() {
        @SuppressLint("InflateParams") View subtitleDialog = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_subtitle_sieze, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(subtitleDialog);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new settings.DialogShowListener(this, subtitleDialog, dialog, 4));
        dialog.show();

    }

    @OnClick(R.id.tv_change_epg_hours)
    public void ChangeEpgHours() {
        @SuppressLint("InflateParams") View epgSevenHours = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_epg_hours, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(epgSevenHours);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new settings.DialogShowListener(this, epgSevenHours, dialog, 2));
        dialog.show();

    }

    @OnClick(R.id.tv_change_pass)
    public void ChangePassword() {

        @SuppressLint("InflateParams") View changePassword = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_change_pass_tv, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(changePassword);
        AlertDialog dialog_change_pass = builder.create();
        dialog_change_pass.setOnShowListener(new settings.DialogShowListener(this, changePassword, dialog_change_pass, 3));
        dialog_change_pass.show();

    }

    @OnClick(R.id.tv_recordedVideos)
    public void openRecordedVideos() {
        // Asks for both storage permissions in one request; the grant result goes to the
        // recordings listener and request errors go to DispatchingListener, delivered on the
        // thread that called check().
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new settings.RecordingsPermissionListener(this))
                .withErrorListener(new DispatchingListener(this))
                .onSameThread()
                .check();
    }

    @OnClick(R.id.linearReboot)
    public void reboot() {

        // Toggles from the checkbox's current state rather than from the preference. For example,
        // checked leads to 0 stored and the box unchecked, and unchecked leads to 1 stored and the
        // box checked, so the preference and the box stay in step.
        int reboot;
        if (checkboxReboot.isChecked()) {
            sessionManager.prefs.edit()
                    .putInt("reboot", 0)
                    .apply();
            reboot = 0;
        } else {
            sessionManager.prefs.edit()
                    .putInt("reboot", 1)
                    .apply();
            reboot = 1;
        }
        checkboxReboot.setChecked(reboot != 0);

    }

    @OnClick(R.id.animationSwitch)
    public void setLayoutAnimation() {
        // Saves the switch's new state first, then opens AuthActivity and finishes the host
        // activity, so the app carries on from a freshly started activity instead of returning to
        // this screen.
        sessionManager.prefs.edit()
                .putBoolean("Animation", showAnimation.isChecked())
                .apply();
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when the dialog was built with the no-argument constructor, in which case nobody is
        // told about the result.
        if (dismissListener != null)
            dismissListener.onResult(changed);
    }

    @OnClick(R.id.tv_update)
    public void updateApp() {
        final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
        // Tries the store app's own URI scheme first; if no installed app handles it,
        // startActivity throws ActivityNotFoundException and the store's web page is opened in a
        // browser instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @OnClick(R.id.tv_logOut)
    public void SignOut() {
        // Stored session data is cleared before the next screen starts, so it cannot read the old
        // login.
        sessionManager.clear();
        new SettingsLoadThread(viewModel).start();
        Intent intent = new Intent(getContext(), AuthActiveActivity.class);
        intent.putExtra("fromActivity", true);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they empty the task, so
        // Back from the auth screen cannot return to the signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Registers a keyboard visibility listener on the host activity whose callback does
        // nothing.
        KeyboardVisibilityEvent.setEventListener(activity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // keyboard visibility changes are not handled here
            }
        });
        // Theme id 0 leaves AppCompatDialog to pick its default theme; the window background is
        // then set to colour 0, fully transparent, so only the inflated layout is visible.
        // requireNonNull throws if the dialog has no window.
        Dialog dialog = new AppCompatDialog(getActivity(), 0);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public SettingsDialog(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The framework re-creates fragments through this public no-argument constructor, which is why
     * dismissListener may be null.
     */
    public SettingsDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        // Binding must happen here, before onViewCreated, because that method uses checkboxReboot
        // and showAnimation straight away.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.tv_help)
    public void showHelp() {

        @SuppressLint("InflateParams") View helpLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.help_layout_tv, null);
        AlertDialog.Builder builder_Help = new AlertDialog.Builder(requireActivity());
        builder_Help.setView(helpLayout);
        Dialog dialog = builder_Help.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        helpLayout.findViewById(R.id.help_View).setVisibility(View.VISIBLE);
        TextView tv_version = helpLayout.findViewById(R.id.tv_App_Version);
        TextView tv_username = helpLayout.findViewById(R.id.tv_userName);
        TextView tv_password = helpLayout.findViewById(R.id.tv_password);
        TextView tv_macAddress = helpLayout.findViewById(R.id.tv_macAddress);
        TextView tv_Date = helpLayout.findViewById(R.id.tv_Date);
        TextView tv_OSVersion = helpLayout.findViewById(R.id.tv_OS_Version);
        TextView tv_device = helpLayout.findViewById(R.id.tv_device);
        TextView tv_activeCode = helpLayout.findViewById(R.id.tv_activationCode);


        // The version label is a fixed string, not read from the package.
        tv_version.setText("1.2.0");


        String activeCode = sessionManager.getActiveCode();
        // Accounts without an activation code (null or empty) show user name and password and hide
        // the MAC row; accounts with a code show the activation layout with the code and the
        // cached MAC address.
        if (activeCode == null || activeCode.isEmpty()) {

            LinearLayout layout_username = helpLayout.findViewById(R.id.userNameLayout);
            LinearLayout layout_password = helpLayout.findViewById(R.id.passwordLayout);
            LinearLayout layout_mac_address = helpLayout.findViewById(R.id.mac_address_layout);
            layout_username.setVisibility(View.VISIBLE);
            layout_password.setVisibility(View.VISIBLE);
            layout_mac_address.setVisibility(View.GONE);
            tv_username.setText(userName);
            tv_password.setText(password);
        } else {
            LinearLayout layout_active_code = helpLayout.findViewById(R.id.activeLayout);
            layout_active_code.setVisibility(View.VISIBLE);
            tv_activeCode.setText(sessionManager.getActiveCode());
            tv_macAddress.setText(macAddress);

        }

        String expire_timeStamp = sessionManager.getExpireDate();
        if (expire_timeStamp != null) {

            // The stored value is epoch seconds; a non-numeric string makes parseLong throw
            // NumberFormatException, which is not caught here.
            long timeStamp = Long.parseLong(expire_timeStamp);

            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            // Seconds are turned into milliseconds (86400 becomes 86400000). The default zone's
            // offset at that instant is then added before formatting, and only the date part is
            // printed, with the English locale keeping the digits Latin.
            calendar.setTimeInMillis(timeStamp * 1000L);
            calendar.add(Calendar.MILLISECOND,
                    timeZone.getOffset(calendar.getTimeInMillis()));

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
            String expire_date = formatter.format(calendar.getTime());
            tv_Date.setText(expire_date);

        }
        // Shows the model and the Android release together, e.g. "X - 13".
        String model = Build.MODEL + " - " + Build.VERSION.RELEASE;
        tv_OSVersion.setText(model);

        String device = Build.MANUFACTURER;
        tv_device.setText(device);
        // Now necessary to show the dialog

        dialog.show();


    }


    /**
     * Rounds to the nearest pixel rather than truncating: 3 dp at density 1.5 gives 4.5 + 0.5 =
     * 5.0, so the result is 5.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }


    @Override
    public void onResourceClick(File file) {
        // Called by the recordings adapter when a file is picked; plays it by its filesystem path
        // with the title "Recorder".
        PlayerExo.launchMovie(getActivity(), "Recorder", 0, file.getPath());
    }

    /**
     * Receives the changed flag once the settings dialog is dismissed.
     */
    public interface DismissListener {
        void onResult(boolean changed);
    }


}
