/*
 * Builds and wires the app's dependency graph. An application-level component holds singletons
 * created on first use: database, DAO, preferences, HTTP client, Retrofit and API service. Nested
 * components handle the narrower scopes. Control flows from retainedComponentBuilder through
 * ServiceBuilderImpl to ActivityRetainedComponentImpl, then through ActivityBuilderImpl to
 * ActivityComponentImpl, then through FragmentBuilderImpl to FragmentComponentImpl; view models
 * come from ViewModelBuilderImpl, ViewModelComponentImpl and SwitchingProvider. Each nested
 * component keeps the AppComponent and reads shared objects through its getters, so all scopes see
 * the same singleton instances. Repositories and view models are built fresh on each request.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import java.util.HashMap;

import com.velvenor.app.MyApp;
import com.velvenor.app.data.storage.local.db.AppDB;
import com.velvenor.app.ui.MainViewModel;
import com.velvenor.app.ui.TrailerViewModel;
import com.velvenor.app.ui.auth.active.AuthActiveActivity;
import com.velvenor.app.ui.auth.active.AuthActiveViewModel;
import com.velvenor.app.ui.auth.userPass.AuthActivity;
import com.velvenor.app.ui.auth.userPass.AuthViewModel;
import com.velvenor.app.ui.favourites.FavoriteActivity;
import com.velvenor.app.ui.favourites.FavoriteViewModel;
import com.velvenor.app.ui.guide.GuideActivity;
import com.velvenor.app.ui.home.HomeActivity;
import com.velvenor.app.ui.home.updates.LastUpdatesViewModel;
import com.velvenor.app.ui.live.LiveZalPlayer;
import com.velvenor.app.ui.liveExo.LiveExoPlayer;
import com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import com.velvenor.app.ui.lockCategories.LockCategoriesViewModel;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.movies.MoviesViewModel;
import com.velvenor.app.ui.movies.info.MoviesInfoActivity;
import com.velvenor.app.ui.newLive.LiveViewModel;
import com.velvenor.app.ui.newSettings.SettingsDialog;
import com.velvenor.app.ui.newSettings.SettingsViewModel;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchViewModel;
import com.velvenor.app.ui.series.SeriesActivity;
import com.velvenor.app.ui.series.SeriesViewModel;
import com.velvenor.app.ui.series.info.SeriesInfoActivity;
import com.velvenor.app.ui.vlcPlayer.PlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import appcontext.ApplicationContextModule;
import scoping.Uninitialized;
import scoping.ValueCache;
import modules.AppModule;
import modules.NetworkModule;
import modules.RetrofitModule;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.prefs.AppPrefs;
import app.data.dao.ContentDao;
import app.network2.ApiService;
import app.live.channel.RepositoryHolder;
import app.repository.AuthRepo;
import app.repository.DbAccess;
import app.repository.HomeRepo;
import app.repository.LiveRepo;
import app.repository.MoviesInfoRepo;
import app.repository.MoviesRepo;
import app.repository.SeriesEpisodesRepo;
import app.repository.SeriesRepo;
import favorites.ui.FavoriteCategoryDialogFragment;
import app.settings.SettingsFragment;
import ui.lastupdates.LastUpdatesFragment;
import app.ui.livesearch.LiveSearchDialogFragment;

/**
 * Root component, built by BaseHiltApplication's component supplier. There is one set of
 * singletons per AppComponent instance, reached by the nested classes through the reference they
 * are given.
 */
public final class AppComponent extends AppComponentBase {
  /**
   * Reference to this instance, handed to the builder created in retainedComponentBuilder.
   */
  public final AppComponent self = this;

  /**
   * Holds an Uninitialized sentinel until getCache first runs, then the AppPrefs. The field is
   * typed Object so it can hold either, and volatile so the unlocked first read in the getter sees
   * either the sentinel or a fully built value.
   */
  public volatile Object cache = new Uninitialized();

  /**
   * Sentinel, then the AppDB built by getDatabase.
   */
  public volatile Object database = new Uninitialized();

  /**
   * Sentinel, then the ContentDao taken from the database by getDao.
   */
  public volatile Object dao = new Uninitialized();

  /**
   * Sentinel, then the OkHttpClient, which only getRetrofit uses.
   */
  public volatile Object okHttp = new Uninitialized();

  /**
   * Sentinel, then the Retrofit instance built over the shared client.
   */
  public volatile Object retrofit = new Uninitialized();

