/*
 * Reacts to LiveData values on the movies screen, with the kind passed at construction choosing
 * how the value is read. Kind 0 takes a category list, 1 a movie list, 2 the details state and any
 * other kind the trailer state. Each kind casts the value without a check, so an instance must
 * observe LiveData of the matching type. The first movie list also picks the stream whose details
 * load next, and later lists only refresh the grid adapter.
 */
package app.movies.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.maxottactive.app.R
import com.velvenor.app.data.model.movie.MoviesCategoriesModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.ui.movies.MoviesActivity
import com.velvenor.app.ui.player.PlayerExo
import app.ui.util.UiState
import app.ui.util.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoviesObserver(
    private val activity: MoviesActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // An empty list changes nothing, so the categories already shown stay in place.
                val categoriesMovies = value as ArrayList<MoviesCategoriesModel>
                if (categoriesMovies.isNotEmpty()) {
                    // The list is rebuilt with four fixed entries in front of the fetched ones:
                    // search "-4", favourites "-1", filter "-5" and last update "-6". So with 10
                    // fetched categories the list holds 14, and the first fetched one sits at
                    // index 4.
                    activity.categories.clear()
                    activity.categories.addAll(categoriesMovies)
                    activity.categories.add(
                        0,
                        MoviesCategoriesModel(
                            "-4",
                            activity.resources.getString(R.string.search),
                            0
                        )
                    )
                    activity.categories.add(
                        1,
                        MoviesCategoriesModel(
                            "-1",
                            activity.resources.getString(R.string.favourites),
                            0
                        )
                    )
                    activity.categories.add(
                        2,
                        MoviesCategoriesModel(
                            "-5",
                            activity.resources.getString(R.string.filter),
                            0
                        )
                    )
                    activity.categories.add(
                        3,
                        MoviesCategoriesModel(
                            "-6",
                            activity.resources.getString(R.string.last_update),
                            0
                        )
                    )
                    // The first fetched category is chosen only when none has been chosen yet.
                    // postValue delivers it later, while the name label is set at once.
                    if (activity.moviesViewModel.categoryIdLiveData.value == null) {
                        activity.moviesViewModel.categoryIdLiveData.postValue(
                            activity.categories[4].categoryId
                        )
                        activity.category = activity.categories[4]
                        activity.findViewById<TextView>(R.id.categoryNameTV).text =
                            activity.category!!.categoryName
                    }
                    // A new adapter is built each time categories arrive, so earlier focus or
                    // scroll state in the list is not kept.
                    activity.controlsAdapter = MoviesCategoriesAdapter(
                        activity,
                        activity.categories,
                        activity
                    )
                    activity.findViewById<RecyclerView>(R.id.rv_Categories).adapter =
                        activity.controlsAdapter
                    activity.findViewById<RecyclerView>(R.id.rv_Categories).isFocusable = false

                }
            }

            1 -> {
                // A null or empty list leaves the count label and the grid unchanged.
                val items = value as List<MoviesModel>?
                if (items != null) {
                    if (items.isNotEmpty()) {
                        activity.findViewById<TextView>(R.id.itemsCountTV).text =
                            items.size.toString()
                        // On the first list, the items are copied and handed to
                        // MoviesResponseContinuation on the main dispatcher. The first item's
                        // stream id becomes the selection, and movies reload only when that id
                        // differs from the current one. Clearing firstLoad sends every later list
                        // down the adapter branch.
                        if (activity.moviesViewModel.firstLoad) {
                            CoroutineScope(Dispatchers.Main).launch {
                                MoviesResponseContinuation(activity, ArrayList(items), null).invokeSuspend(Unit)
                            }
                            if (activity.moviesViewModel.selectedCategoryId != items[0].streamId.toString()) {
                                activity.moviesViewModel.selectedCategoryId =
                                    items[0].streamId.toString()
                                activity.moviesViewModel.loadMovies()
                            }
                            activity.moviesViewModel.firstLoad = false
                        } else {
                            // Later lists replace the adapter's data with a copy and redraw the
                            // whole grid.
                            activity.adapter.recyclerView?.isFocusable = false
                            activity.adapter.movies = ArrayList(items)
                            activity.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            2 -> {
                // Only Success changes the screen; Error, Idle, Loading and Empty leave the
                // details as they are.
                val uiState  = value as UiState
                 when (uiState) {
                is UiState.Error -> {
                }
                is UiState.Idle, is UiState.Loading -> {

                }
                is UiState.Success<*> -> {
                    val rdata =uiState.data as VodInfo

                    activity.findViewById<LinearLayout>(R.id.infoLayout).visibility = View.VISIBLE

                    val movie =rdata.movieData
                    if (movie != null) {
                        val name = movie.name
                        if (name != null) {
                            activity.findViewById<TextView>(R.id.itemName).text = name
                        }
                        // If movieData is present, its streamId must be non-null, and it is stored
                        // as the activity's current stream.
                        activity.currentStreamId = movie.streamId!!
                    }
                    val info = rdata.info
                    if (info != null) {
                        val rd = info.releasedate
                        if (rd != null) {
                            // The year is the text before the first "-": "2019-05-01" shows
                            // "2019", and a date without a dash shows whole.
                            activity.findViewById<TextView>(R.id.itemYear).text = rd.split("-")[0]
                        }
                        val durStr = info.duration
                        if (durStr != null) {
                            // A duration without a ":" or with non-numeric minutes hides the
                            // field. "01:45:00" shows "1h 45m", while
                            // "02:00:00" hides the field because the minutes are 0.
                            val parts = durStr.split(":")

                            val h = parts[0]
                            val m = parts.getOrNull(1)
                            // Unreadable hours count as 0, so "x:30:00" shows "0h 30m".
                            val hour = h.toIntOrNull() ?: 0
                            val minutes = m?.toIntOrNull() ?: 0

                            if (minutes > 0) {
                                activity.findViewById<TextView>(R.id.itemDuration).text =
                                    "${hour}h ${minutes}m"
                                activity.findViewById<TextView>(R.id.itemDuration).visibility =
                                   View.VISIBLE
                            } else {
                                activity.findViewById<TextView>(R.id.itemDuration).visibility =
                                   View.GONE
                            }
                        }
                        // Hidden first and shown only for a positive value, so an earlier movie's
                        // rating does not linger. "8" shows "8.0". The default locale picks the
                        // decimal separator, and non-numeric text stays hidden.
                        activity.findViewById<TextView>(R.id.itemRating).visibility = View.GONE
                        val ratingStr :String? = info.rating
                        if (!ratingStr.isNullOrEmpty()) {
                            if ((ratingStr.toFloatOrNull() ?: 0.0f) > 0.0f) {
                                activity.findViewById<TextView>(R.id.itemRating).text =
                                    String.format("%.1f", ratingStr.toFloat())
                                activity.findViewById<TextView>(R.id.itemRating).visibility =
                                    View.VISIBLE
                            }
                        }

                        // Genre and plot are written only when non-null, so a null value leaves
                        // the previous movie's text showing, unlike cast and director, which are
                        // hidden.
                        info.genre?.let {
                            activity.findViewById<TextView>(R.id.itemGenre).text =
                                it
                        }

                        // Cast and director rows are hidden first and shown only for non-empty
                        // text, so they never carry over from the previous movie.
                        activity.findViewById<LinearLayout>(R.id.castLayout).visibility = View.GONE
                        if (!info.cast.isNullOrEmpty()) {
                            activity.findViewById<TextView>(R.id.itemCast).text = info.cast
                            activity.findViewById<LinearLayout>(R.id.castLayout).visibility =
                                View.VISIBLE
                        }
                        activity.findViewById<LinearLayout>(R.id.directorLayout).visibility =
                            View.GONE
                        if (!info.director.isNullOrEmpty()) {
                            activity.findViewById<TextView>(R.id.itemDirector).text = info.director
                            activity.findViewById<LinearLayout>(R.id.directorLayout).visibility =
                                View.VISIBLE
                        }
                        info.plot?.let {
                            activity.findViewById<TextView>(R.id.itemDescription).text =
                                it
                        }


                    }
                    // Prefer the first backdrop image, fall back to the poster.
                    val i = rdata.info ?: return
                    // A null info leaves the image as it is. An empty backdrop list falls
                    // back to movieImage, which must then be non-null.
                    val imgPath = if (!i.backdropPath.isNullOrEmpty()) i.backdropPath!![0]!! else i.movieImage!!
                    // The chosen image loads as a bitmap into PosterImageTarget, which receives
                    // the activity.
                    Glide.with(activity)
                        .asBitmap()
                        .load(imgPath)
                        .into(PosterImageTarget(activity))

                }
                is UiState.Empty -> {

                }
            }


            }


            else -> {
                // The trailer state shows a toast on Error and starts playback on Success; the
                // other states do nothing.
                val ui = value as UiState
                when (ui) {
                    is UiState.Error ->
                        UiUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.empty_videos)
                        )

                    is UiState.Loading -> {}

                    is UiState.Success<*> -> {

                        // This plays the URL held by the trailer view model, titled with the
                        // selected movie's name, which may be null.
                        PlayerExo.launchUrl(
                            activity,
                            activity.trailerViewModel.currentUrl,
                            activity.moviesViewModel.selectedMovie?.name
                        )
                    }

                    is UiState.Empty, is UiState.Idle -> {}
                }
            }
        }
    }
}
