/*
 * Runs a TV screen for browsing series, made of a category panel, a grid of series, a details area
 * with controls, and episode playback, with D-pad keys moving between them through the FocusState
 * values. Focus on a category or a series is debounced by CountDownTimers before filter or episode
 * queries are posted to SeriesViewModel. The results come back through the six SeriesObserver
 * registrations made in onCreate. Most focus changes are pushed to both seriesAdapter and
 * stateHandler through setDisplayMode, and the screen follows them with MotionLayout transitions
 * on contentLayout and mainMotionLayout. A favorite flag is changed on the model first and then
 * stored by a coroutine on the main thread.
 */
package com.velvenor.app.ui.series

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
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
import com.velvenor.app.data.model.series.SeriesCategoriesModel
import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.TrailerViewModel
import com.velvenor.app.ui.favourites.FavoriteActivity
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.ui.vlcPlayer.PlayerActivity
import com.velvenor.app.ui.search.SearchActivity
import favorites.ui.FavoriteCategoryDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.movies.ui.SortDialogShowListener
import app.prefs.AppPrefs
import series.BaseSeriesActivity
import series.CategoryAdapter
import series.SeriesAdapter
import series.SeriesClickListener
import series.SeriesClickListener2
import series.SeriesObserver
import series.TopSnapScroller
import series.SeriesTransitionListener
import series.AddSeriesToFavoritesJob
import series.removeSeriesFromFavorites
import app.ui.util.UiUtils

