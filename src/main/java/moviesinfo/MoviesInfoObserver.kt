/*
 * Serves as one observer type for two LiveData streams of the movie info screen. With kind 0, it
 * fills the details from a VodInfo Success and wires the play, trailer and favourite buttons. With
 * any other kind, it reacts to TrailerViewModel's state, playing the trailer on Success or showing
 * a toast on Error. A trailer click under kind 0 calls loadTrailer, whose result then arrives at
 * the other kind.
 */
package moviesinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.util.UiState
import app.ui.util.UiUtils
import com.bumptech.glide.Glide
import com.maxottactive.app.R
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.ui.movies.info.MoviesInfoActivity
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.ui.vlcPlayer.PlayerActivity

/**
 * The movie info screen's observer: kind 0 shows the movie's info and sets up play, trailer and
 * favourite; any other kind plays the loaded trailer.
 */
class MoviesInfoObserver(
    private val activity: MoviesInfoActivity,
    private val kind: Int
) : Observer<UiState> {

    override fun onChanged(value: UiState) {
        // Loading falls into the else branch and is ignored. Success relies on TrailerViewModel
        // having set currentUrl before posting.
        if (kind != 0) {
            when (value) {
                is UiState.Error -> UiUtils.showToast(activity, activity.resources.getString(R.string.empty_videos))
                is UiState.Success<*> -> PlayerExo.launchUrl(
                    activity,
                    activity.trailerViewModel.currentUrl,
                    activity.moviesViewModel.selectedMovie?.name
                )
                else -> {}
            }
            return
        }
        // For kind 0, Loading and Error leave the screen as it was.
        if (value !is UiState.Success<*>) return
        val vodInfo = value.data as VodInfo
        val movie = vodInfo.movieData
        val info = vodInfo.info
        activity.findViewById<TextView>(R.id.itemName).text = movie?.name
        // When info is null, only the name is shown. The buttons are still wired.
        if (info != null) {
            // The text before the first "-" is shown. A value like Y-M-D shows Y, a value with no
            // "-" shows whole, and a null date shows nothing.
            activity.findViewById<TextView>(R.id.itemYear).text = info.releasedate?.split("-")?.get(0)
            activity.findViewById<TextView>(R.id.itemDuration).text = info.duration
            activity.findViewById<TextView>(R.id.itemRating).text = info.rating
            activity.findViewById<TextView>(R.id.itemGenre).text = info.genre
            activity.findViewById<TextView>(R.id.itemCast).text = info.cast
            activity.findViewById<TextView>(R.id.itemDirector).text = info.director
            activity.findViewById<TextView>(R.id.itemDescription).text = info.plot
            // The first backdrop path is used when the list has any entries. Otherwise the movie
            // image is used.
            val image = if (!info.backdropPath.isNullOrEmpty()) info.backdropPath!![0] else info.movieImage
            Glide.with(activity).load(image).into(activity.findViewById<ImageView>(R.id.itemImage))
        }
        activity.findViewById<TextView>(R.id.playBtn).setOnClickListener {
            // The stream address is built as on the movies screen: server, user name, password.
            val prefs = activity.preferencesHelper
            // Clicking throws if movie, host, user name or password is null.
            val url = movie!!.getMovieStreamUrl(prefs.getHost()!!, prefs.getUsername()!!, prefs.getPassword()!!)
            // Player type 2 (VLC, as the settings store it) plays through the VLC player.
            if (prefs.getPlayerType() == 2) PlayerActivity.launchMovie(activity, "movie", movie.streamId!!, url)
            else PlayerExo.launchMovie(activity, "movie", movie.streamId!!, url)
        }
        activity.findViewById<TextView>(R.id.trailerBtn).setOnClickListener {
            // A null info or an empty trailer id shows a toast and sends no request.
            if (info?.youtubeTrailer.isNullOrEmpty()) {
                UiUtils.showToast(activity, activity.resources.getString(R.string.empty_videos))
            } else {
                activity.trailerViewModel.loadTrailer(info!!.youtubeTrailer)
            }
        }
        val favorite = activity.findViewById<TextView>(R.id.addToFavorite)
        favorite.setOnClickListener {
            // The stored movie, read by MoviesViewModelBlock, carries the favourite flag.
            val stored = activity.moviesViewModel.selectedMovie ?: return@setOnClickListener
            // A favorite value of 1 marks a favourite. The label switches at once, without waiting
            // for the model to finish.
            if (stored.favorite == 1) {
                activity.moviesViewModel.removeFromFavorites(stored)
                favorite.text = activity.resources.getString(R.string.add_to_fav)
            } else {
                activity.moviesViewModel.addToFavorites(stored)
                favorite.text = activity.resources.getString(R.string.remove_from_favourites)
            }
        }
        // Play takes focus each time the info loads.
        activity.findViewById<View>(R.id.playBtn).requestFocus()
    }
}
