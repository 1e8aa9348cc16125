/*
 * Plays movies and episodes in PlayerExo under Robolectric, streaming from a stub content server
 * started once for the class on a free local port. Each test stores rows in its own in-memory Room
 * database, has a plain launcher activity call a launch helper, and start builds PlayerExo from
 * the intent that helper sent, setting its repository and preferences by hand before setup. The
 * streams load on real threads while the player's clock is the looper clock, so waitFor advances
 * both until a condition holds. The cast tests install Play services, pick the one route in the
 * cast button's chooser and read the session's media.
 */
package com.velvenor.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.maxottactive.app.R;
import com.sun.net.httpserver.HttpServer;
import com.velvenor.app.cast.ExpandedControlsActivity;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.prefs.AppPrefs;
import stubserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerExoTest {
    /**
     * Shared by every test and stopped once in stopServer.
     */
    private static HttpServer server;
    private static String base;
    private Application app;
    private android.app.Activity launcher;
    private AppDB db;
    private AppPrefs prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"));
        // base has no trailing slash; every address below adds a path starting with "/".
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric resets the platform MediaRouter between tests while the mediarouter library
        // keeps its own router: asking for the service sets the platform one up again.
        app.getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE);
        db = Room.inMemoryDatabaseBuilder(app, AppDB.class).allowMainThreadQueries().build();
        prefs = new AppPrefs(app);
        // Used only as the sender of the player's intents; Robolectric records what it starts,
        // which start then reads.
        launcher = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // commit writes at once, so the player finds the server address and credentials when it
        // starts.
        prefs.preferences.edit().putString("Url", base).putString("userName", "alice").putString("password", "alice123").commit();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The stream loads on real threads: a generous real-time limit, not a count of rounds.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The player's clock is the looper clock, so each round lets 25 ms pass on it too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // Checking again after the loop fails a timeout with "timed out" and still passes a
        // condition that turned true in the last round.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the intent the launcher sent, with the injected members set by hand. */
    private ActivityController<PlayerExo> start() {
        // Takes the intent the launch helper sent from the launcher, so each test must call one
        // before start.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ActivityController<PlayerExo> controller = Robolectric.buildActivity(PlayerExo.class, intent);
        PlayerExo player = controller.get();
        // The fields are set before setup runs the lifecycle, so onCreate already sees this test's
        // database and preferences.
        player.injected = true;
        player.repository = db.getDao();
        player.appPreferences = prefs;
        return controller.setup();
    }

    private MoviesModel movie(int playerTime) {
        MoviesModel movie = new MoviesModel();
        movie.setStreamId(201);
        movie.setName("The Long Road");
        movie.setStreamIcon(base + "/poster/201.png");
        movie.setContainerExtension("mp4");
        movie.setPlayerTime(playerTime);
        db.getDao().insertMovies(Collections.singletonList(movie));
        return movie;
    }

    /**
     * Stores series 301 with three episodes of season 2: ids 3013, 3014 and 3015 (3012 + i),
     * titled S02E01 to S02E03.
     */
    private void harbourFiles() {
        SeriesModel series = new SeriesModel();
        series.setSeriesId(301);
        series.setName("Harbour Files");
        series.setCover(base + "/cover/301.png");
        db.getDao().insertSeries(Collections.singletonList(series));
        List<EpisodeModel> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            episodes.add(new EpisodeModel(3012 + i, 301, "", "", "Harbour Files S02E0" + i, "mp4", null, i, 2, null, 0L));
        }
        db.getDao().insertEpisodes(episodes);
    }

    /** The stand-in device's route shows the cast button, which lists the device; choosing it starts a session. */
    private MediaInfo castThroughTheButton(PlayerExo player) {
        // Idles first so route changes posted to the main looper reach the button before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.mediaRouteButton.getVisibility());
        player.mediaRouteButton.performClick();
        // Gives the chooser dialog a second on the looper clock to list the routes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView routes = ShadowDialog.getLatestDialog().findViewById(R.id.mr_chooser_list);
        assertEquals(1, routes.getCount());
        // Clicking the only row selects the device's route, which starts the cast session read
        // below.
        routes.performItemClick(routes.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
    }

    @Test
    public void aMovieResumesFromItsStoredTimeAndSavesItsProgressOnStop() throws Exception {
        movie(100);
        // Stream id 201 ties the launch to the row just stored, whose stored time of 100 brings up
        // the resume prompt.
        PlayerExo.launchMovie(launcher, "movie", 201, base + "/movie/alice/alice123/201.mp4");
        ActivityController<PlayerExo> controller = start();
        PlayerExo player = controller.get();
        assertEquals("The Long Road", ((TextView) player.findViewById(R.id.title_text)).getText().toString());

        // A stored time shows the prompt; resuming starts the player at that time.
        ShadowDialog.getLatestDialog().findViewById(R.id.resumeAction).performClick();
        // Waits past IDLE and BUFFERING, so the player is READY or has already ENDED.
        waitFor(() -> player.player != null && player.player.getPlaybackState() != Player.STATE_IDLE
                && player.player.getPlaybackState() != Player.STATE_BUFFERING);
        assertTrue(player.player.getCurrentPosition() >= 100 || player.player.getPlaybackState() == Player.STATE_ENDED);
        long duration = player.player.getDuration();
        assertTrue(duration > 0);

        // The stub serves the movie as long as its row (1 h 45 min), so more than 120 s remain and
        // the position is saved with the stream's duration.
        assertEquals(105 * 60 * 1000, duration, 1000);
        // Pausing and stopping saves the position and releases the player, which the null check
        // below confirms.
        controller.pause().stop();
        MoviesModel saved = db.getDao().getMovie(201);
        assertTrue(saved.getPlayerTime() >= 100);
        assertEquals((int) duration, saved.getFullTime());
        assertNull(player.player);
        // Back from the background, the movie plays again.
        controller.restart().resume();
        // After restart and resume there is a new player, and it is set to play.
        assertTrue(player.player != null && player.player.getPlayWhenReady());
    }

    @Test
    public void aSeriesPlaysOnIntoTheNextEpisodesAndSavesTheLastOne() throws Exception {
        harbourFiles();
        // Series 301, season 2, episode index 1: the second episode, id 3014, as the address
        // shows.
        PlayerExo.launchEpisode(launcher, "series", 301, 2, 1, base + "/series/alice/alice123/3014.mp4");
        ActivityController<PlayerExo> controller = start();
        PlayerExo player = controller.get();
        // Episodes carry no stored time, so playback starts at once with the chosen episode. Each
        // stub episode is as long as the series' run time: the test skips to its last second.
        waitFor(() -> {
            // The seek leaves 1 s, below the 2 s threshold, so each episode is skipped once; when
            // autoplay loads the next one, its full length triggers a new seek.
            if (player.player != null && player.player.getPlaybackState() == Player.STATE_READY
                    && player.player.getDuration() - player.player.getCurrentPosition() > 2000) {
                player.player.seekTo(player.player.getDuration() - 1000);
            }
            return player.player != null && player.player.getPlaybackState() == Player.STATE_ENDED;
        });
        // Autoplay went on from the second episode to the last one.
        assertEquals(2, player.selectedEpisode);
        assertEquals("Harbour Files - Harbour Files S02E03",
                ((TextView) player.findViewById(R.id.title_text)).getText().toString());
        // With no episode after the last, the player finishes its activity.
        assertTrue(player.isFinishing());

        controller.pause().stop();
        assertEquals(2, db.getDao().getSeries(301).getSelectedEpisod());
        // Index 2 of the season's list is expected to be the last episode, which the id check
        // confirms.
        EpisodeModel last = db.getDao().getEpisodes(301, 2).get(2);
        assertEquals(3015, last.getId());
        // A positive full time shows the last episode's length was stored on stop.
        assertTrue(last.getFullTime() > 0);
    }

    @Test
    public void theCastButtonHandsTheMovieToTheChosenDeviceUntilItsSessionEnds() throws Exception {
        // A phone with Play services, as the host sets it up.
        host.PlayServices.install(app);
        movie(0);
        PlayerExo.launchMovie(launcher, "movie", 201, base + "/movie/alice/alice123/201.mp4");
        ActivityController<PlayerExo> controller = start();
        PlayerExo player = controller.get();
        waitFor(() -> player.player != null && player.player.getPlaybackState() != Player.STATE_IDLE);

        // Choosing the device hands the movie over.
        MediaInfo media = castThroughTheButton(player);
        SessionManager sessions = CastContext.getSharedInstance(app).getSessionManager();
        // The cast takes the same address the launch helper was given.
        assertEquals(base + "/movie/alice/alice123/201.mp4", media.getContentId());
        assertEquals("The Long Road", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        // Starting the session opened the expanded controls; they are built from that intent to
        // check the title they show.
        Intent expanded = shadowOf(player).getNextStartedActivity();
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class, expanded).setup().get();
        assertEquals("The Long Road", ((TextView) ((ViewGroup) controls.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // Local playback is paused once the device has the movie.
        assertTrue(!player.player.getPlayWhenReady());

        // Going back to the phone's own route ends the session and closes the expanded controls.
        MediaRouter.getInstance(app).getDefaultRoute().select();
        assertNull(sessions.getCurrentCastSession());
        assertTrue(controls.isFinishing());
    }

    @Test
    public void castingAnEpisodeSendsTheAddressOfTheEpisodeThatPlays() throws Exception {
        host.PlayServices.install(app);
        harbourFiles();
        // The series screen passes no address: the player builds each episode's own.
        PlayerExo.launchEpisode(launcher, "series", 301, 2, 0, "");
        PlayerExo player = start().get();
        waitFor(() -> player.player != null && player.player.getPlaybackState() == Player.STATE_READY);

        // The remote's next key moves on to the second episode, which the cast then takes.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        waitFor(() -> player.selectedEpisode == 1);
        // 3014 is the second episode's id (3012 + 2), not the id of the first episode that started
        // playing.
        assertEquals(base + "/series/alice/alice123/3014.mp4", castThroughTheButton(player).getContentId());
    }
}
