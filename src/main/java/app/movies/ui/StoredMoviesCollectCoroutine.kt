/*
 * Loads movies for a category through the repository, passing along the favourite ids.
 */
package app.movies.ui

import com.velvenor.app.ui.movies.MoviesViewModel

internal suspend fun storedMoviesCollect(
    model: MoviesViewModel,
    favMovies: List<Int>?,
    categoryId: String,
) {
    model.repository.moviesRepoGetMovies(favMovies, categoryId)
}
