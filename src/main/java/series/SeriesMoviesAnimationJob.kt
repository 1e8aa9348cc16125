/*
 * Replays the series grid with a layout animation whose direction follows isMovingDown: sliding
 * from the bottom when moving down, and from the top otherwise.
 */
package series

import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.maxottactive.app.R
import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.series.SeriesActivity

import kotlinx.coroutines.delay

suspend fun SeriesMoviesAnimationJob(activity: SeriesActivity,list :List<SeriesModel>){
    val resId= if(activity.isMovingDown) R.anim.layout_slide_from_bottom else R.anim.layout_slide_from_top
    val animation= AnimationUtils.loadLayoutAnimation(activity,resId)
    // The adapter is emptied and refilled only after a 500 ms pause, so the grid shows blank for
    // that interval before the animation is scheduled on the new items.
    activity.seriesAdapter.setMovies(arrayListOf())
    delay(500)
    activity.seriesAdapter.setMovies(list)
    activity.findViewById<RecyclerView>(R.id.rv_Series).layoutAnimation=animation
    activity.findViewById<RecyclerView>(R.id.rv_Series).scheduleLayoutAnimation()
}
