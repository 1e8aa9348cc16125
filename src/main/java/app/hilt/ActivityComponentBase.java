/*
 * Defines the activity-level component type. It is an abstract base that joins the per-activity
 * injector interfaces with Hilt's activity component, view model factory and fragment builder
 * entry points. One object, ActivityComponentImpl in AppComponent, serves all of these roles.
 */
package app.hilt;

import app.live.LiveZalPlayerInjector;

import app.ui.lockcategories.ActivityComponentEntryPoint;

import guide.GuideActivityInjector;

import app.movies.ui.MoviesActivityCallback;

import app.player.support.PlayerComponent;

import app.ui.base.AuthActiveInjector;
import authcoroutines.AuthCoroutinesInjector;
import favorites.FavoriteActivityBinder;
import com.velvenor.app.ui.common.LiveExoPlayerInjector;
import app.cast.player.PlayerActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import settings.SettingsInjector;
import search.SearchActivityInjector;
import series.SeriesActivityCallback;
import app.series.ui.SeriesInfoInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no body. A concrete subclass must implement every method it inherits, so adding an interface
 * here needs matching methods in ActivityComponentImpl.
 */
public abstract class ActivityComponentBase implements AuthActiveInjector, AuthCoroutinesInjector, FavoriteActivityBinder, LiveExoPlayerInjector, PlayerActivityInjector, LiveZalPlayerInjector, ActivityComponentEntryPoint, ActivityComponent, MoviesActivityCallback, GuideActivityInjector, SettingsInjector, PlayerComponent, SearchActivityInjector, SeriesActivityCallback, SeriesInfoInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
