/*
 * Shows movie info. Two view models are created lazily in the activity's ViewModelStore and
 * observed through MoviesInfoObserver. When an intent is present, onCreate passes the "VodId"
 * extra as the selected category, loads movies and launches a background block on the movies view
 * model. onStart hides the system bars each time the screen becomes visible.
 */
package com.velvenor.app.ui.movies.info;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.maxottactive.app.R;
import com.velvenor.app.ui.TrailerViewModel;
import com.velvenor.app.ui.movies.MoviesViewModel;

import app.movies.ui.MoviesViewModelBlock;
import app.prefs.AppPrefs;
import app.ui.util.UiUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import moviesinfo.BaseMoviesInfoActivity;
import moviesinfo.MoviesInfoObserver;

public final class MoviesInfoActivity extends BaseMoviesInfoActivity {

    public Map<Integer, View> cachedViews = new LinkedHashMap<Integer, View>();
    /**
     * Sticky immersive full-screen mode: status and navigation bars are hidden, content is laid
     * out as if they were absent, and bars the user swipes in hide again by themselves.
     */
    private static final int DEFAULT_FLAGS = android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Each ViewModelLazy resolves its view model on the first getValue, from the activity's store
     * through the given factory. After that it returns the same instance, and the store keeps it
     * across configuration changes.
     */
    public final Lazy moviesViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MoviesViewModel.class), new MoviesStoreProvider(this), new MoviesFactoryProvider(this));
    public final Lazy trailerViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TrailerViewModel.class), new TrailerStoreProvider(this), new TrailerFactoryProvider(this));

    public AppPrefs preferencesHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupActivity(this);
        setContentView(R.layout.activity_movies_info_tv);

        // LiveData delivers to these observers only while this activity is at least started, and
        // drops them when it is destroyed.
        getMoviesViewModel().getState().observe(this, new MoviesInfoObserver(this, 0));
        getTrailerViewModel().getTrailerLiveData().observe(this, new MoviesInfoObserver(this, 1));

        if (getIntent() != null) {
            // getStringExtra gives null when "VodId" is absent, so the category id may be null. It
            // is set before loadMovies so that the load uses it.
            getMoviesViewModel().setSelectedCategoryId(getIntent().getStringExtra("VodId"));
            getMoviesViewModel().loadMovies();

            MoviesViewModel moviesViewModel = getMoviesViewModel();
            Objects.requireNonNull(moviesViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Started on the IO dispatcher with default start, so it is scheduled at once and
            // onCreate returns without waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoviesViewModelBlock(moviesViewModel, null));
        }
    }

    public final MoviesViewModel getMoviesViewModel() {
        return (MoviesViewModel) this.moviesViewModel$delegate.getValue();
    }

    /**
     * Returns the cached view for id i, or looks it up with findViewById and caches it if it is
     * found. A missing id returns null and is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        View view = this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                this.cachedViews.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    public final AppPrefs getPreferencesHelper() {
        AppPrefs appPrefs = this.preferencesHelper;
        if (appPrefs != null) {
            return appPrefs;
        }
        // Throws UninitializedPropertyAccessException when the field was never assigned, so the
        // throw below it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        throw null;
    }


    public final TrailerViewModel getTrailerViewModel() {
        return (TrailerViewModel) this.trailerViewModel$delegate.getValue();
    }


    @Override
    public void onStart() {
        super.onStart();
        View decorView = getWindow().getDecorView();
        // Reapplied on every start, so full-screen mode returns each time the activity comes back
        // into view.
        decorView.setSystemUiVisibility(DEFAULT_FLAGS);
    }
}
