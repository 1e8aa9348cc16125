/*
 * A single Observer class handles several of SeriesActivity's streams and picks its branch by the
 * type given at construction. The branches are 0 categories, 1 series list, 2 series-info state, 3
 * trailer state, 4 episodes, and any other type the selected series. Each branch casts the untyped
 * value to its expected type and writes into the activity's views, fields and seriesViewModel. On
 * first data, the category branch sets filterQuery. On the initial load, the list branch makes the
 * first series current, sets episodeQuery and calls fetchSeries.
 */
package series

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.maxottactive.app.R
import com.velvenor.app.data.model.series.EpisodeModel
import com.velvenor.app.data.model.series.SeriesCategoriesModel
import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.data.model.series.seriesInfo.SeriesInfo
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.ui.series.SeriesActivity
import app.ui.util.UiState
import app.ui.episodes.SeasonAdapter
import app.ui.util.UiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type must match the stream this observer is attached to, because every branch casts without a
 * check and a mismatch throws ClassCastException.
 */
class SeriesObserver(
    val activity: SeriesActivity,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // The cast is to a non-null list, so a null emission throws here before the empty
                // check.
                val list = it as ArrayList<SeriesCategoriesModel>
                if (list.isNotEmpty()) {
                    // An empty list leaves the previous categories and adapter untouched.
                    activity.categories.clear()
                    list?.let { 
                        activity.categories.addAll(it)
                        // Four pseudo-categories with negative ids are inserted at their final
                        // indexes ahead of the server list. For example, server list [A, B]
                        // becomes [search, favourites, filter, last update, A, B], so server
                        // categories start at index 4.
                        activity.categories.add(0, SeriesCategoriesModel("-4", activity.resources.getString(R.string.search), 0))
                        activity.categories.add(1, SeriesCategoriesModel("-1", activity.resources.getString(R.string.favourites), 0))
                        activity.categories.add(2, SeriesCategoriesModel("-5", activity.resources.getString(R.string.filter), 0))
                        activity.categories.add(3, SeriesCategoriesModel("-6", activity.resources.getString(R.string.last_update), 0))
                    }

                    // Only when no filter has been chosen yet does the first server category
                    // become the query; index 4 exists because the list was non-empty.
                    if (activity.seriesViewModel.filterQuery.value == null) {
                        activity.seriesViewModel.filterQuery.value = activity.categories[4].categoryId
                        activity.selectedCategory = activity.categories[4]
                        activity.findViewById<TextView>(R.id.categoryNameTV).text = activity.selectedCategory!!.categoryName
                    }
                    // Every non-empty emission builds a new adapter and stores it as stateHandler.
                    activity.stateHandler = CategoryAdapter(activity, activity.categories, activity)
                    activity.findViewById<RecyclerView>(R.id.rv_Categories).adapter = activity.stateHandler


                    activity.findViewById<RecyclerView>(R.id.rv_Categories).isFocusable = false


                }

            }
            1 -> {
                val list = it as List<SeriesModel>?
                if (!list.isNullOrEmpty()) {
                    activity.findViewById<TextView>(R.id.itemsCountTV).text = list.size.toString()

                    // Only the first list is animated in and used to pick the current series;
                    // later lists replace the adapter data without animation.
                    if (activity.seriesViewModel.initialLoad) {
                        // launch returns at once, so the id check and the reset of initialLoad
                        // below run before the delayed list appears.
                        CoroutineScope(Dispatchers.Main).launch {
                            SeriesMoviesAnimationJob(activity, list)
                        }
                        // Info is refetched only when the first series differs from the current
                        // id, and the two are compared as strings.
                        if (activity.seriesViewModel.seriesId != list[0].seriesId.toString()) {
                            activity.seriesViewModel.setSeriesId(list[0].seriesId.toString())
                            activity.seriesViewModel.episodeQuery.value=activity.seriesViewModel.seriesId
                            activity.seriesViewModel.fetchSeries()
                        }
                        activity.seriesViewModel.initialLoad = false
                    } else {
                        activity.seriesAdapter.setMovies(list)
                    }
                }
            }
            2 -> {
                // A null state matches no branch and falls through to else.
                val state = (it as UiState?)

                when (state) {
                    is UiState.Idle-> {

                    }

                    is UiState.Loading -> {
                    }

                    is UiState.Error -> {
                    }

                    is UiState.Success<*> -> {
                        // Handle the ready state

                        val data = state.data as SeriesInfo

                            // Only Success changes the info panel; Idle, Loading and Error leave
                            // it as it was, and Success data must be a SeriesInfo.
                            activity.findViewById<LinearLayout>(R.id.infoLayout).visibility = View.VISIBLE

                            data.info?.let {
                                it.name?.let {
                                    activity.findViewById<TextView>(R.id.itemName).text = it
                                }
                                // selectedSeriesId comes from the view model's seriesId, not from
                                // the info, and toInt throws if that id is null or not numeric.
                                activity.selectedSeriesId= activity.seriesViewModel.seriesId!!.toInt()
                            }


                           data.info?.let {
                                it.releaseDate?.let {
                                    // The year is the text before the first dash, so "2019-04-12"
                                    // shows "2019", and a date without dashes shows in full.
                                    val year = it.split("-")[0]
                                    activity.findViewById<TextView>(R.id.itemYear).text = year
                                }
                               // itemDuration is only made visible here; the episodes branch sets
                               // its text to the season count.
                               activity.findViewById<TextView>(R.id.itemDuration).visibility = View.VISIBLE
                               // Rating stays hidden unless it parses above zero; "7.456" shows as
                               // "7.5". A non-numeric rating stays hidden too.
                               activity.findViewById<TextView>(R.id.itemRating).visibility = View.GONE
                                if (!it.rating.isNullOrEmpty() && (it.rating!!.toFloatOrNull() ?: 0f) > 0) {
                                    activity.findViewById<TextView>(R.id.itemRating).text =
                                        String.format("%.1f", it.rating!!.toFloat())

                                    activity.findViewById<TextView>(R.id.itemRating).visibility = View.VISIBLE
                                }
                                it.genre?.let {
                                    activity.findViewById<TextView>(R.id.itemGenre).text = it
                                }
                                // The cast and director rows are hidden first and shown only for
                                // non-empty text, so a series without them doesn't keep the
                                // previous series' values on screen.
                                activity.findViewById<LinearLayout>(R.id.castLayout).visibility = View.GONE
                                if (!it.cast.isNullOrEmpty()) {
                                    activity.findViewById<TextView>(R.id.itemCast).text = it.cast
                                    activity.findViewById<LinearLayout>(R.id.castLayout).visibility = View.VISIBLE

                                }
                                activity.findViewById<LinearLayout>(R.id.directorLayout).visibility = View.GONE
                                if (!it.director.isNullOrEmpty()) {
                                    activity.findViewById<TextView>(R.id.itemDirector).text = it.director
                                    activity.findViewById<LinearLayout>(R.id.directorLayout).visibility = View.VISIBLE

                                }
                                it.plot?.let {
                                    activity.findViewById<TextView>(R.id.itemDescription).text = it
                                }

                            }
                        // The poster uses the first backdrop path and otherwise the cover; a null
                        // info, or a null cover when it is needed, throws here.
                        val src = if (!data.info!!.backdropPath.isNullOrEmpty())
                            data.info!!.backdropPath!![0]!!
                        else
                            data.info!!.cover!!

                        // The image is loaded as a Bitmap into PosterTarget, which is given the
                        // activity.
                        Glide.with(activity).asBitmap().load(src).into(PosterTarget(activity))


                    }

                    else -> Unit
                }

            }

            3-> {
                // Here the cast is to a non-null UiState, so a null emission throws.
                val state = (it as UiState)

                when (state) {
                    is UiState.Idle -> {

                    }

                    is UiState.Loading -> {
                    }

                    is UiState.Error -> {
                        // Any trailer error shows the same empty-videos toast that the click
                        // listener uses when no trailer URL exists.
                        val msg = activity.resources.getString(R.string.empty_videos)
                        UiUtils.showToast(activity, msg)
                    }

                    is UiState.Success<*> -> {

                        // On Success it plays trailerViewModel.currentUrl rather than the state's
                        // data, titled with the selected series' name.
                        PlayerExo.launchUrl(activity, activity.trailerViewModel.currentUrl,activity.seriesViewModel.selectedSeries?.name)

                    }

                    else -> Unit
                }
            }

            4->{


                val list = it as List<EpisodeModel>?
                if (!list.isNullOrEmpty()) {

                    // Group episodes by season in order, preserving list order within each season
                    val groups = list.withIndex().groupBy { it.value.season }
                    // Groups follow the first appearance of each season and keep list order, so
                    // seasons [1, 1, 2, 1] give [[e0, e1, e3], [e2]]; the index from withIndex is
                    // dropped.
                    val flattened: List<List<EpisodeModel>> = groups.map { entry -> entry.value.map { it.value } }
                    // The same nested list object is stored on the view model and handed to the
                    // adapter.
                    activity.seriesViewModel.episodeGroups = flattened

                    val adapter = SeasonAdapter()
                    // This cast is unchecked, so a ClickPositionAction that is not a two-Int
                    // function fails only when the adapter invokes it.
                    adapter.onEpisodeClick = ClickPositionAction(activity) as Function2<Int, Int, Unit>
                    adapter.seasons = flattened

                    // The count is the number of distinct season values: 2 for the example above,
                    // and a single season still reads "1 seasons".
                    activity.findViewById<TextView>(R.id.itemDuration).text= flattened.size.toString()+" seasons"

                    activity.findViewById<RecyclerView>(R.id.rvSeasonsEpisodes).adapter = adapter
                    // Focus is disabled on the episodes list, both normally and in touch mode.
                    activity.findViewById<RecyclerView>(R.id.rvSeasonsEpisodes).isFocusable = false
                    activity.findViewById<RecyclerView>(R.id.rvSeasonsEpisodes).isFocusableInTouchMode = false
                }

            }

            else -> {
                // A null model leaves the play button as it was.
                val model = it as SeriesModel?
                if (model != null) {
                    activity.seriesViewModel.selectedSeries = model
                    activity.seriesViewModel.selectedSeries?.let { series ->
                        val selectedSeason = series.selectedSeason
                        val selectedEpisode = series.selectedEpisod

                        // Negative stored positions are clamped to 0, so season -1 and episode 3
                        // show "Play S1 E4"; the text is 1-based while the listener gets 0-based
                        // indexes.
                        val safeSeason = if (selectedSeason < 0) 0 else selectedSeason
                        val safeEpisode = if (selectedEpisode < 0) 0 else selectedEpisode
                        activity.findViewById<TextView>(R.id.playBtn).text = "Play S${safeSeason + 1} E${safeEpisode + 1}"

                        // Each emission replaces the button's listener with one that carries the
                        // clamped positions and a final argument of 0.
                        activity.findViewById<TextView>(R.id.playBtn).setOnClickListener(SeriesClickListener2(activity, safeSeason, safeEpisode, 0))
                    }
                }

            }
        }
    }
}
