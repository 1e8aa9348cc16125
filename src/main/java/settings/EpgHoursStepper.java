/*
 * Handles the EPG hour plus and minus buttons. It parses the number shown in the TextView and
 * steps it by one. When the result stays within -6 to 6, it stores the value under "EPG_HOURS" and
 * displays it; otherwise nothing changes.
 */
package settings;

import android.view.View;
import android.widget.TextView;

import com.velvenor.app.ui.newSettings.SettingsDialog;

import java.util.Objects;

public final class EpgHoursStepper implements View.OnClickListener {
    /**
     * 0 increments; any other value decrements.
     */
    public final int mode;
    public final SettingsDialog settingsDialog;
    public final TextView epgHoursView;

    public EpgHoursStepper(SettingsDialog settingsDialog, TextView epgHoursView, int mode) {
        this.mode = mode;
        this.settingsDialog = settingsDialog;
        this.epgHoursView = epgHoursView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SettingsDialog settingsDialog = this.settingsDialog;
                TextView epgHoursView = this.epgHoursView;
                final int i = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog);
                // The shown text is the base for the step, so it must hold an integer; other text
                // makes parseInt throw NumberFormatException. For example, a shown 6 gives 7,
                // which fails the check, so both the preference and the text stay at 6.
                final int save = Integer.parseInt(epgHoursView.getText().toString()) + 1;
                if (save <= 6) {
                    settingsDialog.sessionManager.prefs.edit().putInt("EPG_HOURS", save).apply();
                    epgHoursView.setText(String.valueOf(save));
                }
                break;
            default:
                SettingsDialog settingsDialog2 = this.settingsDialog;
                TextView epgHoursView2 = this.epgHoursView;
                final int i2 = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog2);
                final int save2 = Integer.parseInt(epgHoursView2.getText().toString()) - 1;
                // A shown -6 gives -7 and is ignored. apply writes the preference asynchronously.
                if (save2 >= -6) {
                    settingsDialog2.sessionManager.prefs.edit().putInt("EPG_HOURS", save2).apply();
                    epgHoursView2.setText(String.valueOf(save2));
                }
                break;
        }
    }

}
