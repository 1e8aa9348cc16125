package app.settings;

/**
 * Supplies dependencies to a SettingsFragment instance.
 */
public interface SettingsCallback {
    void bind(SettingsFragment fragment);
}
