/*
 * Declares the fragment-level component contract. It merges the fragment and dialog injector
 * interfaces with Hilt's fragment component and view model factory entry point.
 * FragmentComponentImpl implements it.
 */
package app.hilt;

import favorites.ui.FavoriteDialogInjector;
import app.settings.SettingsCallback;
import ui.lastupdates.LastUpdatesInjector;
import app.ui.livesearch.LiveSearchInjector;
import settings.SettingsDialogInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FavoriteDialogInjector, SettingsCallback, LastUpdatesInjector, LiveSearchInjector, SettingsDialogInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
