/*
 * Declares two hooks through which an implementer is handed a MoviesActivity or a
 * MoviesInfoActivity instance.
 */
package app.movies.ui;

import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.movies.info.MoviesInfoActivity;

public interface MoviesActivityCallback {
    void injectMoviesActivity(MoviesActivity activity);

    void injectMoviesInfoActivity(MoviesInfoActivity activity);
}
