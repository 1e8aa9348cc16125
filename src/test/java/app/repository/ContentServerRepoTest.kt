/*
 * Runs the auth, live, movies, series, episode, movie-info, home and EPG repositories over real
 * HTTP against the stub ContentServer, storing into an in-memory Room database, and checks both
 * the returned results and the stored rows. The stub starts once per JVM on a free port, and its
 * address goes into the protocol.server property before setUp builds the client from the app's
 * modules. Because some fetches store rows after the call returns, waitFor polls the DAO while
 * idling the main looper.
 */
package app.repository

import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.dao.ContentDao
import app.live.channel.RepositoryHolder
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.Result
import app.ui.util.SafeCall
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.storage.local.db.AppDB
import com.velvenor.app.ui.newLive.LiveRepoGetEpg
import com.velvenor.app.ui.newLive.LiveRequestGetEpg
import com.velvenor.app.ui.newLive.safeCall
import com.velvenor.app.utils.AppUtils
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import modules.AppModule
import modules.NetworkModule
import modules.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer
import util.ApiResult

/** The repositories through the app's own Retrofit/OkHttp stack against the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ContentServerRepoTest {
    /**
     * Rebuilt in each setUp, after the server address property exists.
     */
    private lateinit var api: ApiService
    private lateinit var prefs: AppPrefs
    /**
     * Lazy, so the database is built on first use inside a test; JUnit makes a new instance per
     * test, so each test starts with an empty database, and main-thread queries let the test read
     * it directly.
     */
    private val db: ContentDao by lazy {
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java).allowMainThreadQueries().build().getDao()
    }

    @Before
    fun setUp() {
        // One stub per JVM; the address setting points the app at it.
        if (System.getProperty("stub.started") == null) {
            // Port 0 lets the system pick a free port, which is read back from the bound address.
            val server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"))
            System.setProperty("protocol.server", "http://127.0.0.1:${server.address.port}/")
            // The same marker is checked by SignInTest and MoviesViewModelTest, so whichever class
            // runs first starts the one server.
            System.setProperty("stub.started", "1")
        }
        api = NetworkModule.provideApiService(RetrofitModule.provideRetrofit(AppModule.provideOkHttp()))
        val context = RuntimeEnvironment.getApplication()
        // The repositories take the account from these preferences; the failure test later
        // overwrites the password.
        prefs = AppPrefs(context)
        prefs.setUserName("alice")
        prefs.setPassword("alice123")
    }

    /**
     * Polls for up to 60 seconds, idling the main looper and sleeping 50 ms between reads, and
     * returns on the first non-empty list. On timeout it returns the empty list, so the caller's
     * assertion or index fails instead.
     */
    private fun <T> waitFor(read: () -> List<T>): List<T> {
        val end = System.currentTimeMillis() + 60_000
        var list = read()
        while (list.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            list = read()
        }
        return list
    }

    @Test
    fun signInAcceptsAnAccountAndRefusesOthersWithTheServersMessage() = runBlocking {
        val auth = AuthRepo(api)
        // A Result.Error here would fail the cast; a refused account still arrives as Success
        // carrying the server's message.
        val ok = (auth.loginActive("alice", "alice123", "serial", "0000") as Result.Success).value!!
        assertNull(ok.message)
        assertEquals(1, ok.userInfo!!.auth)
        assertEquals("127.0.0.1", ok.serverInfo!!.url)
        val refused = (auth.loginActive("alice", "wrong", "serial", "0000") as Result.Success).value!!
        assertEquals("Wrong user name or password.", refused.message)
        // The activation-code form stands for a licence server: always refused.
        val code = (auth.login("alice", "alice123", "123456", "0000", "00:00") as Result.Success).value!!
        assertEquals("This activation code is not valid.", code.message)
    }

    @Test
    fun categoriesAndStreamsAreStored() = runBlocking {
        val live = LiveRepo(api, prefs, db)
        assertTrue(live.getLiveCategories())
        assertEquals(listOf("News", "Sports"), db.getLiveCategories().map { it.categoryName })
        live.fetchChannelsByCategory(null, "1")
        // The channels are read through waitFor because they may be stored after
        // fetchChannelsByCategory returns.
        assertEquals(listOf("City News", "World Report"), waitFor { db.getChannelsByCategory("1") }.map { it.name })

        val movies = MoviesRepo(api, prefs, db)
        assertTrue(movies.getMoviesCategories())
        assertEquals(2, db.getMovieCategoryList().size)
        movies.moviesRepoGetMovies(null, "10")
        // The filter data (genre, year, country) lands on the stored rows after the insert.
        val stored = waitFor { listOfNotNull(db.getMovieById(203)).filter { it.country != null } }
        assertEquals("Night Chase", stored[0].name)
        assertEquals("Spain", stored[0].country)
        // Category 10 holds 201 and 203, so the other movie 202 is never stored.
        assertNull(db.getMovieById(202))

        val series = SeriesRepo(api, prefs, db)
        assertTrue(series.getSeriesCategories() is Result.Success)
        assertEquals(2, db.getSeriesCategories().size)
        assertTrue(series.getSeries(null, "20") is Result.Success)
        assertEquals("Harbour Files", db.getSeriesById(301).name)
    }

    @Test
    fun seriesEpisodesAreStoredBySeason() = runBlocking {
        // SafeCall runs the series-info request and turns it into a Result; the episodes are
        // stored as a side effect.
        val info = SafeCall(SeriesInfoRepoGetSeriesInfo(SeriesEpisodesRepo(api, prefs, db), "301"))
        assertTrue(info is Result.Success)
        val bySeason = db.getEpisodesFor(301).groupBy({ it.season }, { it.episodeNum })
        // Storage order is not relied on, so each season's episode numbers are sorted: season 1
        // holds 1 and 2, season 2 holds 1, 2 and 3.
        assertEquals(mapOf(1 to listOf(1, 2), 2 to listOf(1, 2, 3)), bySeason.mapValues { it.value.sorted() })
    }

    @Test
    fun movieInfoAndTrailerAreFetched() = runBlocking {
        val info = MoviesInfoRepo(api, prefs, db).moviesInfoRepoGetVodInfo("202")
        assertEquals("Mia Cole", info.info!!.cast)
        assertEquals("trl202", info.info!!.youtubeTrailer)
        // The trailer answer is plain JSON, read by Retrofit's Moshi converter.
        val trailer = HomeRepo(api, prefs, db).getYoutubeTrailer("trl202") as Result.Success
        // Only the suffix is checked, since the host and port come from the stub's free port.
        assertTrue(trailer.value.url!!.endsWith("/trailer/202.mp4"))
    }

    @Test
    fun epgAnswerIsParsedWithItsTitlesDecoded() = runBlocking {
        // This path returns ApiResult rather than Result, and its Success value is the parsed Epg.
        val result = SafeCall.safeCall(LiveRepoGetEpg(LiveRequestGetEpg("101"), RepositoryHolder(prefs, db, api)))
        val listings = ((result as ApiResult.Success<*>).value as Epg).epgListings!!
        assertEquals(listOf("Morning Bulletin", "City Today", "Weather Hour"), listings.map { it.title })
        assertEquals("Reports from around town.", listings[1].description)
    }

    @Test
    fun failedRequestsComeBackAsErrorResults() = runBlocking {
        prefs.setPassword("wrong")
        // With the wrong password the series repository reports a network error kind, while the
        // EPG path below keeps the HTTP status 401.
        assertEquals(Result.Error(AppUtils.ErrorKind.NETWORK), SeriesRepo(api, prefs, db).getSeriesCategories())
        val epg = SafeCall.safeCall(LiveRepoGetEpg(LiveRequestGetEpg("101"), RepositoryHolder(prefs, db, api)))
        assertEquals(ApiResult.Error(401), epg)
    }
}
