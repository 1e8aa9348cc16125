/*
 * Handles clicks for three cases chosen by the constructor: a row of the live category list, a
 * filter option in the movies screen and a filter option in the series screen. Each constructor
 * stores a kind code and two objects, and onClick casts them back according to that code. A filter
 * click builds a value from the clicked text and writes it with the filter type into the screen's
 * view model. It then marks the view model as filtered and reloading and posts the current
 * category id. Finally it updates the header, dismisses the dialog and resets state.
 */
package live.adapter

import android.view.View
import android.widget.TextView
import com.maxottactive.app.R
import com.velvenor.app.ui.movies.MoviesActivity
import com.velvenor.app.ui.series.SeriesActivity
import com.velvenor.app.utils.AppUtils.SortFilter

class FilterClickListener : View.OnClickListener {
    /**
     * 0 for a category row, 1 for movies and 2 for series; target and extra hold the matching
     * constructor arguments, which onClick casts back by this code.
     */
    val kind: Int
    val target: Any
    val extra: Any

    // Click on an item of the live category list
    constructor(adapter: LiveCategoryAdapter, holder: LiveCategoryAdapter.CategoryViewHolder) {
        kind = 0
        target = adapter
        extra = holder
    }

    // Filter option chosen in the movies activity
    constructor(filter: SortFilter, act: MoviesActivity) {
        kind = 1
        target = filter
        extra = act
    }

    // Filter option chosen in the series activity
    constructor(filter: SortFilter, act: SeriesActivity) {
        kind = 2
        target = filter
        extra = act
    }


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as LiveCategoryAdapter
                val holder = extra as LiveCategoryAdapter.CategoryViewHolder
                val position = holder.adapterPosition
                // A negative position means the holder is no longer bound to a row, so the click
                // is dropped.
                if (position < 0) return
                adapter.onCategoryClick!!.invoke(adapter.categories[position], position)
            }

            1 -> {
                val filter = target as SortFilter
                val act = extra as MoviesActivity
                val txt = view as TextView
                // Rating filters use the text as is; any other filter wraps it in percent signs,
                // so Drama becomes %Drama%.
                val filterPattern: String = if (filter == SortFilter.RATING) txt
                    .text
                    .toString() else "%" + txt.text + "%"

                // Store the chosen filter and reload the category
                act.moviesViewModel.seriesState.filterType = filter
                act.moviesViewModel.seriesState.filterVal = filterPattern
                act.moviesViewModel.firstLoad = true
                act.moviesViewModel.isFiltered = true
                // postValue hands the id to observers later on the main thread, so the fields set
                // above are already in place when they react.
                act.moviesViewModel
                    .categoryIdLiveData
                    .postValue(act.category!!.categoryId)

                val tv = act.`_$_findCachedViewById`(R.id.categoryNameTV) as TextView

                // withoutCategory picks the generic header instead of one that names the current
                // category.
                tv.text = if (act.moviesViewModel.seriesState.withoutCategory) {
                    act.resources.getString(R.string.filtered_movies)
                } else {
                    act.resources.getString(
                        R.string.filtered_items,
                        act.category!!.categoryName
                    )
                }

                act.filterDialog.let {
                    if (it != null) {
                        it.dismiss()
                    }
                }

                act.resetState()
            }

            else -> {
                val filter = target as SortFilter
                val act = extra as SeriesActivity
                val txt = view as TextView

                // Same value rule as the movies branch: rating text stays unchanged, and any other
                // text is wrapped in percent signs.
                val `val`: String = if (filter == SortFilter.RATING) txt.text
                    .toString() else "%" + txt.text + "%"

                // Store the chosen filter and reload the category
                act.seriesViewModel.filterParameters.filterType = filter
                act.seriesViewModel.filterParameters.filterVal = `val`
                act.seriesViewModel.isCategoryChanged = true
                act.seriesViewModel.filterEnabled = true
                act.seriesViewModel
                    .filterQuery
                    .postValue(act.selectedCategory!!.categoryId)

                val tv: TextView = act.`_$_findCachedViewById`(R.id.categoryNameTV) as TextView

                tv.text = if (act.seriesViewModel.filterParameters.withoutCategory) {
                    act.resources.getString(R.string.filtered_series)
                } else {
                    act.resources.getString(
                        R.string.filtered_items,
                        act.selectedCategory!!.categoryName
                    )
                }

                act.filterDialog.let {
                    if (it != null) {
                        it.dismiss()
                    }
                }
                act.restoreFocusState()
            }
        }
    }
}
