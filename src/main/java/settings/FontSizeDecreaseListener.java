/*
 * Lowers the subtitle font size shown in a TextView by one and saves it as "SubtitleFontSize",
 * ignoring any result of 16 or less.
 */
package settings;

import android.view.View;
import android.widget.TextView;

import com.velvenor.app.ui.newSettings.SettingsDialog;

public class FontSizeDecreaseListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;
    public final TextView fontSizeView;
    
    public FontSizeDecreaseListener(SettingsDialog dialog, TextView fontSize) {
        this.settingsDialog = dialog;
        this.fontSizeView = fontSize;
    }
    
    @Override
    public void onClick(View view) {
        final int currentSize = Integer.parseInt(this.fontSizeView.getText().toString());
        final int newSize = currentSize - 1;
        // Strict check: 17 becomes 16 and is rejected, so 17 is the smallest size this button
        // stores.
        if (newSize > 16) {
            this.settingsDialog.sessionManager.prefs.edit().putInt("SubtitleFontSize", newSize).apply();
            this.fontSizeView.setText(String.valueOf(newSize));
        }
    }
}
