/*
 * Runs a TV-style movie browsing screen with a category panel, a grid of movies fed by
 * MoviesAdapter and a controls panel. Which one is active depends on the Section held in state,
 * and two MotionLayouts animate the changes between them. Category and movie events come in from
 * the adapters through the listener interfaces and are debounced with CountDownTimers. They become
 * category ids and stream ids written into MoviesViewModel, whose LiveData the observers
 * registered in onCreate react to. onKeyDown turns D-pad and back presses into state changes, and
 * each change is passed to both adapters through setMode so all three agree on the section.
 */
package com.velvenor.app.ui.movies

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.maxottactive.app.R
import com.velvenor.app.data.model.movie.MoviesCategoriesModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.ui.TrailerViewModel
import com.velvenor.app.ui.favourites.FavoriteActivity
import com.velvenor.app.ui.search.SearchActivity
import favorites.ui.FavoriteCategoryDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.movies.ui.MoviesAdapter
import app.movies.ui.MoviesCategoriesAdapter
import app.movies.ui.MoviesClickListener
import app.movies.ui.MoviesComponentActivity
import app.movies.ui.MoviesMotionListener
import app.movies.ui.MoviesObserver
import app.movies.ui.NonScrollingLayoutManager
import app.movies.ui.SortDialogShowListener
import app.prefs.AppPrefs
import app.ui.util.UiUtils

/**
 * Acts as the listener for both the category adapter and the movie adapter, so every click, focus
 * and selection on the screen ends up in one of the handlers below.
 */
