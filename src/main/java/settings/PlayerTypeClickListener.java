/*
 * Saves the choice made in the player-type dialog. Mode 0 stores PlayerType 2, any other mode
 * stores 1, and then the dialog is dismissed.
 */
package settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvenor.app.ui.newSettings.SettingsDialog;

public final class PlayerTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsDialog settingsDialog;
    public final AlertDialog dialog;

    public PlayerTypeClickListener(SettingsDialog settingsDialog, AlertDialog d, int mode) {
        this.mode = mode;
        this.settingsDialog = settingsDialog;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SettingsDialog settingsDialog = this.settingsDialog;
                AlertDialog dialog = this.dialog;
                // changed is computed from the old value before the write, so it is true only when
                // the choice differs. For example, stored 1 and picking mode 0 gives true; stored
                // 2 and picking mode 0 gives false.
                settingsDialog.changed = !(settingsDialog.sessionManager.getPlayerType() == 2);
                settingsDialog.sessionManager.prefs.edit().putInt("PlayerType", 2).apply();
                dialog.dismiss();
                break;
            default:
                SettingsDialog settingsDialog2 = this.settingsDialog;
                AlertDialog dialog2 = this.dialog;
                settingsDialog2.changed = !(settingsDialog2.sessionManager.getPlayerType() == 1);
                settingsDialog2.sessionManager.prefs.edit().putInt("PlayerType", 1).apply();
                dialog2.dismiss();
                break;


        }
    }
}
