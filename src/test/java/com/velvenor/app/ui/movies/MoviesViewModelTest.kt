package com.velvenor.app.ui.movies

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.data.dao.ContentDao
import app.network2.ApiService
import app.prefs.AppPrefs
import app.repository.HomeRepo
import app.repository.MoviesInfoRepo
import app.repository.MoviesRepo
import app.ui.util.UiState
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.data.storage.local.db.AppDB
import com.velvenor.app.ui.TrailerViewModel
import com.velvenor.app.utils.AppUtils.SortFilter
import java.nio.file.Paths
import modules.AppModule
import modules.NetworkModule
import modules.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        vm.categoryIdLiveData.value = "10"
    }

    @Test
    fun categoryIsLoadedOnceAndEachFilterPicksItsQuery() {
        vm.categoryIdLiveData.value = "10"
        assertEquals(listOf("The Long Road", "Night Chase"), names(await(vm.moviesLiveData) { it.size == 2 && it.all { m -> m.year != null } }))

        // The dialog's own labels drive the title sort both ways.
        val title = MoviesViewModel.sortOptions(SortFilter.TITLE)
        filter(SortFilter.TITLE, title[0])
        assertEquals(listOf("Night Chase", "The Long Road"), names(await(vm.moviesLiveData) { it.size == 2 && it[0].name == "Night Chase" }))
        filter(SortFilter.TITLE, title[1])
        assertEquals(listOf("The Long Road", "Night Chase"), names(await(vm.moviesLiveData) { it.size == 2 && it[0].name == "The Long Road" }))

        filter(SortFilter.YEAR, "2017")
        assertEquals(listOf("Night Chase"), names(await(vm.moviesLiveData) { it.size == 1 }))
        filter(SortFilter.COUNTRY, "France")
        assertEquals(listOf("The Long Road"), names(await(vm.moviesLiveData) { it.size == 1 && it[0].name == "The Long Road" }))
        filter(SortFilter.GENRE, "Drama")
        assertEquals(emptyList<String>(), names(await(vm.moviesLiveData) { it.isEmpty() }))
    }

    @Test
    fun selectedMovieInfoAndItsTrailerLoad() {
        // The screen names the focused stream currentStreamId; loadMovies fetches that one.
        vm.currentStreamId = "201"
        vm.loadMovies()
        val info = (await(vm.state) { it is UiState.Success<*> } as UiState.Success<*>).data as VodInfo
        assertEquals(201, info.movieData!!.streamId)
        assertEquals("The Long Road", info.movieData!!.name)
        assertEquals("A courier crosses the country.", info.info!!.plot)
        assertEquals(info, vm.vodInfo)

        val trailer = TrailerViewModel(home)
        trailer.loadTrailer(info.info!!.youtubeTrailer)
        await(trailer.trailerLiveData) { it is UiState.Success<*> }
        assertTrue(trailer.currentUrl!!.endsWith("/trailer/201.mp4"))
        trailer.loadTrailer("none")
        await(trailer.trailerLiveData) { it is UiState.Error }
    }

    @Test
    fun favouriteIsStoredAndCleared() {
        vm.categoryIdLiveData.value = "10"
        val movie = await(vm.moviesLiveData) { it.isNotEmpty() }.first { it.streamId == 201 }
        movie.fav_cat_id = 3
        vm.addToFavorites(movie)
        await(vm.moviesLiveData) { it.any { m -> m.streamId == 201 && m.favorite == 1 } }
        assertEquals(3, db.getMovieById(201).fav_cat_id)
        vm.removeFromFavorites(movie)
        await(vm.moviesLiveData) { it.any { m -> m.streamId == 201 && m.favorite == 0 } }
    }

    companion object {
        /** One stub per JVM; the address setting points the app at it. */
        fun stubApi(): ApiService {
            if (System.getProperty("stub.started") == null) {
                val server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"))
                System.setProperty("protocol.server", "http://127.0.0.1:${server.address.port}/")
                System.setProperty("stub.started", "1")
            }
            return NetworkModule.provideApiService(RetrofitModule.provideRetrofit(AppModule.provideOkHttp()))
        }

        /** Waits in real time, idling the main looper, until the LiveData holds a value that passes. */
        fun <T> await(data: LiveData<T>, test: (T) -> Boolean): T {
            var last: T? = null
            val observer = Observer<T> { last = it }
            data.observeForever(observer)
            try {
                val end = System.currentTimeMillis() + 60_000
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    val value = last
                    if (value != null && test(value)) return value
                    Thread.sleep(20)
                }
                throw AssertionError("no matching value; last: $last")
            } finally {
                data.removeObserver(observer)
            }
        }
    }
}
