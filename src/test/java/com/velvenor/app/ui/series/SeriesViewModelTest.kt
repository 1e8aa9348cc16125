/*
 * Drives the series view model along one path on an in-memory Room database: a filtered series
 * list, one chosen series and its fetched info, its episodes, its season numbers and one season's
 * page, then the remembered selection. Each step sets an input on the view model and waits with
 * the shared await until the matching LiveData holds the expected value.
 */
package com.velvenor.app.ui.series

import androidx.room.Room
import app.data.dao.ContentDao
import app.prefs.AppPrefs
import app.repository.HomeRepo
import app.repository.SeriesEpisodesRepo
import app.repository.SeriesRepo
import app.ui.util.UiState
import com.velvenor.app.data.model.series.seriesInfo.SeriesInfo
import com.velvenor.app.data.storage.local.db.AppDB
import com.velvenor.app.ui.movies.MoviesViewModelTest.Companion.await
import com.velvenor.app.ui.movies.MoviesViewModelTest.Companion.stubApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The series screens' view model on a real database, loading from the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SeriesViewModelTest {

    @Test
    fun seriesSeasonsEpisodesAndTheWatchedEpisode() {
        val api = stubApi()
        val prefs = AppPrefs(RuntimeEnvironment.getApplication())
        // The credentials go into the preferences before the repositories below receive them.
        prefs.setUserName("alice")
        prefs.setPassword("alice123")
        // allowMainThreadQueries lets the direct DAO reads at the end, such as getSeriesById, run
        // on the test thread, which Room otherwise rejects.
        val db: ContentDao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java).allowMainThreadQueries().build().getDao()
        val vm = SeriesViewModel(SeriesRepo(api, prefs, db), SeriesEpisodesRepo(api, prefs, db), HomeRepo(api, prefs, db), db)

        vm.filterQuery.value = "20"
        assertEquals(listOf("Harbour Files"), await(vm.seriesLiveData) { it.isNotEmpty() }.map { it.name })

        vm.setSeriesId("301")
        assertEquals("Harbour Files", await(vm.statusLiveData) { it != null }.name)
        vm.fetchSeries()
        // uiState may pass through other states first, so the wait holds until Success; its data
        // is the loaded SeriesInfo, and the view model must keep that same object in seriesInfo.
        val info = (await(vm.uiState) { it is UiState.Success<*> } as UiState.Success<*>).data as SeriesInfo
        assertEquals(info, vm.seriesInfo)

        vm.episodeQuery.value = "301"
        assertEquals(5, await(vm.episodesLiveData) { it.size == 5 }.size)
        vm.seasonKey.value = "301"
        assertEquals(listOf(1, 2), await(vm.seasonNumbers) { it.size == 2 })
        vm.episodePageKey.value = 2
        // Page key 2 gives the three season-2 episodes, in this order.
        assertEquals(listOf("Harbour Files S02E01", "Harbour Files S02E02", "Harbour Files S02E03"), await(vm.episodePage) { it.size == 3 }.map { it.title })

        // Playing season index 1, episode index 1 is remembered on the series.
        vm.saveSelection(1, 1)
        // The indices are stored as passed, with no conversion: season index 1 stays 1 and episode
        // index 1 stays 1.
        val stored = db.getSeriesById(301)
        assertEquals(1, stored.selectedSeason)
        assertEquals(1, stored.selectedEpisod)
    }
}