  /**
   * Sentinel, then the ApiService that getRepository creates from Retrofit.
   */
  public volatile Object repository = new Uninitialized();

  /**
   * Supplies the application context from which the database, the preferences and the view model
   * factory's Application are obtained.
   */
  public final ApplicationContextModule appModule;

  public AppComponent(ApplicationContextModule appModule) {
    super();

    this.appModule = appModule;
  }

  /**
   * Assigns nothing, so calling it from BaseHiltApplication.onCreate has no effect beyond the
   * component lookup made just before it.
   */
  @Override
  public void inject(MyApp myApp) {
  }

  /**
   * Returns a new builder on each call. Every retained component it builds is separate but still
   * uses this component's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ServiceBuilderImpl(self);
  }

  // Each singleton below is created once, guarded by a double-checked lock on its sentinel.
  public final AppDB getDatabase() {
    // Reads the volatile field once into a local, so the check and the return use the same value.
    Object local = database;
    // Work is needed only while the sentinel is present; once the database is stored, callers
    // return it without locking.
    if (local instanceof Uninitialized) {
      // Locks on the sentinel object itself, so each field has its own lock. Threads racing on the
      // first call wait for each other here.
      synchronized (local) {
        // Re-reads under the lock, so a thread that waited finds the value another thread stored
        // and does not open a second database.
        local = database;
        if (local instanceof Uninitialized) {
          Context context = appModule.applicationContext;
          // Throws NullPointerException with this message if the module holds no context, before
          // any database is created.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          local = AppModule.provideDatabase(context);
          ValueCache.set(this.database, local);
          // Stored only after the build returns. If provideDatabase throws, the sentinel stays and
          // a later call tries again.
          database = local;
        }
      }
    }
    return (AppDB) local;
  }

  /**
   * Static so nested components can pass the AppComponent they hold; uses the same pattern as
   * getDatabase. Example: the first call finds the sentinel, takes this lock, and calls
   * getDatabase, which may build the database under its own lock while this one is still held. It
   * then stores the DAO, and later calls return it without locking.
   */
  public static ContentDao getDao(AppComponent component) {
    Object local1 = component.dao;
    if (local1 instanceof Uninitialized) {
      synchronized (local1) {
        local1 = component.dao;
        if (local1 instanceof Uninitialized) {
          AppDB db = component.getDatabase();
          local1 = db.contentDao();
          // Checks the DAO returned by the database. A null DAO throws and leaves the field as the
          // sentinel, so the next call retries.
          Objects.requireNonNull(local1, "Cannot return null from a non-@Nullable @Provides method");
          ValueCache.set(component.dao, local1);
          component.dao = local1;
        }
      }
    }
    return (ContentDao) local1;
  }

  /**
   * Same pattern, building AppPrefs directly from the application context. The activities and
   * fragments injected below all receive this single instance.
   */
  public static AppPrefs getCache(AppComponent component) {
    Object local2 = component.cache;
    if (local2 instanceof Uninitialized) {
      synchronized (local2) {
        local2 = component.cache;
        if (local2 instanceof Uninitialized) {
          Context context = component.appModule.applicationContext;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // Built from the context alone, so unlike getDao it does not depend on any other
          // singleton here.
          local2 = new AppPrefs(context);
          ValueCache.set(component.cache, local2);
          component.cache = local2;
        }
      }
    }
    return (AppPrefs) local2;
  }

  /**
   * Private, and called only from inside getRetrofit's lock, so the client is created the first
   * time Retrofit is needed.
   */
  private OkHttpClient getOkHttp() {
    Object local3 = okHttp;
    if (local3 instanceof Uninitialized) {
      synchronized (local3) {
        local3 = okHttp;
        if (local3 instanceof Uninitialized) {
          local3 = AppModule.provideOkHttp();
          ValueCache.set(this.okHttp, local3);
          okHttp = local3;
        }
      }
    }
    return (OkHttpClient) local3;
  }

  /**
   * Same pattern. The client's lock may be taken while this one is held.
   */
  public final Retrofit getRetrofit() {
    Object local4 = retrofit;
    if (local4 instanceof Uninitialized) {
      synchronized (local4) {
        local4 = retrofit;
        if (local4 instanceof Uninitialized) {
          // Passes in the shared client, so every Retrofit call made through this component goes
          // through one OkHttpClient.
          local4 = RetrofitModule.provideRetrofit(getOkHttp());
          ValueCache.set(this.retrofit, local4);
          retrofit = local4;
        }
      }
    }
    return (Retrofit) local4;
  }

