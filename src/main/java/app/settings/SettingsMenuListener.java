/*
 * Carries out the settings menu entries: each instance holds the fragment and an action code fixed
 * at construction, and onClick dispatches on that code. Codes 0, 2 and 5 open dialogs whose
 * contents are set up by a DialogShowListener given mode 0, 1 or 2. Code 1 opens the app's store
 * page, 3 lists recorded videos and 4 logs out. Every other code, including 6, opens the help
 * dialog. Most dialogs choose their layout from the fragment's deviceType, and anything other than
 * "mobile" gets the TV layout.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.ui.MainViewModel;
import com.velvenor.app.ui.auth.userPass.AuthActivity;
import com.velvenor.app.ui.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class SettingsMenuListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    /**
     * Chosen in SettingsFragment.onViewCreated, one code per menu view; values outside 0 to 5 all
     * reach the help branch.
     */
    public final int action;

    public SettingsMenuListener(SettingsFragment fragment, int id) {
        action = id;
        switch (id) {
            default: {
                this.fragment = fragment;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SettingsFragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                LayoutInflater inflater = LayoutInflater.from(item.requireActivity());
                // A null deviceType, as before onCreateView has run, also gets the TV layout.
                View layout = Objects.equals(item.deviceType, "mobile") ? inflater.inflate(R.layout.dialog_change_pass_phone, null) : inflater.inflate(R.layout.dialog_change_pass_tv, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(item.requireActivity());
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                // Registered before show() because the show event fires during that call; mode 0
                // here versus 1 in the lock-category branch is the only difference between the two
                // dialogs.
                dialog.setOnShowListener(new DialogShowListener(layout, item, dialog, 0));
                dialog.show();
                return;
            }
            case 1: {
                Fragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                String packageName = item.requireActivity().getPackageName();
                try {
                    // Tries the store app first through a market URI; if no activity handles it,
                    // startActivity throws ActivityNotFoundException and the Google Play web page
                    // is opened instead.
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    item.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    item.startActivity(webIntent);
                }
                return;
            }
            case 2: {
                SettingsFragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                LayoutInflater inflater = LayoutInflater.from(item.requireActivity());
                View layout = Objects.equals(item.deviceType, "mobile") ? inflater.inflate(R.layout.dialog_change_pass_phone, null) : inflater.inflate(R.layout.dialog_change_pass_tv, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(item.requireActivity());
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener(layout, item, dialog, 1));
                dialog.show();
                return;
            }
            case 3: {
                SettingsFragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                // Scans the folder once to decide whether to show the dialog and again below to
                // fill the adapter, so the rows shown come from the second scan.
                if (!((ArrayList) item.getRecordedVideos()).isEmpty()) {

                    LayoutInflater inflater = LayoutInflater.from(item.getActivity());
                    View layout = Objects.equals(item.deviceType, "mobile") ? inflater.inflate(R.layout.recordes_layout_phone, null) : inflater.inflate(R.layout.recordes_layout_tv, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(item.requireActivity());
                    builder.setView(layout);

                    AlertDialog dialog = builder.create();

                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    // A transparent window background hides the default dialog frame, leaving only
                    // what the inflated layout draws.
                    window.setBackgroundDrawableResource(android.R.color.transparent);

                    View recordsView = layout.findViewById(R.id.rv_Records);
                    RecyclerView recyclerView = (RecyclerView) recordsView;
                    // Kept on the fragment, which is also passed as the record listener, so clicks
                    // in the list reach SettingsFragment.onRecordClick.
                    item.recordsAdapter = new RecordsAdapter((List) item.getRecordedVideos(), item.requireActivity(), item);
                    recyclerView.setAdapter(item.recordsAdapter);
                    RecyclerView.Adapter adapter = item.recordsAdapter;
                    Objects.requireNonNull(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(item.getActivity(), "Empty Recorded Videos", 0).show();
                }
                return;
            }
            case 4: {
                Fragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                // Requires the host to be a HomeActivity; getActivity returns null once the
                // fragment is detached, and then nothing is cleared.
                HomeActivity homeActivity = (HomeActivity) item.getActivity();
                if (homeActivity != null) {
                    // Clears the stored preferences first, then each cached table in turn, before
                    // moving to the login screen.
                    homeActivity.getHelper().clear();
                    MainViewModel mainViewModel = (MainViewModel) homeActivity.viewModelLazy.getValue();

                    mainViewModel.database.clearLiveStreams();

                    mainViewModel.database.clearMovies();

                    mainViewModel.database.clearSeries();

                    mainViewModel.database.clearCategories();

                    mainViewModel.database.clearFavorites();

                    mainViewModel.database.clearRecents();
                    homeActivity.startActivity(new Intent(homeActivity, (Class<?>) AuthActivity.class));
                    // finish() removes HomeActivity from the back stack, so Back from AuthActivity
                    // does not return to the logged-out home screen.
                    homeActivity.finish();
                }
                return;
            }
            case 5: {
                SettingsFragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;
                // Uses one layout for both device types, unlike the other dialogs here.
                final View layout = LayoutInflater.from(item.getActivity()).inflate(R.layout.dialog_change_player, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(item.requireActivity());
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener(layout, item, dialog, 2));
                dialog.show();
                return;
            }
            default: {
                SettingsFragment item = this.fragment;
                int i = SettingsFragment.DEFAULT_FLAG;

                LayoutInflater inflater = LayoutInflater.from(item.requireActivity());
                View layout = Objects.equals(item.deviceType, "mobile") ? inflater.inflate(R.layout.help_layout_phone, null) : inflater.inflate(R.layout.help_layout_tv, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(item.requireActivity());
                builder.setView(layout);
                AlertDialog dialog = builder.create();

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                layout.findViewById(R.id.help_View).setVisibility(View.VISIBLE);

                View appVersionView = layout.findViewById(R.id.tv_App_Version);
                TextView appVersionText = (TextView) appVersionView;
                View userNameView = layout.findViewById(R.id.tv_userName);
                TextView userNameText = (TextView) userNameView;
                View passwordView = layout.findViewById(R.id.tv_password);
                View macAddressView = layout.findViewById(R.id.tv_macAddress);
                TextView macAddressText = (TextView) macAddressView;
                View dateView = layout.findViewById(R.id.tv_Date);
                TextView dateText = (TextView) dateView;
                View osVersionView = layout.findViewById(R.id.tv_OS_Version);
                TextView osVersionText = (TextView) osVersionView;
                View deviceView = layout.findViewById(R.id.tv_device);
                TextView deviceText = (TextView) deviceView;
                View activationCodeView = layout.findViewById(R.id.tv_activationCode);
                TextView activationCodeText = (TextView) activationCodeView;
                appVersionText.setText("1.2.0");
                userNameText.setText(item.userName);
                ((TextView) passwordView).setText(item.password);
                macAddressText.setText(null);
                // The activation-code field shows the stored user name, read fresh from the helper
                // rather than from the userName captured at view creation.
                activationCodeText.setText(item.getHelper().getUserName());
                // getExpireDate must yield a decimal number of seconds; any other string form,
                // including "null", makes parseLong throw NumberFormatException.
                String mDate = String.valueOf(item.getHelper().getExpireDate());
                long epoch = Long.parseLong(mDate);

                Calendar expCalendar = Calendar.getInstance();
                TimeZone tz = TimeZone.getDefault();

                // expiry is stored in seconds; shift it into the local time zone
                expCalendar.setTimeInMillis(epoch * 1000);
                // For a stored 86400 the calendar holds 86,400,000 ms; in a zone two hours ahead
                // of UTC, getOffset returns 7,200,000, and that amount is added before formatting.
                int offset = tz.getOffset(expCalendar.getTimeInMillis());
                expCalendar.add(Calendar.MILLISECOND, offset);
                // The English locale keeps the digits in the formatted date ASCII whatever the
                // device language.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                dateText.setText(sdf.format(expCalendar.getTime()));
                // The OS field shows the device model and Android release, while the device field
                // shows the manufacturer.
                osVersionText.setText(Build.MODEL + " - " + Build.VERSION.RELEASE);
                deviceText.setText(Build.MANUFACTURER);
                dialog.show();
                return;
            }
        }
    }
}
