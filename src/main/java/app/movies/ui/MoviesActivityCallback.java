package app.movies.ui;

import com.velvenor.app.ui.movies.MoviesActivity;

/**
 * Injects the MoviesActivity; the activity component implements it.
 */
public interface MoviesActivityCallback {
    void injectMoviesActivity(MoviesActivity activity);
}