  /**
   * Returns the ApiService built from Retrofit. A first call takes this lock, then Retrofit's,
   * then the client's, creating whichever objects are still sentinels. Later calls return the
   * stored service without locking.
   */
  public static ApiService getRepository(AppComponent component) {
    Object local5 = component.repository;
    if (local5 instanceof Uninitialized) {
      synchronized (local5) {
        local5 = component.repository;
        if (local5 instanceof Uninitialized) {
          local5 = NetworkModule.provideApiService(component.getRetrofit());
          ValueCache.set(component.repository, local5);
          component.repository = local5;
        }
      }
    }
    return (ApiService) local5;
  }

  /**
   * Retained-scope component. It holds the AppComponent plus its own lifecycle object, created on
   * first use, and hands out activity components that share both.
   */
  public static final class ActivityRetainedComponentImpl extends ServiceComponentBase {
    public final ActivityRetainedComponentImpl self = this;

    /**
     * Sentinel until getActivityRetainedLifecycle first runs, then the lifecycle object; each
     * retained component has its own.
     */
    public volatile Object savedStateHolder = new Uninitialized();

    public final AppComponent appComponent;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
      super();

      this.appComponent = appComponent;
    }

    /**
     * Same double-checked pattern as AppComponent's getters, scoped to this instance, so repeated
     * calls on one retained component return the same lifecycle object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = savedStateHolder;
      if (local instanceof Uninitialized) {
        synchronized (local) {
          local = savedStateHolder;
          if (local instanceof Uninitialized) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            ValueCache.set(this.savedStateHolder, local);
            savedStateHolder = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilderImpl(appComponent, self, null);
    }

    /**
     * View-model scope. It gives the Hilt factory a map from class name to provider, and builds
     * repositories on demand from the app's singletons.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
      /**
       * Each provider field stays null until its getter first runs, then holds a SwitchingProvider
       * whose id selects the view model. The fields are volatile, so a stored provider is visible
       * to other threads.
       */
      public volatile Provider<AuthActiveViewModel> authActiveViewModelProvider;

      public volatile Provider<AuthViewModel> authViewModelProvider;

      public volatile Provider<FavoriteViewModel> favoriteViewModelProvider;

      public volatile Provider<LastUpdatesViewModel> lastUpdatesViewModelProvider;

      public volatile Provider<LiveExoPlayerViewModel> liveExoPlayerViewModelProvider;

      public volatile Provider<LiveViewModel> liveViewModelProvider;

      public volatile Provider<LockCategoriesViewModel> lockCategoriesViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<MoviesViewModel> moviesViewModelProvider;

      public volatile Provider<SearchViewModel> searchViewModelProvider;

      public volatile Provider<SeriesViewModel> seriesViewModelProvider;

      public volatile Provider<SettingsViewModel> settingsViewModelProvider;

      public volatile Provider<TrailerViewModel> trailerViewModelProvider;

