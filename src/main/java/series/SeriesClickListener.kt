/*
 * A single listener class serves several views and picks its action by the type fixed at
 * construction. Type 0 opens the categories panel, 1 loads the current series' trailer, and 2
 * toggles the selected series as a favourite. Any other type treats the clicked view as a sort
 * label.
 */
package series

import android.view.View
import android.widget.TextView

import com.maxottactive.app.R
import com.velvenor.app.utils.AppUtils.SortFilter
import com.velvenor.app.ui.series.SeriesActivity
import app.ui.util.UiUtils

class SeriesClickListener(
    val activity: SeriesActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Categories
                activity.showCategoriesPanel()
            }
            1 -> {
                val url = activity.seriesViewModel.seriesInfo?.info?.youtubeTrailer
                // A null or empty trailer URL shows a toast, and no load is attempted.
                if (url.isNullOrEmpty()) {
                    val msg = activity.resources.getString(R.string.empty_videos)
                    UiUtils.showToast(activity, msg)
                } else {
                    activity.trailerViewModel.loadTrailer(activity.seriesViewModel.seriesInfo?.info?.youtubeTrailer)
                }
            }
            2 -> {
                // selectedSeries!! throws if no series has been selected yet.
                activity.toggleFavorite(activity.selectedSeries!!, activity.selectedPosition)
            }
            else -> {
                val tv: TextView = v as TextView
                // The view must be a TextView whose text is a key of SortFilter.byLabel; an
                // unknown label throws here.
                val filter = SortFilter.byLabel[tv.text.toString()]!!
                CategoryFilterLoader(activity, filter).start()
            }
        }
    }
}
