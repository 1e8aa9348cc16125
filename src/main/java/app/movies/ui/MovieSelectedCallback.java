/*
 * Focus callback for one movie row, handed to UiUtils.setFocusBackground with the position the row
 * was bound at.
 */
package app.movies.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieSelectedCallback extends Lambda implements Function1 {
    public final MoviesAdapter adapter;
    public final int position;

    public MovieSelectedCallback(MoviesAdapter moviesAdapter, int i) {
        super(1);
        this.adapter = moviesAdapter;
        this.position = i;
    }

    @Override
    public Object invoke(Object obj) {
        // Only a true argument acts: the adapter remembers the position and reports that movie to
        // its listener; false changes nothing.
        if ((Boolean) obj) {
            MoviesAdapter moviesAdapter = this.adapter;
            int position = this.position;
            moviesAdapter.focusedPosition = position;
            moviesAdapter.listener.onMovieSelected(moviesAdapter.movies.get(position), this.position);
        }
        return Unit.INSTANCE;
    }
}