class SeriesActivity : BaseSeriesActivity(),
    CategoryAdapter.CategoryListener, SeriesAdapter.ActionListener {
    @Inject
    lateinit var preferencesHelper: AppPrefs


    /**
     * Category list adapter that receives the same display mode as seriesAdapter whenever
     * restoreFocusState, showCategoriesPanel or a Controls change runs; every call on it is
     * null-guarded, so the screen also works while it is unset.
     */
    @JvmField
    var stateHandler: CategoryAdapter? = null
    /**
     * The pending CategoryDelayTimer; onCategoryClicked cancels it before starting a new one, so
     * only the last click within one second takes effect.
     */
    var categoryTimer: CountDownTimer? = null
    @JvmField
    var selectedCategory: SeriesCategoriesModel? = null
    @JvmField
    var selectedSeries: SeriesModel? = null
    /**
     * Grid index last reported by onItemSelected. onKeyDown checks it against rows of seven:
     * positions 0 to 6 count as the top row, and a multiple of 7 counts as the left column.
     */
    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var posterBitmap: Bitmap? = null
    /**
     * Debounce timer for series focus; each onItemSelected cancels the previous one, so fast
     * scrolling loads only the series where focus stops.
     */
    var focusTimer: CountDownTimer? = null
    /**
     * Set to true by DPAD_DOWN and DPAD_RIGHT and to false by DPAD_UP and DPAD_LEFT, before the
     * key is handled.
     */
    @JvmField
    var isMovingDown = false
    @JvmField
    var filterDialog: AlertDialog? = null
    @JvmField
    var filterView: LinearLayout? = null
    @JvmField
    var filterContent: LinearLayout? = null
    val seriesViewModel: SeriesViewModel by viewModels()
    val trailerViewModel: TrailerViewModel by viewModels()



    @JvmField

    var seriesAdapter = SeriesAdapter(this)
    /**
     * Category list that CategoryDelayTimer indexes by the clicked position, so it must hold an
     * entry for every position the category adapter can report.
     */
    @JvmField
    val categories = arrayListOf<SeriesCategoriesModel>()


    /**
     * Current focus area; onKeyDown and movieClicked choose their behavior from it.
     */
    @JvmField
    var focusState = FocusState.Normal
    @JvmField
    var selectedSeriesId = -1
    /**
     * Records the code of every key that reaches onKeyDown, including keys that are handled here
     * and not passed on.
     */
    @JvmField
    var lastKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT

    /** The views of the layout, as the screen's Java helpers look them up. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device type is read again below; when it is 0, the icon that opens the category list
        // is shown.
        UiUtils.getDeviceType(this)
        setContentView(
            R.layout.activity_series_tv
        )




        // Each observer gets its own index from 0 to 5, one per live data stream, so adding a
        // stream means giving it a new index.
        seriesViewModel.categoriesLiveData.observe(this, SeriesObserver(this, 0))
        seriesViewModel.seriesLiveData.observe(this, SeriesObserver(this, 1))
        seriesViewModel.uiState.observe(this, SeriesObserver(this, 2))
        trailerViewModel.trailerLiveData.observe(this, SeriesObserver(this, 3))
        seriesViewModel.episodesLiveData.observe(this, SeriesObserver(this, 4))
        seriesViewModel.statusLiveData.observe(this, SeriesObserver(this, 5))

        val recyclerView = findViewById<RecyclerView>(R.id.rv_Series)
        recyclerView.adapter = seriesAdapter

        val contentLayout = findViewById<MotionLayout>(R.id.contentLayout)
        contentLayout.setTransitionListener(SeriesTransitionListener(this))
        if (UiUtils.getDeviceType(this) == 0) {
            findViewById<ImageView>(R.id.openCatListIcon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.openCatListIcon).setOnClickListener(
                SeriesClickListener(this, 0)
            )
        }

    }

    /**
     * Delays a category click by one second (1000 ms, ticking every 100 ms) before it is applied.
     * If another click arrives in that time, onCategoryClicked cancels this timer.
     */
    class CategoryDelayTimer(private val position: Int, private val activity: SeriesActivity) :
        CountDownTimer(1000, 100) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            val current = activity.selectedCategory
            // Only positions above 2 are applied, and only when a category is already selected and
            // the clicked one has a different id; a click on the current category does nothing.
            if (position > 2 && current != null &&
                !current.categoryId.equals(activity.categories[position].categoryId)
            ) {
                val category = activity.categories[position]
                activity.seriesViewModel.isCategoryChanged = true
                activity.seriesViewModel.keepSelection = false
                // The special ids -1, -4, -5 and -6 open favorites, open search, open the filter
                // dialog, or apply the category directly. Any other id becomes the new filter, the
                // title changes, the position counter resets to 1 and the grid scroll resets.
                when (category.categoryId) {
                    "-1" -> {
                        val intent = Intent(activity, FavoriteActivity::class.java)
                        intent.putExtra("type", "series")
                        activity.startActivity(intent)
                    }

                    "-4" -> {

                        val intent = Intent(activity, SearchActivity::class.java)
                        intent.putExtra("type", "series")
                        activity.startActivity(intent) // Launch new Activity
                    }

                    "-5" -> activity.showFilterDialog(true)

                    "-6" -> {

                        activity.applyCategory(category)
                    }

                    else -> {

                        if (activity.selectedCategory != category) {
                            activity.selectedCategory = category
                            activity.seriesViewModel.filterQuery.postValue(category?.categoryId)
                            activity.findViewById<TextView>(R.id.categoryNameTV).text =
                                activity.selectedCategory!!.categoryName
                            activity.findViewById<TextView>(R.id.currentItemPositionTV).text = "1"
                            activity.seriesAdapter.resetScrollPosition()


                        }

                    }
                }
            }
        }

    }

    /**
     * For example, clicks at positions 5 and then 6 within one second cancel the first timer, so
     * only category 6 is applied.
     */
    override fun onCategoryClicked(position: Int) {
        categoryTimer?.let { if (it != null) {
            it.cancel()
        } }
        categoryTimer = CategoryDelayTimer(position, this)
        categoryTimer!!.start()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemLongClicked(model: SeriesModel?, position: Int) {
        // The model must not be null; a long press flips its favorite state.
        toggleFavorite(model!!, position)
    }

    fun toggleFavorite(model: SeriesModel, position: Int) {
        val context = this
        // A favorite is removed right away. Adding one waits for the user to pick a favorite
        // category in the dialog, so nothing changes if the dialog is dismissed.
        if (model.favorite == 1) {
            // The flag is cleared before the coroutine runs, so the refreshed item and the button
            // label already show the new state.
            model.favorite = 0
            Dispatchers.Main.let { CoroutineScope(it).launch{
                removeSeriesFromFavorites(
                    seriesViewModel,
                    model
                )

            } }
            findViewById<TextView>(R.id.addToFavorite).text =
                context.resources.getString(R.string.add_to_fav)

        } else {
            FavoriteCategoryDialogFragment.newInstance(
                "series",
                object : FavoriteCategoryDialogFragment.OnCategorySelectedListener {
                    override fun onCategorySelected(categoryId: Int) {
                        UiUtils.showSnackbar(context, getString(R.string.added_to_fav))

                        // The chosen category id is stored on the model before the add job runs,
                        // so the job receives both the category and favorite = 1.
                        model.fav_cat_id = categoryId
                        model.favorite = 1
                        Dispatchers.Main.let { CoroutineScope(it).launch{
                            AddSeriesToFavoritesJob(
                                seriesViewModel,
                                model
                            )

                        } }
                        findViewById<TextView>(R.id.addToFavorite).text =
                            context.resources.getString(R.string.remove_from_favourites)
                        seriesAdapter.notifyItemChanged(position)

                    }
                }).show(supportFragmentManager, null)

        }
        seriesAdapter.notifyItemChanged(position)

    }

    /**
     * Makes the category current and posts its id as the filter query without the cancel or id
     * checks used in CategoryDelayTimer; the category must not be null. When
     * filterParameters.withoutCategory is set, the title shows the last-update label in place of a
     * category name.
     */
    fun applyCategory(category: SeriesCategoriesModel?) {

        selectedCategory = category
        seriesViewModel.filterQuery.postValue(selectedCategory!!.categoryId)
        seriesViewModel.isCategoryChanged = true
        if (seriesViewModel.filterParameters.withoutCategory) {
            findViewById<TextView>(R.id.categoryNameTV).text =
                resources.getString(R.string.last_update)
        }


    }

    fun showFilterDialog(v: Boolean) {
        // The flag is stored before the null check, so it changes even when no dialog opens
        // because no category is selected yet.
        seriesViewModel.filterParameters.withoutCategory = v
        if (selectedCategory == null) return
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent because the dialog supplies the container through setView.
        val view: View = inflater.inflate(R.layout.filter_layout_tv, null)
        filterDialog = AlertDialog.Builder(this)
            .setView(view)
            .create()
        filterView = view.findViewById<LinearLayout>(R.id.filter_View)
        filterContent = view.findViewById<LinearLayout>(R.id.filterContent)
        filterView!!.setVisibility(View.VISIBLE)



        // Set before show() so the listener runs when the dialog first appears.
        filterDialog!!.setOnShowListener(SortDialogShowListener(this))
        val window = filterDialog!!.window
        // Anchors the dialog to the top-left corner of the screen, close to the category panel.
        window!!.attributes.gravity = Gravity.START or Gravity.TOP

        filterDialog!!.show()

    }


    fun showItemsRow() {
        // Scroll the series row back to the selected item
        val adapter = seriesAdapter
        adapter.recyclerView?.isFocusable = false
        if (adapter.smoothScroller == null) {
            // The scroller is created once from the application context and then reused; only its
            // target position changes between calls.
            adapter.smoothScroller = TopSnapScroller(adapter.context.applicationContext)
        }
        adapter.smoothScroller?.targetPosition = adapter.selectedPosition
        adapter.recyclerView?.layoutManager?.startSmoothScroll(adapter.smoothScroller)

        focusState = FocusState.Normal

        val mainMotionLayout = findViewById<MotionLayout>(R.id.contentLayout)
        // Runs the start4 to start3 transition forward from progress 0.1, the reverse of the
        // DPAD_DOWN animation, and returns the state to Normal.
        mainMotionLayout.setTransition(R.id.start4, R.id.start3)
        mainMotionLayout.setProgress(0.1f)
        mainMotionLayout.transitionToEnd()

    }




    /**
     * Plays an episode chosen by group index and by position within the group; both must be in
     * range of episodeGroups. Nothing happens while episodeGroups is null.
     */
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    fun playEpisode(categoryIndex: Int, episodeNum: Int) {
        if (seriesViewModel.episodeGroups != null) {
            val episodes = seriesViewModel.episodeGroups!![categoryIndex]
            val episode = episodes[episodeNum]
            // Player type 2 (VLC, as the settings store it) plays through the VLC player.
            if (preferencesHelper.getPlayerType() == 2) {
                // The position within the group is passed as the episode number, not episode.id.
                PlayerActivity.launchEpisode(this, "series", episode.seriesId, episode.season, episodeNum, "")
            } else
            PlayerExo.launchEpisode(
                this,
                "series",
                episode.seriesId,
                episode.season,
                episodeNum,
                ""
            )
            // Saved after launch, so the next visit can restore this group and episode.
            seriesViewModel.saveSelection(categoryIndex, episodeNum)
        }

    }

    /**
     * Opens the controls for a series only in the Normal state, once contentLayout is at rest
     * (progress exactly 0 or 1) and selectedSeriesId matches the model.
     */
    @SuppressLint("SetTextI18n")
    override fun movieClicked(kModel: SeriesModel?) {
        selectedSeries = kModel


        if (focusState == FocusState.Normal) {
            if ((findViewById<MotionLayout>(R.id.contentLayout).progress == 0.0f ||
                        findViewById<MotionLayout>(R.id.contentLayout).progress == 1f) &&
                kModel != null && selectedSeriesId == kModel.seriesId
            ) {

                if (selectedSeries != null) {
                    findViewById<TextView>(R.id.trailerBtn).setOnClickListener(
                        SeriesClickListener(
                            this,
                            1
                        )
                    )
                    findViewById<TextView>(R.id.addToFavorite).text =
                        resources.getString(if (selectedSeries!!.favorite == 0) R.string.add_to_fav else R.string.remove_from_favourites)
                    findViewById<TextView>(R.id.addToFavorite).setOnClickListener(
                        SeriesClickListener(
                            this,
                            2
                        )
                    )
                }


                // For a "lastUpdate" model, searches every group for the episode whose id equals
                // selectedEpisod. If it is found at group 1, index 2, the button reads "Play S2
                // E3", is bound to that episode, and playback starts at once.
                if (kModel.lastModified.equals("lastUpdate")) {
                    val episodeNum = kModel.selectedEpisod
                    if (seriesViewModel.episodeGroups != null) {
                        val episodes = seriesViewModel.episodeGroups!!
                        seasons@ for (i in 0 until episodes.size) {
                            val e = episodes[i].size
                            for (ii in 0 until e) {
                                val episode = seriesViewModel.episodeGroups!![i][ii]
                                if (episode.id == episodeNum) {
                                    findViewById<TextView>(R.id.playBtn).text =
                                        "Play S" + (i + 1) + " E" + (ii + 1)
                                    findViewById<TextView>(R.id.playBtn).setOnClickListener(
                                        SeriesClickListener2(
                                            this,
                                            i,
                                            ii,
                                            1
                                        )
                                    )
                                    playEpisode(i, ii)
                                    break@seasons
                                }
                            }

                        }
                    }
                }
                // Moves to Controls and plays start3 to end3 from progress 0.1; BACK in Controls
                // reverses this from 0.99.
                focusState = FocusState.Controls

                seriesAdapter.setDisplayMode(focusState)
                stateHandler?.setDisplayMode(focusState)
                val mainMotionLayout = findViewById<MotionLayout>(R.id.contentLayout)
                mainMotionLayout.setTransition(R.id.start3, R.id.end3)
                mainMotionLayout.setProgress(0.1f)
                mainMotionLayout.transitionToEnd()

            } else {
                // Details not ready or a transition is running: try again shortly, while the
                // activity lasts
                Dispatchers.Main.let { CoroutineScope(it).launch {
                    delay(100)
                    if (!isFinishing && !isDestroyed) movieClicked(
                        kModel
                    )

                } }

            }
        }
        // In the Items state, a click scrolls back to the selected item and returns to Normal.
        if (focusState == FocusState.Items) showItemsRow()


    }

    /**
     * Applies a focused category at once, without the one-second delay or the position check used
     * for clicks. The special ids return early; only -6 also restores the focus state.
     */
    override fun onCategoryFocused(category: SeriesCategoriesModel?) {
        seriesViewModel.isCategoryChanged = true
        seriesViewModel.keepSelection = false
        when (category?.categoryId) {
            "-1" -> {
                val intent = Intent(this, FavoriteActivity::class.java)
                intent.putExtra("type", "series")
                startActivity(intent)

                return

            }

            "-4" -> {

                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("type", "series")
                startActivity(intent) // Launch new Activity
                return
            }

            "-5" -> {
                showFilterDialog(true)
                return
            }

            "-6" -> {
                applyCategory(category)
                restoreFocusState()
                return
            }

            else -> {
                if (selectedCategory != category) {

                    selectedCategory = category
                    seriesViewModel.filterQuery.postValue(category?.categoryId)
                    findViewById<TextView>(R.id.categoryNameTV).text =
                        selectedCategory!!.categoryName
                    findViewById<TextView>(R.id.currentItemPositionTV).setText("1")
                    seriesAdapter.resetScrollPosition()

                }
            }
        }
        restoreFocusState()
    }


    /* ────────────────────────  Overrides  ─────────────────────── */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        lastKeyCode = keyCode
        val currentFocused = currentFocus
        // Keys that are handled return before super.onKeyDown; any other key, or any state not
        // matched here, goes on to the default handling.
        when (keyCode) {

            // In Normal and Items, BACK opens the category panel, and in Controls it returns to
            // Normal. These cases return false without calling super, so the press is used for the
            // state change. In Categories, BACK falls through to super.
            KeyEvent.KEYCODE_BACK -> {
                when (focusState) {
                    FocusState.Normal -> {
                        showCategoriesPanel()
                        return false
                    }

                    FocusState.Categories -> {}

                    FocusState.Controls -> {
                        focusState = FocusState.Normal
                        seriesAdapter.setDisplayMode(FocusState.Normal)
                        stateHandler?.setDisplayMode(focusState)

                        /* --- reverse animate MotionLayout : end3 → start3 --- */
                        findViewById<MotionLayout>(R.id.contentLayout).apply {
                            setTransition(R.id.start3, R.id.end3)
                            setProgress(0.99f)
                            transitionToStart()
                        }
                        return false
                    }

                    FocusState.Items -> {
                        showCategoriesPanel()
                        return false
                    }
                }
            }

            // The first DOWN in Normal enters Items by playing start4 to start3 in reverse from
            // 0.99; later DOWN presses go to the default focus handling.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                isMovingDown = true
                if (focusState == FocusState.Normal) {
                    focusState = FocusState.Items
                    val motion = findViewById<MotionLayout>(R.id.contentLayout)
                    motion.setTransition(R.id.start4, R.id.start3)
                    motion.setProgress(0.99f)
                    motion.transitionToStart()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                isMovingDown = false
                // UP leaves the grid for the details area only from the top row (positions 0 to
                // 6); on lower rows it moves focus normally.
                if (focusState == FocusState.Items && selectedPosition < 7) {
                    showItemsRow()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                isMovingDown = false
                // From the left column (positions 0, 7, 14 and so on), LEFT opens the category
                // panel. In Categories, LEFT is consumed once the focused category is past
                // position 3.
                if (selectedPosition % 7 == 0 && (focusState == FocusState.Normal || focusState == FocusState.Items)) {
                    showCategoriesPanel()
                    return true
                }
                if (focusState == FocusState.Categories && stateHandler != null && stateHandler!!.focusedPosition > 3) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                isMovingDown = true
                // RIGHT from the category panel closes it and works out the state again from the
                // content layout.
                if (focusState == FocusState.Categories) {
                    restoreFocusState()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // These flags are applied on every start, since leaving and returning to the screen can
        // bring the system bars back.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /* ────────────────────────  Helpers  ──────────────────────── */

    fun restoreFocusState() {

        // Closes the category panel first. The new state then depends only on where contentLayout
        // rests: the grid-side states (startB, endB, start2B, end2B, start4) mean Items, and any
        // other state means Normal.
        findViewById<MotionLayout>(R.id.mainMotionLayout).transitionToStart()

        val currentState = findViewById<MotionLayout>(R.id.contentLayout).getCurrentState();
        focusState = if (currentState == R.id.startB ||
            currentState == R.id.endB ||
            currentState == R.id.start2B ||
            currentState == R.id.end2B ||
            currentState == R.id.start4
        ) {
            FocusState.Items
        } else {
            FocusState.Normal
        }





        seriesAdapter.setDisplayMode(focusState)
        stateHandler?.setDisplayMode(focusState)

    }


    /**
     * value gives each focus state a fixed number from 1 to 4.
     */
    enum class FocusState(val value: Int) { Normal(1), Categories(2), Controls(3), Items(4) }

    /**
     * Updates the 1-based counter right away, so index 4 shows "5". Loading the series waits 400
     * ms.
     */
    override fun onItemSelected(b: SeriesModel?, r: Int) {
        selectedPosition = r
        findViewById<TextView>(R.id.currentItemPositionTV).text = "${r + 1}"

        focusTimer?.cancel()
        focusTimer = object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The series is loaded only when its id, as a string, differs from the current
                // one. Returning to the same series does not post the episode query again.
                if (seriesViewModel.seriesId != b!!.seriesId.toString()) {
                    seriesViewModel.setSeriesId(b.seriesId.toString())
                    seriesViewModel.episodeQuery.postValue(seriesViewModel.seriesId)
                    seriesViewModel.fetchSeries()
                    Log.e("movieFocus", b.name.toString())
                    Log.e("movieFocus", b.seriesId.toString())
                }
            }
        }.start()
    }




    companion object {
        @JvmField
        val INITIAL_INDEX: Int = 0
    }

    /**
     * Slides the category panel open and pushes the Categories mode to both adapters;
     * restoreFocusState undoes this.
     */
    fun showCategoriesPanel() {
        findViewById<MotionLayout>(R.id.mainMotionLayout).transitionToEnd()
        focusState = FocusState.Categories
        seriesAdapter.setDisplayMode(focusState)
        stateHandler?.setDisplayMode(focusState)
    }
}
