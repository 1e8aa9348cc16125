/*
 * Sets up the contents of a settings AlertDialog when it appears, using the mode number to pick
 * one of five setups: player choice, password entry, EPG hour offset, password change, or subtitle
 * font size. Each branch finds views in the inflated dialog view and sets the window to 450 dp
 * wide with wrap-content height. It then sets the starting focus so a remote or keyboard can move
 * through the controls. Finally it attaches click listeners that share the same SettingsDialog,
 * and those listeners read and write values through its sessionManager preferences.
 */
package settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.ChangePasswordListener;

import com.maxottactive.app.R;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import favorites.ui.DialogCancelListener;
import favorites.ui.DialogConfirmListener;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch of onShow that runs. Values 0 to 3 have their own cases, and every other
     * value falls through to the subtitle font-size setup.
     */
    public final int mode;
    public final SettingsDialog settingsDialog;
    public final View dialogView;
    public final AlertDialog dialog;

    /**
     * Only stores the references; no view is touched until the dialog is shown.
     */
    public DialogShowListener(SettingsDialog settingsDialog, View dialogView, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settingsDialog = settingsDialog;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0:
                SettingsDialog settingsDialog = this.settingsDialog;
                View dialogView = this.dialogView;
                AlertDialog d = this.dialog;
                final int i = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog);
                final LinearLayout vlc = dialogView.findViewById(R.id.tv_vlc);
                final ImageView imgVlc = dialogView.findViewById(R.id.img_vlc);
                final LinearLayout exo = dialogView.findViewById(R.id.tv_exo);
                final ImageView imgExo = dialogView.findViewById(R.id.img_exo);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so dpToPx(450) fixes the width in
                // pixels while the height follows the content.
                d.getWindow().setLayout(settingsDialog.dpToPx(450), -2);
                // Focusable in touch mode lets remote or D-pad navigation reach both rows as well
                // as taps.
                vlc.setFocusable(true);
                vlc.setFocusableInTouchMode(true);
                exo.setFocusable(true);
                exo.setFocusableInTouchMode(true);

                // A stored player type of 1 marks and focuses the exo row. Any other stored value,
                // including the 2 written by the vlc row, marks and focuses vlc.
                if (settingsDialog.sessionManager.getPlayerType() == 1) {
                    imgVlc.setVisibility(View.GONE);
                    imgExo.setVisibility(View.VISIBLE);
                    exo.requestFocus();
                } else {
                    imgVlc.setVisibility(View.VISIBLE);
                    imgExo.setVisibility(View.GONE);
                    vlc.requestFocus();
                }

                // Mode 0 on the vlc row stores player type 2 and mode 1 on the exo row stores 1,
                // which matches the check above. Each then dismisses the dialog.
                vlc.setOnClickListener(new PlayerTypeClickListener(settingsDialog, d, 0));
                exo.setOnClickListener(new PlayerTypeClickListener(settingsDialog, d, 1));
                break;
            case 1:
                SettingsDialog settingsDialog2 = this.settingsDialog;
                View dialogView2 = this.dialogView;
                AlertDialog d2 = this.dialog;
                final int i2 = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog2);
                final EditText etPass = dialogView2.findViewById(R.id.et_pass);
                final TextView cancel = dialogView2.findViewById(R.id.tv_close);
                final TextView confirmPass = dialogView2.findViewById(R.id.tv_ok);
                // Focus starts in the password field so typing can begin at once.
                etPass.requestFocus();

                d2.getWindow().setLayout(settingsDialog2.dpToPx(450), -2);
                cancel.setFocusable(true);
                cancel.setFocusableInTouchMode(true);
                confirmPass.setFocusable(true);
                confirmPass.setFocusableInTouchMode(true);
                // The confirm listener receives the password field and the dialog so it can act on
                // the typed text.
                confirmPass.setOnClickListener(new DialogConfirmListener(settingsDialog2, etPass, d2));
                // Cancel is wired with the DialogInterface passed to onShow and
                // DialogCancelListener mode 3.
                cancel.setOnClickListener(new DialogCancelListener(dialog, 3));
                break;
            case 2:
                SettingsDialog settingsDialog3 = this.settingsDialog;
                View dialogView3 = this.dialogView;
                Dialog d3 = this.dialog;
                final int i3 = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog3);
                final ImageView epg_hours_plus = dialogView3.findViewById(R.id.font_plus);
                final ImageView epg_hours_minus = dialogView3.findViewById(R.id.font_minus);
                final TextView etHours = dialogView3.findViewById(R.id.font_size);
                // The counter is seeded from the stored EPG hours because EpgHoursStepper steps
                // from this text, not from the preference.
                etHours.setText(String.valueOf(settingsDialog3.sessionManager.getEpgHours()));

                d3.getWindow().setLayout(settingsDialog3.dpToPx(450), -2);
                epg_hours_plus.setFocusable(true);
                epg_hours_plus.setFocusableInTouchMode(true);
                epg_hours_minus.setFocusable(true);
                epg_hours_minus.setFocusableInTouchMode(true);
                epg_hours_plus.requestFocus();

                // Mode 0 steps up and mode 1 steps down, and the stepper keeps the value within -6
                // to 6.
                epg_hours_plus.setOnClickListener(new EpgHoursStepper(settingsDialog3, etHours, 0));
                epg_hours_minus.setOnClickListener(new EpgHoursStepper(settingsDialog3, etHours, 1));
                break;
            // Uses the same view ids as the password prompt, but retitles the header, relabels the
            // first field as the old password and reveals the new and confirm fields.
            case 3:
                SettingsDialog settingsDialog4 = this.settingsDialog;
                View dialogView4 = this.dialogView;
                final int i4 = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog4);
                final TextView title = dialogView4.findViewById(R.id.text_header);
                final EditText etPass2 = dialogView4.findViewById(R.id.et_pass);
                final EditText etNew = dialogView4.findViewById(R.id.et_new_pass);
                final EditText etConfirm = dialogView4.findViewById(R.id.et_confirm_pass);
                final TextView cancel2 = dialogView4.findViewById(R.id.tv_close);
                final TextView confirm = dialogView4.findViewById(R.id.tv_ok);
                title.setText(settingsDialog4.requireActivity().getResources().getString(R.string.change_pass));
                etPass2.setHint(settingsDialog4.requireActivity().getResources().getString(R.string.old_password));
                etNew.setVisibility(View.VISIBLE);
                etConfirm.setVisibility(View.VISIBLE);
                etPass2.requestFocus();
                this.dialog.getWindow().setLayout(settingsDialog4.dpToPx(450), -2);

                // ChangePasswordListener receives the old, new and confirm fields plus the dialog.
                confirm.setOnClickListener(new ChangePasswordListener(settingsDialog4, etPass2, etNew, etConfirm, this.dialog));
                // Cancel here uses DialogCancelListener mode 4, unlike the mode 3 of the password
                // prompt.
                cancel2.setOnClickListener(new DialogCancelListener(dialog, 4));

                break;
            // Any mode other than 0 to 3 sets up the subtitle font-size stepper.
            default:
                SettingsDialog settingsDialog5 = this.settingsDialog;
                View dialogView5 = this.dialogView;
                Dialog d4 = this.dialog;
                final int i5 = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog5);
                final ImageView fontPlus = dialogView5.findViewById(R.id.font_plus);
                final ImageView fontMinus = dialogView5.findViewById(R.id.font_minus);
                final TextView etSize = dialogView5.findViewById(R.id.font_size);
                // The stored size is shown first because both font listeners parse this text to
                // compute the next value.
                etSize.setText(String.valueOf(settingsDialog5.sessionManager.getSubtitleFontSize()));

                d4.getWindow().setLayout(settingsDialog5.dpToPx(450), -2);
                fontPlus.setFocusable(true);
                fontPlus.setFocusableInTouchMode(true);
                fontMinus.setFocusable(true);
                fontMinus.setFocusableInTouchMode(true);
                fontPlus.requestFocus();

                // Increase accepts results below 63 and decrease accepts results above 16, so once
                // changed the size stays in the range 17 to 62.
                fontPlus.setOnClickListener(new FontSizeIncreaseListener(settingsDialog5, etSize));
                fontMinus.setOnClickListener(new FontSizeDecreaseListener(settingsDialog5, etSize));

                break;
        }
    }

}
