package seriesui

import androidx.lifecycle.Observer
import app.ui.util.UiState
import app.ui.util.UiUtils
import com.velvenor.app.data.model.series.EpisodeModel
import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.series.info.SeriesInfoActivity

/**
 * The series info screen's observer; kind picks the stream: 0 the info request's state, 1 the
 * season numbers, 2 one season's episodes, 3 the stored series.
 */
class SeriesObserver(
    private val activity: SeriesInfoActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Only error states show anything here; every other state is ignored.
            0 -> if (value is UiState.Error) UiUtils.showToast(activity, value.message)
            1 -> {
                // Unchecked cast: kind 1 must only observe a list of season numbers.
                val seasons = value as List<Int>
                // Copied, so later changes to the emitted list do not reach the adapter.
                activity.seasonAdapter.seasons = ArrayList(seasons)
                activity.seasonAdapter.notifyDataSetChanged()
                // The first list opens the saved season, or the first one.
                if (seasons.isNotEmpty() && activity.viewModel.episodePageKey.value == null) {
                    val saved = activity.viewModel.selectedSeries?.selectedSeason ?: 0
                    // saved is an index, not a season number. For example, seasons [1, 3] with
                    // saved 5 falls back to index 0, which is season 1.
                    val index = if (saved in seasons.indices) saved else 0
                    activity.seasonAdapter.selectedPosition = index
                    // Setting the key makes later lists skip this block, so the user's season
                    // choice stays.
                    activity.viewModel.episodePageKey.value = seasons[index]
                }
            }
            2 -> {
                activity.episodeAdapter.episodes = ArrayList(value as List<EpisodeModel>)
                activity.episodeAdapter.notifyDataSetChanged()
            }
            else -> activity.viewModel.selectedSeries = value as SeriesModel?
        }
    }
}
