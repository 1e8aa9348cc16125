/*
 * Runs LiveViewModel against a stub content server on a local port and an in-memory Room database.
 * setUp starts the server only once per JVM and stores its address in a system property before the
 * API service is built, then gives the view model repositories that share the same preferences,
 * DAO and API. Tests set selectedCategoryId or call selectChannel and read the output LiveData
 * through await; the last test writes through the DAO and worker threads and reads the special
 * category ids "-7" and "-1".
 */
package com.velvenor.app.ui.newLive

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.data.dao.ContentDao
import app.live.channel.ChannelFetchThread
import app.live.channel.ChannelLoadThread
import app.live.channel.RepositoryHolder
import app.network2.ApiService
import app.prefs.AppPrefs
import app.repository.HomeRepo
import app.repository.LiveRepo
import com.velvenor.app.data.model.Resource
import com.velvenor.app.data.model.Status
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.db.AppDB
import java.nio.file.Paths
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
import stubserver.ContentServer

/** The live screen's view model against the stub server and the app's database. */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    private lateinit var db: ContentDao
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        // setUp runs before every test, but the server and system properties last for the whole
        // JVM, so this property keeps a second server from starting; port 0 takes any free port,
        // read back from server.address.
        if (System.getProperty("stub.started") == null) {
            val server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"))
            System.setProperty("protocol.server", "http://127.0.0.1:${server.address.port}/")
            System.setProperty("stub.started", "1")
        }
        val api: ApiService = NetworkModule.provideApiService(RetrofitModule.provideRetrofit(AppModule.provideOkHttp()))
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppPrefs(context)
        // The credentials are stored before the repositories are built from these preferences.
        prefs.setUserName("alice")
        prefs.setPassword("alice123")
        db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build().getDao()
        vm = LiveViewModel(prefs, db, RepositoryHolder(prefs, db, api), HomeRepo(api, prefs, db), LiveRepo(api, prefs, db))
    }

    /** Observes in real time, idling the main looper, until a value passes. */
    private fun <T> await(data: LiveData<T>, test: (T) -> Boolean): T {
        val seen = ArrayList<T>()
        data.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.lastOrNull { test(it) }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value passed; seen $seen")
    }

    @Test
    fun aCategorysChannelsAreFetchedAndListed() {
        // setCategories hands the chosen category id on through selectedCategoryId.
        vm.selectedCategoryId.value = "1"
        val channels = await(vm.channels) { it.isNotEmpty() }
        assertEquals(listOf("City News", "World Report"), channels.map { it.name })
        // A category with no channels on the server lists none once its fetch has ended.
        vm.selectedCategoryId.value = "3"
        // The new observer first gets category "1"'s list, which fails the test, so this waits for
        // the empty list of category "3".
        assertEquals(emptyList<ChannelModel>(), await(vm.channels) { it.isEmpty() })
    }

    @Test
    fun theSelectedChannelsGuideArrivesWithItsTitlesDecoded() {
        vm.selectChannel("101")
        val resource: Resource<Epg> = await(vm.epg) { it.status != Status.LOADING }
        // Waiting only past LOADING means an ERROR resource reaches this check and fails it.
        assertEquals(Status.SUCCESS, resource.status)
        assertEquals(listOf("Morning Bulletin", "City Today", "Weather Hour"), resource.data!!.epgListings!!.map { it.title })
    }

    @Test
    fun historyAndFavouritesCategoriesFollowWatchingAndTheHeart() {
        vm.selectedCategoryId.value = "1"
        val channels = await(vm.channels) { it.isNotEmpty() }
        // playStream stores the watch time; "-7" lists what was watched.
        vm.database.setLastWatched(102, 1000L)
        // Only stream 102 has a watch time, so "-7" lists it alone.
        assertEquals(listOf(102), vm.getChannelsByCategory("-7").map { it.streamId })
        // The long-press heart flags the channel and stores it on a worker thread; "-1" lists it.
        val channel = channels[0]
        channel.favorite = 1
        // start then join runs the store to completion, so the read below sees it.
        ChannelFetchThread(vm.repositoryHolder, channel).apply { start(); join() }
        assertEquals(listOf(101), vm.getChannelsByCategory("-1").map { it.streamId })
        channel.favorite = 0
        // With the flag cleared, this thread's store takes the channel out of "-1".
        ChannelLoadThread(vm.repositoryHolder, channel).apply { start(); join() }
        assertEquals(emptyList<Int>(), vm.getChannelsByCategory("-1").map { it.streamId })
    }
}
