package app.movies.ui;

import com.velvenor.app.ui.movies.MoviesActivity;

/**
 * Callback that receives the MoviesActivity instance.
 */
public interface MoviesActivityCallback {
    void onActivity(MoviesActivity activity);
}
