package app.movies.ui

import com.velvenor.app.ui.movies.MoviesViewModel
import app.ui.util.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Reads the favourite movie ids, then loads the stored movies on the IO dispatcher.
internal suspend fun CoroutineScope.storedMovies(
    model: MoviesViewModel,
    categoryId: String,
) {
    // A failed read gives an empty id list, but a missing favlist gives null.
    val fav = model.favoritesRepository.getFavourites()
    val ids = when (fav) {
        is Result.Success -> fav.value.favlist?.movie
        else -> emptyList()
    }
    // join makes this return only after the load finishes.
    launch(Dispatchers.IO) {
        storedMoviesCollect(model, ids, categoryId)
    }.join()
}
