package app.hilt;

import favorites.ui.FavoriteDialogInjector;
import app.settings.SettingsCallback;
import ui.lastupdates.LastUpdatesInjector;
import app.ui.livesearch.LiveSearchInjector;
import settings.SettingsDialogInjector;
import viewmodel.ViewModelFactories;
import generated.GeneratedComponent;

/**
 * Gathers every fragment and dialog injector plus the view model factory entry point into one
 * component type.
 */
public abstract class FragmentComponentBase implements FavoriteDialogInjector, SettingsCallback, LastUpdatesInjector, LiveSearchInjector, SettingsDialogInjector, ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
