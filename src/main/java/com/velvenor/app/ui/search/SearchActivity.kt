/*
 * Searches stored channels, series or movies as the user types and lets the user change favourites
 * from the results. All three result LiveData of the ViewModel are observed, but only a list that
 * has an adapter is redrawn. A click toggles a favourite through the ViewModel. A long click opens
 * an info screen, or for a channel hands the choice back through prefs and closes.
 */
package com.velvenor.app.ui.search

import app.ui.adapters.LiveChannelAdapter
import app.ui.adapters.MovieAdapter
import app.ui.adapters.SeriesAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.core.widget.doAfterTextChanged
import com.maxottactive.app.R
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.movies.info.MoviesInfoActivity
import com.velvenor.app.ui.series.info.SeriesInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import favorites.ui.FavoriteCategoryDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.FavoriteMovieCallback
import search.FavoriteSeriesCallback
import search.HiltSearchActivity
import app.prefs.AppPrefs
import app.ui.util.UiUtils
import javax.inject.Inject

@AndroidEntryPoint
class SearchActivity : HiltSearchActivity(), MovieAdapter.OnMovieClickListener,
    SeriesAdapter.OnSeriesClickListener, LiveChannelAdapter.OnChannelClickListener {

    @Inject
    lateinit var helper: AppPrefs
    @JvmField
    var moviesAdapter: MovieAdapter? = null
    @JvmField
    var seriesAdapter: SeriesAdapter? = null
    @JvmField
    var channelsAdapter: LiveChannelAdapter? = null

    val viewModel : SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Device type 0 gets the phone layout; any other value gets the TV layout.
        UiUtils.getDeviceType(this).let {
            if (it == 0)
                setContentView(R.layout.activity_search_phone)
            else
                setContentView(R.layout.activity_search_tv)
        }

        // Only the list of the "type" extra gets an adapter in rv_search, so only its results show.
        val resultsView = findViewById<RecyclerView>(R.id.rv_search)!!
        when (intent.getStringExtra("type")) {
            "live" -> channelsAdapter = LiveChannelAdapter(ArrayList(), this, this).also { resultsView.adapter = it }
            "series" -> seriesAdapter = SeriesAdapter(ArrayList(), this, this).also { resultsView.adapter = it }
            "movie" -> moviesAdapter = MovieAdapter(ArrayList(), this, this).also { resultsView.adapter = it }
        }

        // Results replace the adapter's whole list. When this screen has no such adapter, the
        // update is dropped.
        viewModel.seriesResults.observe(this) { series ->
            seriesAdapter?.let {
                it.series = series
                it.notifyDataSetChanged()
            }
        }

        viewModel.moviesResults.observe(this) { movies ->
            moviesAdapter?.let {
                it.movies = movies
                it.notifyDataSetChanged()
            }
        }

        viewModel.channelResults.observe(this) { channels ->
            channelsAdapter?.let {
                it.channels = channels
                it.notifyDataSetChanged()
            }
        }

        // Until the first text change no query is set, so no search runs and the list stays empty.
        CoroutineScope(Dispatchers.Main).launch {
            // Every change of the search text is passed on to all three result lists
            findViewById<EditText>(R.id.ed_search)!!.doAfterTextChanged { text ->
                val query = text.toString()
                viewModel.seriesQuery.value = query
                viewModel.moviesQuery.value = query
                viewModel.channelsQuery.value = query
            }
        }
        val editTextSearch = findViewById<EditText>(R.id.ed_search)
        // Focuses the search field and asks the input method to show the keyboard for it.
        editTextSearch!!.requestFocus()
        val imgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(findViewById<EditText>(R.id.ed_search), InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onStart() {
        super.onStart()
        val decorView = window.decorView
        // Asks for immersive sticky full screen with the status and navigation bars hidden, set
        // again on each start.
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * A tap toggles a channel's favourite at once. The ViewModel sets model.favorite before its
     * coroutine runs, so notifyItemChanged redraws the row with the new state.
     */
    override fun onChannelClick(model: ChannelModel, position: Int) {
        if (model.favorite == 1){
            UiUtils.showToast(this,resources.getString(R.string.remove_from_favourites))
            viewModel.removeChannelFromFavorites(model)

        }
        else {
            UiUtils.showToast(this,resources.getString(R.string.add_to_favourites))
            viewModel.addChannelToFavorites(model)
        }
        channelsAdapter?.notifyItemChanged(position)
    }

    override fun onChannelLongClick(model: ChannelModel) {
        // The chosen channel id and its category id go into prefs before the screen closes.
        helper.setChannelId(model.streamId)
        helper.prefs.edit().putString("CategoryId", model.categoryId.toString()).apply()
        finish()
    }

    override fun onMovieClick(model: MoviesModel?, position: Int) {
        // A null model throws here. Removing happens at once. Adding opens the favourite-category
        // dialog with a callback built from this activity, the movie and its position. The row is
        // redrawn right away, before any choice is made in the dialog.
        if (model!!.favorite == 1){
            UiUtils.showToast(this,resources.getString(R.string.remove_from_favourites))
            viewModel.removeMovieFromFavorites(model)
        } else {
            var category = "movie"
            val callback: FavoriteCategoryDialogFragment.OnCategorySelectedListener =
                FavoriteMovieCallback(this,model,position)
            FavoriteCategoryDialogFragment.newInstance(category, callback).show(supportFragmentManager, null)
        }
        moviesAdapter?.notifyItemChanged(position)
    }

    override fun onMovieLongClick(model: MoviesModel?) {
        // The movie info screen gets the stream id as a string under "VodId".
        val intent = Intent(this, MoviesInfoActivity::class.java)
        intent.putExtra("VodId", model?.streamId.toString())
        startActivity(intent)
    }

    override fun onSeriesClick(model: SeriesModel?, position: Int) {
        // Follows the same flow as onMovieClick, with the "series" category and
        // FavoriteSeriesCallback.
        if (model!!.favorite == 1) {
            UiUtils.showToast(this,resources.getString(R.string.remove_from_favourites))
            viewModel.removeSeriesFromFavorites(model)
        } else {
            val category = "series"
            val callback: FavoriteCategoryDialogFragment.OnCategorySelectedListener =
                FavoriteSeriesCallback(this, model, position)
            FavoriteCategoryDialogFragment.newInstance(category, callback)
                .show(supportFragmentManager, null)
        }
        seriesAdapter?.notifyItemChanged(position)
    }

    override fun onSeriesLongClick(model: SeriesModel?) {
        // The series info screen gets the series id as a string under "SeriesId".
        val intent = Intent(this, SeriesInfoActivity::class.java)
        intent.putExtra("SeriesId", model?.seriesId.toString())
        startActivity(intent)
    }

}
