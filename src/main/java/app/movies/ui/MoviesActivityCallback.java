package app.movies.ui;

import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.movies.info.MoviesInfoActivity;

/**
 * Injects the movie screens; the activity component implements it.
 */
public interface MoviesActivityCallback {
    void injectMoviesActivity(MoviesActivity activity);

    void injectMoviesInfoActivity(MoviesInfoActivity activity);
}
