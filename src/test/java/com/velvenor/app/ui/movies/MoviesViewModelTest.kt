package com.velvenor.app.ui.movies

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.data.dao.ContentDao
import app.network2.ApiService
import app.prefs.AppPrefs
import app.repository.HomeRepo
import app.repository.MoviesInfoRepo
import app.repository.MoviesRepo
import app.ui.util.UiState
import com.maxottactive.app.R
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.data.storage.local.db.AppDB
import com.velvenor.app.ui.TrailerViewModel
import com.velvenor.app.utils.AppUtils.SortFilter
import java.nio.file.Paths
import java.time.Duration
import modules.AppModule
import modules.NetworkModule
import modules.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ContentServer

/** The movies screen's view models on a real database, loading from the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class MoviesViewModelTest {
    private lateinit var db: ContentDao
    private lateinit var home: HomeRepo
    private lateinit var vm: MoviesViewModel

    @Before
    fun setUp() {
        val api = stubApi()
        val prefs = AppPrefs(RuntimeEnvironment.getApplication())
        prefs.setUserName("alice")
        prefs.setPassword("alice123")
        // Allowing main-thread queries lets the test call the DAO directly; Room throws on
        // main-thread queries otherwise.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java).allowMainThreadQueries().build().getDao()
        home = HomeRepo(api, prefs, db)
        vm = MoviesViewModel(MoviesRepo(api, prefs, db), MoviesInfoRepo(api, prefs, db), home, db)
    }

    private fun names(list: List<MoviesModel>) = list.map { it.name }

    /** Picks a filter value as the filter dialog's click does (the value wrapped in %) and reloads. */
    private fun filter(type: SortFilter, value: String) {
        vm.isFiltered = true
        vm.seriesState.filterType = type
        vm.seriesState.filterVal = "%$value%"
        // Setting the category again, even to the same id, is what reloads the list with the new
        // filter.
        vm.categoryIdLiveData.value = "10"
    }

    @Test
    fun categoryIsLoadedOnceAndEachFilterPicksItsQuery() {
        vm.categoryIdLiveData.value = "10"
        // Waits past any value in which a movie still lacks its year, so the year filter below
        // starts from complete rows.
        assertEquals(listOf("The Long Road", "Night Chase"), names(await(vm.moviesLiveData) { it.size == 2 && it.all { m -> m.year != null } }))

        // The dialog's own labels drive the title sort both ways.
        val title = MoviesViewModel.sortOptions(SortFilter.TITLE)
        filter(SortFilter.TITLE, title[0])
        // await returns the latest value, so each wait checks what sets the new list apart;
        // another list of the same size would otherwise pass at once.
        assertEquals(listOf("Night Chase", "The Long Road"), names(await(vm.moviesLiveData) { it.size == 2 && it[0].name == "Night Chase" }))
        filter(SortFilter.TITLE, title[1])
        assertEquals(listOf("The Long Road", "Night Chase"), names(await(vm.moviesLiveData) { it.size == 2 && it[0].name == "The Long Road" }))

        filter(SortFilter.YEAR, "2017")
        assertEquals(listOf("Night Chase"), names(await(vm.moviesLiveData) { it.size == 1 }))
        filter(SortFilter.COUNTRY, "France")
        // The year result also held one row, so the name is checked too, or that older list would
        // pass.
        assertEquals(listOf("The Long Road"), names(await(vm.moviesLiveData) { it.size == 1 && it[0].name == "The Long Road" }))
        filter(SortFilter.GENRE, "Drama")
        assertEquals(emptyList<String>(), names(await(vm.moviesLiveData) { it.isEmpty() }))
    }

    @Test
    fun selectedMovieInfoAndItsTrailerLoad() {
        // The screen names the focused stream currentStreamId; loadMovies fetches that one.
        vm.currentStreamId = "201"
        vm.loadMovies()
        // The state carries the info as a UiState.Success whose data is a VodInfo.
        val info = (await(vm.state) { it is UiState.Success<*> } as UiState.Success<*>).data as VodInfo
        assertEquals(201, info.movieData!!.streamId)
        assertEquals("The Long Road", info.movieData!!.name)
        assertEquals("A courier crosses the country.", info.info!!.plot)
        assertEquals(info, vm.vodInfo)

        val trailer = TrailerViewModel(home)
        trailer.loadTrailer(info.info!!.youtubeTrailer)
        await(trailer.trailerLiveData) { it is UiState.Success<*> }
        // Only the end of the address is checked, because the port part changes with every run.
        assertTrue(trailer.currentUrl!!.endsWith("/trailer/201.mp4"))
        // A trailer the stub does not serve has to end in the Error state.
        trailer.loadTrailer("none")
        await(trailer.trailerLiveData) { it is UiState.Error }
    }

    @Test
    fun favouriteIsStoredAndCleared() {
        vm.categoryIdLiveData.value = "10"
        val movie = await(vm.moviesLiveData) { it.isNotEmpty() }.first { it.streamId == 201 }
        // The favourite category is set on the model before the call, and the stored row must keep
        // it.
        movie.fav_cat_id = 3
        vm.addToFavorites(movie)
        // The list has to come back with the flag, so the view model reloads after storing it.
        await(vm.moviesLiveData) { it.any { m -> m.streamId == 201 && m.favorite == 1 } }
        assertEquals(3, db.getMovieById(201).fav_cat_id)
        vm.removeFromFavorites(movie)
        await(vm.moviesLiveData) { it.any { m -> m.streamId == 201 && m.favorite == 0 } }
    }

    /** A finger's tap on the middle of the view, as the touchscreen delivers it to the view's window. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The coordinates are in window space, matching getLocationInWindow and the view root
            // the event goes to.
            val event = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            // Going through the view root, not performClick, lets the touch take the window's own
            // path to the view.
            view.rootView.viewRootImpl.dispatchInputEvent(event)
            // Idling after both the down and the up lets the up see what the down left behind.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Draws the screen frame by frame (MotionLayout moves as it draws, on the real clock) until done holds. */
    private fun framesUntil(root: View, done: () -> Boolean) {
        // The root has to be laid out already: createBitmap throws for a width or height of 0.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // No assertion here, so callers check their own condition after the wait.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves both clocks by one 16 ms frame: the looper clock here, the real one
            // by the sleep below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(frame)
            Thread.sleep(16)
        }
    }

    /** The movies screen as the start command shows it, on a device with a touchscreen (phone type). */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    fun onAPhoneATapOnACardShowsItsInfoAndATapOnTheShownOneOpensItsControls() {
        // setup() runs the activity through create, start and resume, so the grid gets laid out.
        val screen = Robolectric.buildActivity(MoviesActivity::class.java).setup().get()
        // The category that the screen picks first once the sign-in has stored the categories.
        screen.moviesViewModel.categoryIdLiveData.value = "10"
        await(screen.moviesViewModel.moviesLiveData) { it.size == 2 }
        val grid = screen.findViewById<RecyclerView>(R.id.rv_Series)
        // A card not laid out has no view holder, and the !! then fails the test.
        val card = { n: Int -> grid.findViewHolderForAdapterPosition(n)!!.itemView }
        val shows = { id: Int -> await(screen.moviesViewModel.state) { it is UiState.Success<*> && (it.data as VodInfo).movieData!!.streamId == id } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The card's focus loads its info once it has kept the focus for 400 ms.
        tap(card(1))
        // The 400 ms pass on the looper clock, where the focus delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        shows(203)
        assertEquals("Night Chase", screen.findViewById<View>(R.id.infoLayout).findViewById<TextView>(R.id.itemName)!!.text.toString())
        // A second tap on the card already shown opens its controls.
        tap(card(1))
        framesUntil(grid.rootView) { screen.state == MoviesActivity.Section.Controls }
        assertEquals(MoviesActivity.Section.Controls, screen.state)

        // Back closes the controls; a tap on the other card then shows that one.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Card 0 is tapped only once the grid has laid it out again.
        framesUntil(grid.rootView) { grid.findViewHolderForAdapterPosition(0) != null }
        tap(card(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        shows(201)
    }

    companion object {
        /** One stub per JVM; the address setting points the app at it. */
        fun stubApi(): ApiService {
            // System properties last for the whole JVM, so the first test to get here starts the
            // one server and every later test reuses it.
            if (System.getProperty("stub.started") == null) {
                // Port 0 lets the system pick a free port, which is read back from the server's
                // address.
                val server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"))
                // The address is set before the Retrofit instance is built below.
                System.setProperty("protocol.server", "http://127.0.0.1:${server.address.port}/")
                System.setProperty("stub.started", "1")
            }
            return NetworkModule.provideApiService(RetrofitModule.provideRetrofit(AppModule.provideOkHttp()))
        }

        /** Waits in real time, idling the main looper, until the LiveData holds a value that passes. */
        fun <T> await(data: LiveData<T>, test: (T) -> Boolean): T {
            // Only the latest value counts: one that passed but was then replaced no longer does.
            var last: T? = null
            val observer = Observer<T> { last = it }
            data.observeForever(observer)
            try {
                val end = System.currentTimeMillis() + 60_000
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    val value = last
                    // Null values never pass, whatever the test says.
                    if (value != null && test(value)) return value
                    Thread.sleep(20)
                }
                // The message carries the last value so a timeout shows what did arrive.
                throw AssertionError("no matching value; last: $last")
            } finally {
                // The observer goes even on a timeout, so later waits don't leave extra observers
                // behind.
                data.removeObserver(observer)
            }
        }
    }
}
