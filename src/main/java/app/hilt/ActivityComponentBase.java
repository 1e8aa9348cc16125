package app.hilt;

import liveactivity.LiveActivityInjector;

import activities.ActivityInjector;

import guide.GuideActivityInjector;

import app.movies.ui.MoviesActivityCallback;

import app.player.support.PlayerComponent;

import app.ui.base.AuthActiveInjector;
import authcoroutines.AuthCoroutinesInjector;
import favorites.FavoritesInjector;
import views.ViewInjector;
import screens.ScreenInjector;
import lists.ListInjector;
import settings.SettingsInjector;
import search.SearchActivityInjector;
import series.SeriesInjector;
import app.series.ui.SeriesInfoInjector;
import profile.ProfileInjector;
import viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import generated.GeneratedComponent;

/**
 * Gathers every activity and view injector interface into one type so a single component
 * implementation serves all activities.
 */
public abstract class ActivityComponentBase implements AuthActiveInjector, AuthCoroutinesInjector, FavoritesInjector, ViewInjector, ScreenInjector, LiveActivityInjector, ActivityInjector, ListInjector, MoviesActivityCallback, GuideActivityInjector, SettingsInjector, PlayerComponent, SearchActivityInjector, SeriesInjector, SeriesInfoInjector, ProfileInjector, ViewModelFactories.ViewModelFactoriesEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
