/*
 * Packs many unrelated callbacks into one class: an instance is built around one target object,
 * and its constructor records an integer kind that later picks which branch of the shared
 * interface methods runs. As a Function, it turns an input into a database query result or runs an
 * SQL statement. As an Observer, it pushes LiveData values into a player, login screens, dialogs,
 * a programme guide or a list. As a ListenerSet event and Consumer, it hands playback parameters
 * or a DRM error to each listener. The only state is the two fields set at construction, so
 * instances can be reused for repeated calls.
 */
package app.db

import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet

import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.maxottactive.app.R
import com.velvenor.app.data.model.Resource
import com.velvenor.app.data.model.Status
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.model.guide.EpgListing
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.ui.auth.active.AuthActiveActivity
import com.velvenor.app.ui.auth.userPass.AuthActivity
import com.velvenor.app.ui.guide.AdapterEPG
import com.velvenor.app.ui.guide.GuideActivity
import com.velvenor.app.ui.home.updates.LastUpdatesViewModel
import com.velvenor.app.ui.movies.MoviesViewModel
import com.velvenor.app.ui.newSettings.SettingsDialog

import app.cast.player.PlayerActivity2
import app.cast.player.PlayerViewModel
import app.model2.PlayerCommand
import app.model2.PlayerState
import app.types.TypeCodes
import app.ui.livesearch.LiveSearchDialogFragment
import toast.ToastHelper
import auth.AuthResult
import app.ui.util.UiState
import ui.lastupdates.LastUpdatesAdapter
import ui.lastupdates.LastUpdatesFragment
import favorites.ui.FavoriteCategoryDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Date

import org.videolan.libvlc.Media

/**
 * One object standing for several callbacks: [kind] selects the callback an instance implements
 * and [target] is the object that callback works on.
 */
