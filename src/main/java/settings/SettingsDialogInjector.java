/*
 * Injection entry point that the Hilt component is cast to so it can fill SettingsDialog's fields.
 */
package settings;

import com.velvenor.app.ui.newSettings.SettingsDialog;

public interface SettingsDialogInjector {
    void injectSettingsDialog(SettingsDialog settingsDialog);
}
