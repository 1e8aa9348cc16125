/*
 * Handles clicks on the movies screen by running one action chosen by the kind passed at
 * construction. Kind 0 shows the categories, 3 toggles the favourite state of the current movie, 1
 * plays it and 2 requests its trailer. Any other kind loads a sort option named by the clicked
 * view's text. The listener holds no state of its own and reads the movie, preferences and view
 * models from the activity at click time.
 */
package app.movies.ui

import android.view.View
import android.widget.TextView
import com.maxottactive.app.R
import com.velvenor.app.ui.movies.MoviesActivity
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.ui.vlcPlayer.PlayerActivity
import app.ui.util.UiUtils
import com.velvenor.app.utils.AppUtils.SortFilter

/**
 * One class serves several buttons; each instance's kind stays fixed, so the action for a view
 * depends only on which kind it was built with.
 */
class MoviesClickListener(
    private val activity: MoviesActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.showCategories()
            3 -> {
                // The activity must already hold a selected movie, or the !! throws; the favourite
                // toggle is applied at the activity's current list position.
                val item = activity.movie!!
                activity.toggleFavorite(item, activity.position)
            }

            1 -> {
                val item = activity.movie!!
                // The stream URL is built from the stored host, username and password, and each of
                // these must be non-null at click time.
                val url = item.getMovieStreamUrl(
                    activity.preferencesHelper.getHost()!!,
                    activity.preferencesHelper.getUsername()!!,
                    activity.preferencesHelper.getPassword()!!
                )
                activity.preferencesHelper.getOutputFormat()
                // Player type 2 (VLC, as the settings store it) plays through the VLC player.
                if (activity.preferencesHelper.getPlayerType() == 2) {
                    PlayerActivity.launchMovie(activity, "movie", activity.movie!!.streamId!!, url)
                } else
                PlayerExo.launchMovie(activity, "movie", activity.movie!!.streamId!!, url)
            }

            2 -> {
                // The trailer loads only when the fetched details carry a non-empty trailer value;
                // the result arrives later through the trailer view model's state. With no
                // details, or an empty value, a toast is shown instead.
                if (activity.moviesViewModel.vodInfo?.info?.youtubeTrailer?.isNotEmpty() == true) {
                    activity.trailerViewModel.loadTrailer(activity.moviesViewModel.vodInfo?.info?.youtubeTrailer)
                } else {
                    UiUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.empty_videos)
                    )
                }
            }

            // The clicked label selects the sort option to load.
            else -> FilterOptionsLoader(activity, SortFilter.byLabel[(v as TextView).text.toString()]!!).start()
        }
    }
}