class DispatchingListener : Function<Any?, Any?>, ListenerSet.Event<Player.EventListener>, Consumer<Any?>,
    Observer<Any?>, PermissionRequestErrorListener {

    /**
     * Set once by the constructor, with a distinct code for each target type. apply, accept and
     * onChanged switch on it, while getScore, invoke, onError and timeUsToTargetTime cast target
     * directly, so a call that does not fit the target type fails with ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Stored as Any and cast back to the concrete type inside whichever branch handles the call.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor pairs one target type with its kind code, and the class's own methods use
     * only that code to recognise the target.
     */
    constructor(target: FavoriteCategoryDialogFragment) {
        kind = 11
        this.target = target
    }

    constructor(target: AuthActiveActivity) {
        kind = 9
        this.target = target
    }

    constructor(target: AuthActivity) {
        kind = 10
        this.target = target
    }

    constructor(target: GuideActivity) {
        kind = 12
        this.target = target
    }

    constructor(target: LastUpdatesViewModel) {
        kind = 14
        this.target = target
    }

    constructor(target: MoviesViewModel) {
        kind = 16
        this.target = target
    }

    constructor(target: SettingsDialog) {
        kind = 17
        this.target = target
    }

    constructor(target: PlayerActivity2) {
        kind = 7
        this.target = target
    }

    constructor(target: PlayerViewModel) {
        kind = 8
        this.target = target
    }

    constructor(target: LastUpdatesFragment) {
        kind = 13
        this.target = target
    }

    constructor(target: Format) {
        kind = 6
        this.target = target
    }

    constructor(target: PlaybackParameters) {
        kind = 1
        this.target = target
    }

    constructor(target: LiveSearchDialogFragment) {
        kind = 15
        this.target = target
    }

    constructor(target: FlacStreamMetadata) {
        kind = 5
        this.target = target
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The target is treated as an SQL statement and run on the database passed in; the
                // function returns null because the caller only needs the side effect.
                val sql = target as String
                (input as SupportSQLiteDatabase).execSQL(sql)
                return null
            }

            // The input is an int selecting the content type: 0 gives movie, 1 series and 2 live,
            // and any other value, such as 3 or -1, returns the query over all last updates.
            14 -> {
                val viewModel = target as LastUpdatesViewModel
                val type = input as Int
                val repository = viewModel.repository
                return when (type) {
                    0 -> repository.dao.getLastUpdates("movie")
                    1 -> repository.dao.getLastUpdates("series")
                    2 -> repository.dao.getLastUpdates("live")
                    else -> repository.dao.getAllLastUpdates()
                }
            }

            else -> {
                // Every kind other than 0 and 14 lands here, so the target must be a
                // MoviesViewModel and the input a category id string.
                val viewModel = target as MoviesViewModel
                val categoryId = input as String
                // Each category is loaded only once
                if (viewModel.loadedCategoryIds.add(categoryId)) {
                    // The load is launched on the IO dispatcher in the view model's scope and is
                    // not awaited, so the LiveData below is returned before the stored movies
                    // finish loading.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadStoredMovies(categoryId)
                    }
                }
                val repository = viewModel.repository
                // When filtering is on, the filter type and label in seriesState choose the query;
                // otherwise the category id alone decides.
                val filtered = viewModel.isFiltered
                val filterP = viewModel.seriesState
                val data: LiveData<*>
                if (filtered) {
                    // filterType must be non-null whenever isFiltered is true, or the !! throws
                    // NullPointerException.
                    val sortType = filterP.filterType!!
                    val sortLabel = filterP.filterVal
                    val flag = filterP.withoutCategory
                    // Ordinals 0 to 3 pass the label and the withoutCategory flag to a filtered
                    // query. Ordinals 4 to 6 need a non-null label and use isFirstOption to choose
                    // between two sort directions. For example, ordinal 5 with its first option
                    // gives getMoviesReleaseNewest, and ordinal 5 with any other option gives
                    // getMoviesReleaseOldest.
                    data = when (sortType.ordinal) {
                        0 -> repository.dao.getMoviesByGenre(categoryId, flag, sortLabel)
                        1 -> repository.dao.getMoviesByYear(categoryId, flag, sortLabel)
                        2 -> repository.dao.getMoviesByCountry(categoryId, flag, sortLabel)
                        3 -> repository.dao.getMoviesByRating(categoryId, flag, sortLabel)
                        4 -> if (MoviesViewModel.isFirstOption(sortType, sortLabel!!)) repository.dao.getMoviesNameAscending(categoryId)
                        else repository.dao.getMoviesNameDescending(categoryId)
                        5 -> if (MoviesViewModel.isFirstOption(sortType, sortLabel!!)) repository.dao.getMoviesReleaseNewest(categoryId)
                        else repository.dao.getMoviesReleaseOldest(categoryId)
                        6 -> if (MoviesViewModel.isFirstOption(sortType, sortLabel!!)) repository.dao.getMoviesAddedNewest(categoryId)
                        else repository.dao.getMoviesAddedOldest(categoryId)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // For the id "-6", the result of getRecentMovies is wrapped as the fixed value
                    // of a new MutableLiveData instead of coming from a category query.
                    data = if (categoryId == "-6") MutableLiveData(repository.dao.getRecentMovies())
                    else repository.dao.getMoviesByCategory(categoryId)
                }
                return data
            }
        }
    }

    /**
     * Returns 1 or 0 from isFormatSupported(format), or -1 when it throws DecoderQueryException.
     */
    fun getScore(item: Any?): Int {
        val format = target as Format
        val codecInfo = item as MediaCodecInfo
        var score = -1
        try {
            // A codec whose query throws DecoderQueryException keeps -1, which is lower than the 0
            // given to a codec that reports the format as unsupported.
            score = if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }

    /**
     * ListenerSet calls this once for each registered listener, and every listener receives the
     * same stored PlaybackParameters.
     */
    override fun invoke(listener: Player.EventListener) {
        listener.onPlaybackParametersChanged(target as PlaybackParameters)
    }

    /**
     * Both branches report a DRM session manager error to the dispatcher. Kind 2 sends any
     * Exception target, and every other kind casts the target to MissingSchemeDataException first.
     */
    override fun accept(listener: Any) {
        when (kind) {
            2 -> {
                val error = target as Exception
                (listener as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
            }

            else -> {
                val error = target as DefaultDrmSessionManager.MissingSchemeDataException
                (listener as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
            }
        }
    }

    /**
     * Called with each new LiveData value; kind decides which screen receives it, and any kind not
     * listed falls through to the live search dialog.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            7 -> {
                val activity = target as PlayerActivity2
                val command = data as PlayerCommand

                // TypeCodes.ordinalOf maps the command type to the numbers below, and a number
                // with no branch is ignored.
                when (TypeCodes.ordinalOf(command.type)) {
                    1 -> {
                        activity.startPlayback()
                    }

                    2 -> {
                        activity.mediaPlayer.pause()
                    }

                    3 -> {
                        activity.mediaPlayer.stop()
                    }

                    4 -> {
                        activity.playNext()
                    }

                    5 -> {
                        // On the first playlist entry, a request for the previous item does
                        // nothing.
                        if (activity.currentIndex > 0) {
                            // If playback has reached the end, meaning length equals time, the
                            // saved position is 0 so the item starts from the beginning next time;
                            // otherwise the current time is kept. The Long is narrowed to Int.
                            val time = (if (activity.mediaPlayer.length != activity.mediaPlayer.time) activity.mediaPlayer.time else 0L).toInt()
                            activity.savePosition(time, activity.currentIndex)

                            // The position is stored both through savePosition and on the playlist
                            // entry before the index moves back.
                            PlayerActivity2.playlist[activity.currentIndex].playerTime = time
                            activity.currentIndex -= 1

                            val item = PlayerActivity2.playlist[activity.currentIndex]
                            activity.currentItem = item
                            // Before the new media loads, the previous item's title and image are
                            // published so observers of commands can update.
                            activity.viewModel.commands.setValue(PlayerState(item.title, item.imageUrl))
                            val media = Media(activity.libVlc, Uri.parse(PlayerActivity2.playlist[activity.currentIndex].url))
                            activity.mediaPlayer.setMedia(media)
                            media.release()
                            activity.refreshMedia()
                            activity.startPlayback()
                        }
                    }

                    6 -> {
                        // Seeks to an absolute position taken from altIntValue, not a relative
                        // step.
                        val position = command.altIntValue
                        activity.mediaPlayer.setTime(position.toLong())
                    }

                    7 -> {
                        // Moves back by the command's step and then publishes the new time with state 13.
                        activity.mediaPlayer.setTime(
                            activity.mediaPlayer.time - command.intValue
                        )
                        activity.viewModel.commands.setValue(PlayerState(activity.mediaPlayer.time, 13))
                    }

                    8 -> {
                        // Same as the step back, but forward by the command's step.
                        activity.mediaPlayer.setTime(
                            activity.mediaPlayer.time + command.intValue
                        )

                        activity.viewModel.commands.setValue(PlayerState(activity.mediaPlayer.time, 13))
                    }

                    10 -> {
                        // Code 10 records the title carried by the command.
                        activity.viewModel.title = command.stringValue
                    }

                    11 -> {
                        val viewModel = activity.viewModel
                        val text = command.stringValue
                        val title = viewModel.title
                        // Code 11 clears the title only when it equals the command's string, so a
                        // clear carrying a different string leaves the current title in place.
                        if (title != null && title == text) {
                            viewModel.title = null
                        }
                    }
                }
            }

            8 -> {
                (target as PlayerViewModel).uiState.setValue(data as PlayerCommand)
            }

            9 -> {
                AuthActiveActivity.onAuthResult(target as AuthActiveActivity, data as AuthResult)
            }

            10 -> {
                AuthActivity.handleLoginState(target as AuthActivity, data as UiState)
            }

            11 -> {
                val fragment = target as FavoriteCategoryDialogFragment
                val favoriteCategories = data as List<*>
                // Start with a "general" category for every content type
                if (favoriteCategories.isEmpty()) {
                    val model = fragment.viewModel
                    // The three default categories are inserted, but the adapter below still
                    // receives the empty list in this call.
                    model.repository.database.insertCategory(FavoriteCategory("general", "live"))
                    model.repository.database.insertCategory(FavoriteCategory("general", "movie"))
                    model.repository.database.insertCategory(FavoriteCategory("general", "series"))
                }
                val adapter = fragment.categoriesAdapter!!
                @Suppress("UNCHECKED_CAST")
                adapter.categories = favoriteCategories as ArrayList<FavoriteCategory>
                // The whole list is replaced and redrawn, so there is no per-item animation.
                adapter.notifyDataSetChanged()
            }

            12 -> {
                val activity = target as GuideActivity
                val resource = data as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Success with a null listing list shows the empty-content text; any
                        // non-null list, even an empty one, hides it.
                        if ((resource.data as Epg).epgListings != null) {
                            activity.epgLoading.visibility = View.GONE
                            val epg = resource.data as Epg
                            val itemsToFetch = ArrayList<EpgListing>()

                            if (epg.epgListings != null && epg.epgListings!!.size != 0) {
                                // Keep only listings that started within the last two days
                                for (item: EpgListing in epg.epgListings!!) {
                                    // Start timestamps are treated as seconds, after applying the
                                    // configured time offset, and are multiplied by 1000 to
                                    // compare with the clock in milliseconds. For example, a
                                    // listing that started 50 hours ago is dropped and one that
                                    // started 47 hours ago is kept, and any future listing passes
                                    // the test as well.
                                    val time_start = item.getStartTimestamp(activity.appSettings.getTimeOffset()).toLong()
                                    val time_epg = (time_start * 1000L)
                                    val time_epg_date = Date(time_epg)
                                    val time_now = System.currentTimeMillis()

                                    if (time_now - 172800000L < time_epg_date.time) {
                                        itemsToFetch.add(item)
                                    }
                                }

                                // The filtered list replaces the listings inside the Epg held by
                                // the resource, so later readers of that object see only the kept
                                // entries.
                                epg.epgListings = itemsToFetch

                                // Position of the first listing that has not ended yet, or -1
                                val itemPosition = run {
                                    val currentTime: Long = System.currentTimeMillis()
                                    var position = -1
                                    var it = itemsToFetch.iterator()
                                    while (it.hasNext()) {
                                        val next = it.next()
                                        val time_end = next.getStopTimestamp(activity.appSettings.getTimeOffset()).toLong()
                                        val time_epg = (time_end * 1000L)

                                        // The comparison is strict, so a listing ending exactly
                                        // now is skipped. If every kept listing has ended,
                                        // position stays -1.
                                        if (time_epg > currentTime) {
                                            position = itemsToFetch.indexOf(next)
                                            break
                                        }
                                    }
                                    position
                                }


                                // The same position is passed twice to the adapter and then to
                                // scrollToPosition, including the -1 case.
                                activity.epg_rv.adapter = (AdapterEPG((activity), itemsToFetch, itemPosition, activity, itemPosition))
                                activity.epg_rv.layoutManager!!.scrollToPosition(itemPosition)
                            }

                            activity.no_content_txt.visibility = View.GONE
                        } else {
                            activity.epgLoading.visibility = View.GONE
                            activity.no_content_txt.visibility = View.VISIBLE
                        }
                    }

                    Status.ERROR -> {
                        // On error, the loading indicator stays visible and a toast is shown; the
                        // guide list is left as it was.
                        activity.epgLoading.visibility = View.VISIBLE
                        ToastHelper.makeText(activity, "Error happened", Toast.LENGTH_LONG, 3).show()
                    }

                    Status.LOADING -> {
                        activity.epgLoading.visibility = View.VISIBLE
                    }

                    else -> {
                    }
                }
            }

            13 -> {
                val fragment = target as LastUpdatesFragment
                @Suppress("UNCHECKED_CAST")
                val lastUpdateModels = data as List<Nothing>
                // Item width is the list's width minus 150 dp, shared across 3 columns on mobile
                // and 5 otherwise. For example, 1080 px minus 450 px at 3x density leaves 630 px,
                // giving 210 px for 3 columns and 126 px for 5. If the view is missing, the width
                // counts as 0, so the result is negative, -150 px with 3 columns in the same
                // example.
                val itemWidth = if (fragment.deviceType == fragment.mobileTag)
                    (((fragment.findCachedViewById(R.id.lastUpdatesRv) as RecyclerView?)?.width ?: 0) - fragment.dpToPx(150)) / 3
                else
                    (((fragment.findCachedViewById(R.id.lastUpdatesRv) as RecyclerView?)?.width ?: 0) - fragment.dpToPx(150)) / 5
                // A new adapter replaces the fragment's adapter each time the list changes, even
                // when the RecyclerView is not found and so is not updated.
                fragment.adapter = LastUpdatesAdapter(lastUpdateModels, fragment.requireActivity(), fragment, itemWidth)
                val view = fragment.findCachedViewById(R.id.lastUpdatesRv) as RecyclerView?
                if (view != null) {
                    view.adapter = fragment.adapter
                }
            }

            else -> {
                val fragment = target as LiveSearchDialogFragment
                val adapter = fragment.channelAdapter!!
                @Suppress("UNCHECKED_CAST")
                adapter.channels = data as ArrayList<ChannelModel>
                // The channel list is replaced wholesale and the adapter is told that all of its
                // data changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called by Dexter when the permission request itself fails. It shows the general error string
     * as a short toast in the dialog's activity.
     */
    override fun onError(error: DexterError) {
        val dialog = target as SettingsDialog
        Toast.makeText(dialog.activity, dialog.resources.getString(R.string.general_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Delegates to the FLAC metadata to turn the given time into a sample number.
     */
    fun timeUsToTargetTime(time: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(time)
    }

}
