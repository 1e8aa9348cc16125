/*
 * Declares a single callback through which a SettingsFragment instance is handed to its
 * implementer.
 */
package app.settings;

public interface SettingsCallback {
    void injectSettingsFragment(SettingsFragment fragment);
}
