/*
 * Exercises LiveExoPlayerViewModel against an in-memory Room database seeded with three channels
 * in two categories, with a LiveRepo built from the app's network modules over the same DAO. Tests
 * write the view model's input LiveData (selectedCategoryId, searchQuery) and read its outputs
 * through await, which keeps an observer attached and idles the main looper until a value passes.
 * The favourite test launches the screens' coroutine objects on the main dispatcher and watches
 * the DAO's favourites LiveData fill and then empty.
 */
package com.velvenor.app.ui.liveExo

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.data.dao.ContentDao
import app.prefs.AppPrefs
import app.repository.LiveRepo
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.db.AppDB
import com.velvenor.app.ui.common.SetFavoriteCoroutine
import com.velvenor.app.ui.common.ToggleFavoriteCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modules.AppModule
import modules.NetworkModule
import modules.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The second live screen's lists and its favourite flag, through its view model. */
@RunWith(RobolectricTestRunner::class)
class LiveExoPlayerViewModelTest {
    private lateinit var db: ContentDao
    private lateinit var vm: LiveExoPlayerViewModel

    private fun channel(id: Int, num: Int, name: String, category: String) = ChannelModel().apply {
        streamId = id; this.num = num; this.name = name; categoryId = category
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // In-memory means each test starts empty; main-thread queries let setUp insert and the
        // tests read rows directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build().getDao()
        val api = NetworkModule.provideApiService(RetrofitModule.provideRetrofit(AppModule.provideOkHttp()))
        vm = LiveExoPlayerViewModel(LiveRepo(api, AppPrefs(context), db), db)
        // Categories "1" and "2" hold two channels and one, so choosing "2" should list only
        // "Stadium One".
        db.insertChannels(channel(101, 1, "City News", "1"), channel(102, 2, "World Report", "1"), channel(103, 3, "Stadium One", "2"))
    }

    /**
     * Returns the newest observed value that passes test, or fails after 60 s of real time; the
     * observer is never removed, which keeps the LiveData active.
     */
    private fun <T> await(data: LiveData<T>, test: (T) -> Boolean): T {
        val seen = ArrayList<T>()
        data.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // lastOrNull skips older values, such as an empty list sent before a query finished.
            seen.lastOrNull { test(it) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value passed; seen $seen")
    }

    @Test
    fun theChosenCategoryAndTheSearchTextSelectChannels() {
        vm.selectedCategoryId.value = "2"
        assertEquals(listOf("Stadium One"), await(vm.categoryChannels) { it.isNotEmpty() }.map { it.name })
        // The expected result means the search matches part of a name regardless of case: "repo"
        // finds only "World Report".
        vm.searchQuery.value = "repo"
        assertEquals(listOf("World Report"), await(vm.searchResults) { it.isNotEmpty() }.map { it.name })
    }

    /** The screens hand these Function2 blocks to launch from Java, as suspend blocks. */
    @Suppress("UNCHECKED_CAST")
    private fun block(f: Any) = f as suspend CoroutineScope.() -> Unit

    @Test
    fun theFavouriteChoiceIsStoredAndTheLongPressRemovesIt() {
        val picked = db.getChannelById(102)
        // ChannelFavoritePicker sets the category and flag, then stores them in a coroutine.
        picked.fav_cat_id = 7
        picked.favorite = 1
        // Dispatchers.Main queues the coroutine on the main looper, so it runs only when await
        // idles it.
        CoroutineScope(Dispatchers.Main).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block(SetFavoriteCoroutine(vm, picked, null)))
        await(db.getFavorites()) { it.isNotEmpty() }
        assertEquals(7, db.getChannelById(102).fav_cat_id)
        // The toggle is expected to store the cleared flag, so the channel leaves the favourites
        // list.
        picked.favorite = 0
        CoroutineScope(Dispatchers.Main).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block(ToggleFavoriteCoroutine(vm, picked, null)))
        await(db.getFavorites()) { it.isEmpty() }
    }
}