      public final ViewModelComponentImpl self = this;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public ViewModelComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        super();

        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      // Maps each view model class name to its lazily created provider.
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // An anonymous object wraps a map sized for the 13 entries added below. The keys must
        // match getViewModelKeys in ActivityComponentImpl name for name.
        var builder = new Object() { final Map<String, Provider<ViewModel>> e = new HashMap<>(13); };
        ((Map) builder.e).put("com.velvenor.app.ui.auth.active.AuthActiveViewModel", getAuthActiveViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.auth.userPass.AuthViewModel", getAuthViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.favourites.FavoriteViewModel", getFavoriteViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.home.updates.LastUpdatesViewModel", getLastUpdatesViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel", getLiveExoPlayerViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.newLive.LiveViewModel", getLiveViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.lockCategories.LockCategoriesViewModel", getLockCategoriesViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.MainViewModel", getMainViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.movies.MoviesViewModel", getMoviesViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.search.SearchViewModel", getSearchViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.series.SeriesViewModel", getSeriesViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.newSettings.SettingsViewModel", getSettingsViewModelProvider());
        ((Map) builder.e).put("com.velvenor.app.ui.TrailerViewModel", getTrailerViewModelProvider());
        // Builds a new read-only map on each call; callers cannot add entries. With 13 entries the
        // non-empty branch is the one taken.
        return builder.e.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.e);
      }

      /**
       * Builds a new HomeRepo on each call from the three app singletons. Each view model that
       * calls it gets its own repository, but all share one ApiService, AppPrefs and ContentDao.
       */
      public final HomeRepo getSavedStateFactory() {
        return new HomeRepo(AppComponent.getRepository(appComponent), AppComponent.getCache(appComponent), AppComponent.getDao(appComponent));
      }

      /**
       * Like getSavedStateFactory, but builds a new LiveRepo on each call.
       */
      public final LiveRepo getRepositoryFactory() {
        return new LiveRepo(AppComponent.getRepository(appComponent), AppComponent.getCache(appComponent), AppComponent.getDao(appComponent));
      }

      /**
       * Like getSavedStateFactory, but builds a new MoviesRepo on each call.
       */
      public final MoviesRepo getNavigationFactory() {
        return new MoviesRepo(AppComponent.getRepository(appComponent), AppComponent.getCache(appComponent), AppComponent.getDao(appComponent));
      }

      /**
       * Like getSavedStateFactory, but builds a new SeriesRepo on each call.
       */
      public final SeriesRepo getUseCaseFactory() {
        return new SeriesRepo(AppComponent.getRepository(appComponent), AppComponent.getCache(appComponent), AppComponent.getDao(appComponent));
      }

      /**
       * Creates the provider on the first call and reuses it afterwards. The null check takes no
       * lock, but a provider holds only the component and its id, so one made by a racing call
       * builds the same view model.
       */
      private Provider<AuthActiveViewModel> getAuthActiveViewModelProvider() {
        Provider<AuthActiveViewModel> local = authActiveViewModelProvider;
        if (local == null) {
          // Id 0 selects the AuthActiveViewModel case in SwitchingProvider.get. The getters below
          // each pass their own id from 1 to 12, in the same order as the map keys.
          local = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 0);
          authActiveViewModelProvider = local;
        }
        return (Provider<AuthActiveViewModel>) local;
      }

      private Provider<AuthViewModel> getAuthViewModelProvider() {
        Provider<AuthViewModel> local1 = authViewModelProvider;
        if (local1 == null) {
          local1 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 1);
          authViewModelProvider = local1;
        }
        return (Provider<AuthViewModel>) local1;
      }

      private Provider<FavoriteViewModel> getFavoriteViewModelProvider() {
        Provider<FavoriteViewModel> local2 = favoriteViewModelProvider;
        if (local2 == null) {
          local2 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 2);
          favoriteViewModelProvider = local2;
        }
        return (Provider<FavoriteViewModel>) local2;
      }

      private Provider<LastUpdatesViewModel> getLastUpdatesViewModelProvider() {
        Provider<LastUpdatesViewModel> local3 = lastUpdatesViewModelProvider;
        if (local3 == null) {
          local3 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 3);
          lastUpdatesViewModelProvider = local3;
        }
        return (Provider<LastUpdatesViewModel>) local3;
      }

      private Provider<LiveExoPlayerViewModel> getLiveExoPlayerViewModelProvider() {
        Provider<LiveExoPlayerViewModel> local4 = liveExoPlayerViewModelProvider;
        if (local4 == null) {
          local4 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 4);
          liveExoPlayerViewModelProvider = local4;
        }
        return (Provider<LiveExoPlayerViewModel>) local4;
      }

      private Provider<LiveViewModel> getLiveViewModelProvider() {
        Provider<LiveViewModel> local5 = liveViewModelProvider;
        if (local5 == null) {
          local5 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 5);
          liveViewModelProvider = local5;
        }
        return (Provider<LiveViewModel>) local5;
      }

      private Provider<LockCategoriesViewModel> getLockCategoriesViewModelProvider() {
        Provider<LockCategoriesViewModel> local6 = lockCategoriesViewModelProvider;
        if (local6 == null) {
          local6 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 6);
          lockCategoriesViewModelProvider = local6;
        }
        return (Provider<LockCategoriesViewModel>) local6;
      }

      private Provider<MainViewModel> getMainViewModelProvider() {
        Provider<MainViewModel> local7 = mainViewModelProvider;
        if (local7 == null) {
          local7 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 7);
          mainViewModelProvider = local7;
        }
        return (Provider<MainViewModel>) local7;
      }

      /**
       * Example: the MoviesViewModel key maps here, and id 8 selects case 8. That case builds a
       * MoviesViewModel with new MoviesRepo, MoviesInfoRepo and HomeRepo instances plus the shared
       * ContentDao.
       */
      private Provider<MoviesViewModel> getMoviesViewModelProvider() {
        Provider<MoviesViewModel> local8 = moviesViewModelProvider;
        if (local8 == null) {
          local8 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 8);
          moviesViewModelProvider = local8;
        }
        return (Provider<MoviesViewModel>) local8;
      }

      private Provider<SearchViewModel> getSearchViewModelProvider() {
        Provider<SearchViewModel> local9 = searchViewModelProvider;
        if (local9 == null) {
          local9 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 9);
          searchViewModelProvider = local9;
        }
        return (Provider<SearchViewModel>) local9;
      }

      private Provider<SeriesViewModel> getSeriesViewModelProvider() {
        Provider<SeriesViewModel> local10 = seriesViewModelProvider;
        if (local10 == null) {
          local10 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 10);
          seriesViewModelProvider = local10;
        }
        return (Provider<SeriesViewModel>) local10;
      }

      private Provider<SettingsViewModel> getSettingsViewModelProvider() {
        Provider<SettingsViewModel> local11 = settingsViewModelProvider;
        if (local11 == null) {
          local11 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 11);
          settingsViewModelProvider = local11;
        }
        return (Provider<SettingsViewModel>) local11;
      }

      private Provider<TrailerViewModel> getTrailerViewModelProvider() {
        Provider<TrailerViewModel> local12 = trailerViewModelProvider;
        if (local12 == null) {
          local12 = new SwitchingProvider<>(appComponent, activityRetainedComponent, self, 12);
          trailerViewModelProvider = local12;
        }
        return (Provider<TrailerViewModel>) local12;
      }

      /**
       * Picks what to build by its id, so one class serves all 13 view models. It keeps only the
       * view model component and the id; the other constructor arguments are not stored.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        public final ViewModelComponentImpl viewModelComponent;

        /**
         * Set at construction and must be one of the case labels 0 to 12 in get.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ViewModelComponentImpl viewModelComponent, int id) {
          this.viewModelComponent = viewModelComponent;
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Nothing is cached here, so each get call returns a new view model with freshly built
          // repositories around the shared singletons.
          switch (id) {
            case 0: // com.velvenor.app.ui.auth.active.AuthActiveViewModel 
            // AuthRepo is built around the shared ApiService. Ids 0 and 1 take the same kinds of
            // arguments, but each view model gets its own AuthRepo.
            return (T) new AuthActiveViewModel(new AuthRepo(AppComponent.getRepository(viewModelComponent.appComponent)), AppComponent.getCache(viewModelComponent.appComponent));

            case 1: // com.velvenor.app.ui.auth.userPass.AuthViewModel 
            return (T) new AuthViewModel(new AuthRepo(AppComponent.getRepository(viewModelComponent.appComponent)), AppComponent.getCache(viewModelComponent.appComponent));

            case 2: // com.velvenor.app.ui.favourites.FavoriteViewModel 
            // DbAccess receives the DAO and 0 here, while SearchViewModel (id 9) passes 1.
            // FavoriteViewModel also gets the DAO directly.
            return (T) new FavoriteViewModel(new DbAccess(AppComponent.getDao(viewModelComponent.appComponent), 0), AppComponent.getDao(viewModelComponent.appComponent));

            case 3: // com.velvenor.app.ui.home.updates.LastUpdatesViewModel 
            return (T) new LastUpdatesViewModel(viewModelComponent.getSavedStateFactory());

            case 4: // com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel 
            return (T) new LiveExoPlayerViewModel(viewModelComponent.getRepositoryFactory(), AppComponent.getDao(viewModelComponent.appComponent));

            case 5: // com.velvenor.app.ui.newLive.LiveViewModel 
            // Gets the prefs and DAO both directly and inside a new RepositoryHolder, plus a new
            // HomeRepo and LiveRepo.
            return (T) new LiveViewModel(AppComponent.getCache(viewModelComponent.appComponent), AppComponent.getDao(viewModelComponent.appComponent), new RepositoryHolder(AppComponent.getCache(viewModelComponent.appComponent), AppComponent.getDao(viewModelComponent.appComponent), AppComponent.getRepository(viewModelComponent.appComponent)), viewModelComponent.getSavedStateFactory(), viewModelComponent.getRepositoryFactory());

            case 6: // com.velvenor.app.ui.lockCategories.LockCategoriesViewModel 
            return (T) new LockCategoriesViewModel(AppComponent.getDao(viewModelComponent.appComponent));

            case 7: // com.velvenor.app.ui.MainViewModel 
            // Gets one new repository of each of the four kinds, plus the DAO.
            return (T) new MainViewModel(viewModelComponent.getSavedStateFactory(), viewModelComponent.getNavigationFactory(), viewModelComponent.getUseCaseFactory(), viewModelComponent.getRepositoryFactory(), AppComponent.getDao(viewModelComponent.appComponent));

            case 8: // com.velvenor.app.ui.movies.MoviesViewModel 
            return (T) new MoviesViewModel(viewModelComponent.getNavigationFactory(), new MoviesInfoRepo(AppComponent.getRepository(viewModelComponent.appComponent), AppComponent.getCache(viewModelComponent.appComponent), AppComponent.getDao(viewModelComponent.appComponent)), viewModelComponent.getSavedStateFactory(), AppComponent.getDao(viewModelComponent.appComponent));

            case 9: // com.velvenor.app.ui.search.SearchViewModel 
            return (T) new SearchViewModel(new DbAccess(AppComponent.getDao(viewModelComponent.appComponent), 1), viewModelComponent.getSavedStateFactory(), AppComponent.getDao(viewModelComponent.appComponent));

            case 10: // com.velvenor.app.ui.series.SeriesViewModel 
            return (T) new SeriesViewModel(viewModelComponent.getUseCaseFactory(), new SeriesEpisodesRepo(AppComponent.getRepository(viewModelComponent.appComponent), AppComponent.getCache(viewModelComponent.appComponent), AppComponent.getDao(viewModelComponent.appComponent)), viewModelComponent.getSavedStateFactory(), AppComponent.getDao(viewModelComponent.appComponent));

            case 11: // com.velvenor.app.ui.newSettings.SettingsViewModel 
            return (T) new SettingsViewModel(AppComponent.getDao(viewModelComponent.appComponent));

            case 12: // com.velvenor.app.ui.TrailerViewModel 
            return (T) new TrailerViewModel(viewModelComponent.getSavedStateFactory());

            // An id outside 0 to 12 fails here, with the id as the error's message.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Builds view model components. savedStateHandle is meant to be set before build, and build
     * passes along whatever was stored, null if nothing was.
     */
    public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public ViewModelBuilderImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle);
      }
    }

    /**
     * Collects the activity before build; build does not check that one was set.
     */
    public static final class ActivityBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public ActivityBuilderImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, Object unused) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ActivityBuilderImpl activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
      }
    }

    /**
     * Activity-scope component. Its inject methods assign app singletons into activity fields, and
     * it builds fragment components and the view model factory.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
      public final ActivityComponentImpl self = this;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public ActivityComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
        super();

        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public void injectAuthActiveActivity(AuthActiveActivity authActiveActivity) {
        // Sets the shared AppPrefs into the activity. The inject methods below do the same for
        // their own activities, some under other field names such as helper, preferences,
        // appSettings or account.
        authActiveActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectAuthActivity(AuthActivity authActivity) {
        authActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectSeriesInfoActivity(SeriesInfoActivity seriesInfoActivity) {
        seriesInfoActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      /**
       * Assigns nothing; this activity gets no fields from this component.
       */
      @Override
      public void injectLockCategoriesActivity(
          LockCategoriesActivity lockCategoriesActivity) {
      }

      @Override
      public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
        favoriteActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectLiveExoPlayer(LiveExoPlayer liveExoPlayer) {
        liveExoPlayer.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectSearchActivity(SearchActivity searchActivity) {
        searchActivity.helper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectMoviesInfoActivity(MoviesInfoActivity moviesInfoActivity) {
        moviesInfoActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.helper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectMoviesActivity(MoviesActivity moviesActivity) {
        moviesActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectLiveZalPlayer(LiveZalPlayer liveZalPlayer) {
        liveZalPlayer.preferences = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectPlayerActivity(PlayerActivity playerActivity) {
        // Both the DAO and the preferences are the shared singletons.
        playerActivity.contentDao = AppComponent.getDao(appComponent);
        playerActivity.prefs = AppComponent.getCache(appComponent);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each fragment builder keeps this activity component, so fragments can reach its view
        // model factory.
        return new FragmentBuilderImpl(appComponent, activityRetainedComponent, self);
      }

      @Override
      public void injectSeriesActivity(SeriesActivity seriesActivity) {
        seriesActivity.preferencesHelper = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectGuideActivity(GuideActivity guideActivity) {
        guideActivity.appSettings = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectPlayerExo(PlayerExo playerExo) {
        // Receives the shared DAO in a field named repository, alongside the preferences on the
        // next line.
        playerExo.repository = AppComponent.getDao(appComponent);
        playerExo.appPreferences = AppComponent.getCache(appComponent);
      }

      @Override
      public void injectNewGuideActivity(NewGuideActivity guideActivity) {
        guideActivity.account = AppComponent.getCache(appComponent);
      }

      /**
       * Builds a new factory on each call from the Application, the view model key set and a fresh
       * ViewModelBuilderImpl. Fragments reach this same method through FragmentComponentImpl.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Casts the result of getApplicationContext to Application. A null module context throws
        // NullPointerException here, before the check below runs.
        Application applicationContext = (Application) appComponent.appModule.applicationContext.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        // The key set decides which view model classes this factory handles. Each one is then
        // built through the view model component that the new builder creates.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, getViewModelKeys(), new ViewModelBuilderImpl(appComponent, activityRetainedComponent));
      }

      /**
       * Lists the same 13 names used as keys in getHiltViewModelMap; a name added to one must be
       * added to the other.
       */
      private Set<String> getViewModelKeys() {
        ArrayList<String> list = new ArrayList<>(13);
        list.add("com.velvenor.app.ui.auth.active.AuthActiveViewModel");
        list.add("com.velvenor.app.ui.auth.userPass.AuthViewModel");
        list.add("com.velvenor.app.ui.favourites.FavoriteViewModel");
        list.add("com.velvenor.app.ui.home.updates.LastUpdatesViewModel");
        list.add("com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel");
        list.add("com.velvenor.app.ui.newLive.LiveViewModel");
        list.add("com.velvenor.app.ui.lockCategories.LockCategoriesViewModel");
        list.add("com.velvenor.app.ui.MainViewModel");
        list.add("com.velvenor.app.ui.movies.MoviesViewModel");
        list.add("com.velvenor.app.ui.search.SearchViewModel");
        list.add("com.velvenor.app.ui.series.SeriesViewModel");
        list.add("com.velvenor.app.ui.newSettings.SettingsViewModel");
        list.add("com.velvenor.app.ui.TrailerViewModel");
        // With 13 names the last branch runs: the list is copied into a HashSet, which drops
        // duplicates, and wrapped read-only. The empty and single-name branches do not apply to
        // this list.
        return list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
      }

      /**
       * Collects the fragment before build. build passes whatever was set, null if fragment was
       * never called.
       */
      public static final class FragmentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentBuilderImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilderImpl fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
      }

      /**
       * Fragment-scope component. It assigns the shared AppPrefs into fragment and dialog fields
       * and hands view model factory creation to its activity component.
       */
      public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponent appComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent, Fragment fragment) {
          this.appComponent = appComponent;
          this.activityComponent = activityComponent;
        }

        /**
         * Assigns nothing, like injectInto below; these dialogs get no fields here.
         */
        @Override
        public void injectFavoriteCategoryDialogFragment(FavoriteCategoryDialogFragment favoriteCategoryDialogFragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          settingsFragment.helper = AppComponent.getCache(appComponent);
        }

        @Override
        public void injectLastUpdatesFragment(LastUpdatesFragment lastUpdatesFragment) {
          lastUpdatesFragment.preferencesHelper = AppComponent.getCache(appComponent);
        }

        @Override
        public void injectInto(LiveSearchDialogFragment liveSearchDialogFragment) {
        }

        @Override
        public void injectSettingsDialog(SettingsDialog settingsDialog) {
          settingsDialog.sessionManager = AppComponent.getCache(appComponent);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates, so a fragment gets a new factory with the same view model keys and builder
          // wiring as its activity.
          return activityComponent.getHiltInternalFactoryFactory();
        }
      }
    }
  }

  /**
   * Builder behind retainedComponentBuilder; it needs no input beyond the AppComponent.
   */
  public static final class ServiceBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ServiceBuilderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      // A new retained component on each build, all using this AppComponent's singletons.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }
}