class MoviesActivity : MoviesComponentActivity(), MoviesCategoriesAdapter.OnCategoryActionListener, MoviesAdapter.OnMovieActionListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Declared lateinit and never assigned in this class, so reading it before something else sets
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var preferencesHelper: AppPrefs

    val moviesViewModel: MoviesViewModel by viewModels()
    val trailerViewModel: TrailerViewModel by viewModels()


    /**
     * Built during construction with this activity as its listener, before onCreate runs, and
     * attached to the rv_Series list in onCreate.
     */
    @JvmField
    val adapter = MoviesAdapter(this)
    @JvmField
    var controlsAdapter: MoviesCategoriesAdapter? = null
    @JvmField
    val categories = ArrayList<MoviesCategoriesModel>()
    /**
     * Holds the pending category-focus timer so that the next focus change can cancel it.
     */
    var selectTimer: CountDownTimer? = null
    @JvmField
    var category: MoviesCategoriesModel? = null
    @JvmField
    var movie: MoviesModel? = null
    @JvmField
    var position = 0
    @JvmField
    var backdrop: Bitmap? = null
    /**
     * Holds the pending stream-switch timer from onMovieSelected, which is cancelled and replaced
     * on every selection.
     */
    var streamSwitchTimer: CountDownTimer? = null
    /**
     * Starts in Normal; only the handlers in this class change it, and each change is also pushed
     * to the adapters through setMode, except in onKeyDown's DPAD_DOWN branch and in focusItems.
     */
    @JvmField
    var state = Section.Normal
    /**
     * Starts at -1 and is not updated anywhere in this class, so movieClicked keeps retrying until
     * another piece of code sets it to the clicked stream id.
     */
    @JvmField
    var currentStreamId = -1
    /**
     * Overwritten on every key press in onKeyDown; the default only matters before the first
     * press.
     */
    @JvmField
    var lastKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT
    @JvmField
    var movingDown = false

    /** The views of the layout, as the screen's Java helpers look them up. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.getDeviceType(this)
        setContentView(R.layout.activity_vod_tv)

        // Each observer gets its own index (0 to 3), one per LiveData source, and all are bound to
        // this activity's lifecycle so they stop when it is destroyed.
        moviesViewModel.categoriesLiveData.observe(this, MoviesObserver(this, 0))
        moviesViewModel.moviesLiveData.observe(this, MoviesObserver(this, 1))
        moviesViewModel.state.observe(this, MoviesObserver(this, 2))
        trailerViewModel.trailerLiveData.observe(this, MoviesObserver( this, 3))
        findViewById<RecyclerView>(R.id.rv_Series).adapter = adapter
        findViewById<MotionLayout>(R.id.contentLayout).setTransitionListener(MoviesMotionListener(this))
        // The category-list icon is shown and made clickable only when getDeviceType returns 0;
        // for any other value it keeps the visibility set in the layout.
        if (UiUtils.getDeviceType(this) == 0) {
            findViewById<ImageView>(R.id.openCatListIcon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.openCatListIcon).setOnClickListener(MoviesClickListener(this, 0))
        }
    }

    /**
     * Special category ids act as commands instead of content: "-1" opens favorites, "-4" opens
     * search, "-6" selects in place and "-5" opens the filter dialog. Any other id becomes the new
     * current category.
     */
    override fun onCategoryClicked(category: MoviesCategoriesModel?) {
        // These two flags are set before the branching, so even the ids that leave the screen mark
        // the view model as selected and not loaded.
        moviesViewModel.hasSelected = true
        moviesViewModel.loaded = false
        when (category?.categoryId) {
            "-1" -> {
                val intent = Intent(this, FavoriteActivity::class.java)
                intent.putExtra("type", "movie")
                startActivity(intent)
                return
            }

            "-4" -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("type", "movie")
                startActivity(intent)
                return
            }

            "-6" -> {
                selectCategory(category)
                resetState()
                return
            }

            "-5" -> {
                showFilterDialog(true)
                return
            }
        }
        // Only a different category changes the view model's category id, the title and the
        // position counter, which is reset to "1". Clicking the current category again just closes
        // the panel through resetState.
        if (this.category != category) {
            this.category = category
            moviesViewModel.categoryIdLiveData.value = category?.categoryId
            findViewById<TextView>(R.id.categoryNameTV).text = this.category!!.categoryName
            findViewById<TextView>(R.id.currentItemPositionTV).text = "1"
            adapter.scrollToTop()
        }
        resetState()
    }

    override fun onStart() {
        super.onStart()
        val decorView = window.decorView
        // Applied in onStart so the immersive flags are set again each time the activity becomes
        // visible.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Debounces category focus. Each focus change cancels the previous timer, so only a category
     * that keeps focus for the whole 1000 ms is selected. For example, scrolling past positions 4,
     * 5 and 6 within half a second selects only 6, one second after it got focus.
     */
    override fun onCategoryFocused(position: Int) {
        selectTimer?.cancel()
        selectTimer = CategorySelectTimer(position, this)
        selectTimer!!.start()
    }

    /**
     * Selects only positions above 2, and only once a current category already exists and its id
     * differs from the focused one. Unlike onCategoryClicked, it never calls resetState, so the
     * category panel stays open.
     */
    class CategorySelectTimer(private val position: Int, private val activity: MoviesActivity) : CountDownTimer(1000L, 100L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (position > 2) {
                val categories = activity.category
                if (categories != null) {
                    // Indexes activity.categories directly with the adapter position, so the list
                    // must be in the same order as the adapter's items.
                    if (activity.category!!.categoryId != activity.categories[position].categoryId) {
                        val category = activity.categories[position]
                        activity.moviesViewModel.hasSelected = true
                        activity.moviesViewModel.loaded = false
                        when (category.categoryId) {
                            "-1" -> {
                                val intent =Intent(activity, FavoriteActivity::class.java)
                                intent.putExtra("type", "movie")
                                activity.startActivity(intent)
                                return
                            }
                            "-4" -> {
                                val intent = Intent(activity, SearchActivity::class.java)
                                intent.putExtra("type", "movie")
                                activity.startActivity(intent)
                                return
                            }
                            "-6" -> {
                                activity.selectCategory(category)
                                return
                            }
                            "-5" -> {
                                activity.showFilterDialog(true)
                                return
                            }
                        }
                        if (activity.category != category) {
                            activity.category = category
                            activity.moviesViewModel.categoryIdLiveData.value = category.categoryId
                            activity.findViewById<TextView>(R.id.categoryNameTV).text = activity.category!!.categoryName
                            activity.findViewById<TextView>(R.id.currentItemPositionTV).text = "1"
                            activity.adapter.scrollToTop()
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects a non-null model; a null one throws at the !! before toggleFavorite runs.
     */
    override fun onMovieClicked(model: MoviesModel?, position: Int) {
        toggleFavorite(model!!, position)
    }

    /**
     * Stores the model first, so a retry scheduled below works with the latest clicked movie.
     * Outside Normal, a click is handled only in Items, where it moves focus back to the grid.
     */
    override fun movieClicked(model: MoviesModel?) {
        movie = model
        if (state == Section.Normal) {
            // movieClicked only acts when the content MotionLayout is at rest (progress exactly 0
            // or 1) and the previewed stream matches the clicked one; otherwise it retries itself
            // every 100 ms on the main thread until both hold. If currentStreamId never becomes
            // the clicked streamId, the retries keep going until the activity finishes.
            if (findViewById<MotionLayout>(R.id.contentLayout).progress == 0.0f || findViewById<MotionLayout>(R.id.contentLayout).progress == 1.0f) {
                if (currentStreamId != model?.streamId) {
                    // The retry uses a new CoroutineScope that is not tied to the lifecycle, so
                    // the isFinishing/isDestroyed check is what stops it.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        if (!isFinishing && !isDestroyed) {
                            movieClicked(model)
                        }
                    }
                    return
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    if (!isFinishing && !isDestroyed) {
                        movieClicked(model)
                    }
                }
                return
            }
            if (movie != null) {
                findViewById<TextView>(R.id.playBtn).setOnClickListener(MoviesClickListener(this, 1))
                findViewById<TextView>(R.id.trailerBtn).setOnClickListener(MoviesClickListener(this, 2))
                // A favorite value of 0 shows the add label; any other value shows the remove
                // label.
                findViewById<TextView>(R.id.addToFavorite).text = if (movie!!.favorite == 0) resources.getString(R.string.add_to_fav) else resources.getString(R.string.remove_from_favourites)
                findViewById<TextView>(R.id.addToFavorite).setOnClickListener(MoviesClickListener(this, 3))
            }
            state = Section.Controls
            adapter.setMode(state)
            controlsAdapter?.setMode(state)
            // Starts the controls animation from 0.1 instead of 0 so that transitionToEnd always
            // runs forward from a point inside the start3 to end3 transition.
            findViewById<MotionLayout>(R.id.contentLayout).setTransition(R.id.start3, R.id.end3)
            findViewById<MotionLayout>(R.id.contentLayout)?.progress = 0.1f
            findViewById<MotionLayout>(R.id.contentLayout).transitionToEnd()
            return
        }
        if (state == Section.Items) {
            focusItems()
        }
    }

    /**
     * Updates the one-based counter at once (position 0 shows "1") but waits 400 ms before
     * loading. Fast scrolling therefore triggers loadMovies only for the item where selection
     * stops, and only if its stream id differs from the one the view model already holds.
     */
    override fun onMovieSelected(model: MoviesModel?, position: Int) {
        this.position = position
        findViewById<TextView>(R.id.currentItemPositionTV).text = (position + 1).toString()
        streamSwitchTimer?.cancel()
        streamSwitchTimer = object : CountDownTimer(400L, 100L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // The comparison uses the stream id as a string because the view model keeps
                // currentStreamId as text; a null model throws here when the timer fires, not when
                // the item is selected.
                if (moviesViewModel.currentStreamId != model!!.streamId.toString()) {
                    moviesViewModel.currentStreamId = model.streamId.toString()
                    moviesViewModel.loadMovies()
                }
            }
        }
        streamSwitchTimer?.start()
    }

    /**
     * Closes the category panel and works out the section from where the content layout sits. Any
     * of the five listed constraint sets counts as Items, and anything else, including a layout
     * still in motion, counts as Normal.
     */
    fun resetState() {
        findViewById<MotionLayout>(R.id.mainMotionLayout).transitionToStart()
        state = when (findViewById<MotionLayout>(R.id.contentLayout).currentState) {
            R.id.startB, R.id.endB, R.id.start2B, R.id.end2B, R.id.start4 -> {
                Section.Items
            }
            else -> {
                Section.Normal
            }
        }
        adapter.setMode(state)
        controlsAdapter?.setMode(state)
    }

    /**
     * Records every key first, then handles only BACK and the four D-pad directions. Returning
     * true consumes a key, and returning without reaching super.onKeyDown keeps the default
     * handling from running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        lastKeyCode = keyCode
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when (state) {
                    Section.Normal -> {
                        showCategories()
                        return false
                    }
                    Section.Categories -> {
                        // falls through to the default back handling
                    }
                    // Plays the same start3 to end3 transition that movieClicked used, but
                    // backwards from 0.99, so the controls close and the screen returns to Normal.
                    Section.Controls -> {
                        state = Section.Normal
                        adapter.setMode(Section.Normal)
                        controlsAdapter?.setMode(state)
                        findViewById<MotionLayout>(R.id.contentLayout).setTransition(R.id.start3, R.id.end3)
                        findViewById<MotionLayout>(R.id.contentLayout)?.progress = 0.99f
                        findViewById<MotionLayout>(R.id.contentLayout).transitionToStart()
                        return false
                    }
                    Section.Items -> {
                        showCategories()
                        return false
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                movingDown = false
                if (state == Section.Items) {
                    // Positions 0 to 6 send focus back through focusItems; higher positions let
                    // the key reach the default handling.
                    if (position < 7) {
                        focusItems()
                        return true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                movingDown = true
                // Moves toward the start4 constraint set, which resetState later treats as Items.
                // Here state changes without setMode, so the adapters keep their previous mode.
                if (state == Section.Normal) {
                    state = Section.Items
                    findViewById<MotionLayout>(R.id.contentLayout).setTransition(R.id.start4, R.id.start3)
                    findViewById<MotionLayout>(R.id.contentLayout)?.progress = 0.99f
                    findViewById<MotionLayout>(R.id.contentLayout).transitionToStart()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                movingDown = true
                if (state == Section.Categories) {
                    resetState()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                movingDown = false
                // Opens the categories only from positions that are multiples of 7. For example,
                // positions 0, 7 and 14 open the panel, while 8 passes the key on.
                if ((position % 7 == 0) && (state == Section.Normal || state == Section.Items)) {
                    showCategories()
                    return true
                }
                if (state == Section.Categories) {
                    // In the category panel, a selected position above 3 swallows LEFT; positions
                    // 0 to 3 pass it to the default handling.
                    if (controlsAdapter != null && controlsAdapter!!.selectedPosition > 3) {
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showCategories() {
        findViewById<MotionLayout>(R.id.mainMotionLayout).transitionToEnd()
        state = Section.Categories
        adapter.setMode(state)
        controlsAdapter?.setMode(state)
    }

    /**
     * Requires a non-null category because the id is read with !!. The title changes to the
     * last-update text only when withoutCategory is set, for example after showFilterDialog(true).
     */
    fun selectCategory(category: MoviesCategoriesModel?) {
        this.category = category
        moviesViewModel.categoryIdLiveData.value = this.category!!.categoryId
        moviesViewModel.hasSelected = true
        if (moviesViewModel.seriesState.withoutCategory) {
            findViewById<TextView>(R.id.categoryNameTV).text = resources.getString(R.string.last_update)
        }
    }

    /**
     * The adapter row is refreshed right away in both branches. When adding, it is refreshed again
     * after a favorites category is picked, because the model changes only inside the dialog
     * callback.
     */
    fun toggleFavorite(model: MoviesModel, index: Int) {
        if (model.favorite == 1) {
            moviesViewModel.removeFromFavorites(model)
            findViewById<TextView>(R.id.addToFavorite).text = resources.getString(R.string.add_to_fav)
        } else {
            val dialog = FavoriteCategoryDialogFragment.newInstance("movie", object : FavoriteCategoryDialogFragment.OnCategorySelectedListener {
                override fun onCategorySelected(selectedCategoryId: Int) {
                    UiUtils.showSnackbar(this@MoviesActivity, getString(R.string.added_to_fav))
                    model.fav_cat_id = selectedCategoryId
                    moviesViewModel.addToFavorites(model)
                    findViewById<TextView>(R.id.addToFavorite).text = resources.getString(R.string.remove_from_favourites)
                    adapter.notifyItemChanged(index)
                }
            })
            dialog.show(supportFragmentManager, null)
        }
        adapter.notifyItemChanged(index)
    }


    @JvmField
    var filterDialog: AlertDialog? = null
    @JvmField
    var filterView: LinearLayout? = null
    @JvmField
    var filterContent: LinearLayout? = null

    /**
     * Writes the flag into the view model before the null check, so the flag is stored even when
     * no category exists and no dialog opens. Each call builds a new dialog and replaces the
     * references held in filterDialog, filterView and filterContent.
     */
    fun showFilterDialog(fetch: Boolean) {
        moviesViewModel.seriesState.withoutCategory = fetch
        if (category == null) {
            return
        }
        val dialogView = LayoutInflater.from(this).inflate(R.layout.filter_layout_tv, null)
        filterDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
        filterView = dialogView.findViewById(R.id.filter_View)
        filterContent = dialogView.findViewById(R.id.filterContent)
        filterView!!.visibility = View.VISIBLE
        filterDialog!!.setOnShowListener(SortDialogShowListener(this))
        // Anchors the dialog to the top-start corner of the window instead of the default centred
        // position.
        filterDialog!!.window!!.attributes.gravity = Gravity.START or Gravity.TOP
        filterDialog!!.show()
    }

    /**
     * Stops the list from taking focus itself and scrolls back to the adapter's focused position.
     * The scroller is created once and reused, and the scroll is skipped while the list or its
     * layout manager is missing.
     */
    fun focusItems() {
        val adapter = adapter
        if (adapter.recyclerView != null) {
            adapter.recyclerView!!.isFocusable = false
        }
        if (adapter.smoothScroller == null) {
            adapter.smoothScroller = NonScrollingLayoutManager(adapter.context.applicationContext)
        }
        if (adapter.smoothScroller != null) {
            adapter.smoothScroller!!.targetPosition = adapter.focusedPosition
        }
        if (adapter.recyclerView != null && adapter.recyclerView!!.layoutManager != null) {
            adapter.recyclerView!!.layoutManager!!.startSmoothScroll(adapter.smoothScroller)
        }
        state = Section.Normal
        // Runs the start4 to start3 transition forward from 0.1, the opposite of the DPAD_DOWN
        // animation, so the screen leaves Items and state goes back to Normal without telling the
        // adapters.
        findViewById<MotionLayout>(R.id.contentLayout).setTransition(R.id.start4, R.id.start3)
        findViewById<MotionLayout>(R.id.contentLayout)?.progress = 0.1f
        findViewById<MotionLayout>(R.id.contentLayout).transitionToEnd()
    }

    /**
     * Each section carries a number from 1 to 4 that is passed in but not stored, so only the
     * constant itself is ever compared.
     */
    enum class Section(i: Int) {
        Normal(1), Categories(2), Controls(3), Items(4);
    }
}
