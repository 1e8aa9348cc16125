package settings;

import com.velvenor.app.ui.home.HomeActivity;

/**
 * Cast target for the generated component so the home screen, which holds the settings page, can
 * request its own injection.
 */
public interface SettingsInjector {
    /**
     * Implemented by the generated component. The home screen passes itself to have its fields
     * set.
     */
    void injectHomeActivity(HomeActivity homeActivity);
}
