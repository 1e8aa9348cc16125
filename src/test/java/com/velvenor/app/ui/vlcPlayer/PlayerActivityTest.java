/*
 * Runs the player activity under Robolectric on an in-memory Room database and preferences that
 * hold a server address and credentials, so the stream addresses it builds can be checked. start
 * injects the DAO and the preferences into each activity before its setup. One test plays a season
 * as a playlist and moves through it with the next, +10 and previous controls. The other resumes a
 * movie from its saved time and checks the time saved on stop.
 */
package com.velvenor.app.ui.vlcPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.maxottactive.app.R;
import com.sun.net.httpserver.HttpServer;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cast.player.PlayerActivity2;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private static final String BASE = "http://127.0.0.1:8080";
    private Application app;
    private AppDB db;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric resets the platform MediaRouter between tests while the mediarouter library
        // keeps its own router: asking for the service sets the platform one up again.
        app.getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE);
        // A new database is built before each test and closed after it, so each test starts empty;
        // main-thread queries are allowed because the tests read it directly.
        db = Room.inMemoryDatabaseBuilder(app, AppDB.class).allowMainThreadQueries().build();
        prefs = new AppPrefs(app);
        // commit, unlike apply, writes at once, so these values are stored before any activity
        // starts.
        prefs.preferences.edit().putString("Url", BASE).putString("userName", "alice").putString("password", "alice123").commit();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private ActivityController<PlayerActivity> start(Intent intent) {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
        PlayerActivity player = controller.get();
        // These fields are set between build and setup, so they are in place before onCreate runs.
        player.injected = true;
        player.contentDao = db.getDao();
        player.prefs = prefs;
        return controller.setup();
    }

    private static String uri(PlayerActivity player) {
        return player.mediaPlayer.getMedia().getUri().toString();
    }

    @Test
    public void aSeasonPlaysAsAPlaylistDrivenByTheControls() {
        SeriesModel series = new SeriesModel();
        series.setSeriesId(301);
        series.setName("Harbour Files");
        series.setCover(BASE + "/cover/301.png");
        db.getDao().insertSeries(Collections.singletonList(series));
        List<EpisodeModel> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Gives ids 3013, 3014 and 3015 to S02E01, S02E02 and S02E03 of series 301.
            episodes.add(new EpisodeModel(3012 + i, 301, "", "", "Harbour Files S02E0" + i, "mp4", null, i, 2, null, 0L));
        }
        db.getDao().insertEpisodes(episodes);

        PlayerActivity player = start(new Intent(app, PlayerActivity.class).putExtra("type", "series")
                .putExtra("movieId", 301).putExtra("season", 2).putExtra("selectedEpisode", 0)).get();
        assertEquals(3, PlayerActivity2.playlist.size());
        // The address is the base, then series, user name, password and the episode id with its
        // extension: the first episode gives 3013.mp4.
        assertEquals(BASE + "/series/alice/alice123/3013.mp4", uri(player));
        assertTrue(player.mediaPlayer.isPlaying());
        View next = player.findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        // Idling the main looper runs the work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player.currentIndex);
        assertEquals(BASE + "/series/alice/alice123/3014.mp4", uri(player));
        // Index 1 is the second episode, so the title reads the series name and 2.
        assertEquals("Harbour Files - 2", ((TextView) player.findViewById(R.id.title_text)).getText().toString());
        // The episode left is saved as the series' last one.
        assertEquals(0, db.getDao().getSeries(301).getSelectedEpisod());

        player.findViewById(R.id.plus_10).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From the start of the episode, the +10 jump puts the time at 10000 ms or more, so the
        // clock text begins with 00:00:1.
        assertTrue(player.mediaPlayer.getTime() >= 10000);
        assertTrue(((TextView) player.findViewById(R.id.current_time)).getText().toString().startsWith("00:00:1"));

        player.findViewById(R.id.previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // previous goes back from index 1 to index 0, which reloads the 3013 address.
        assertEquals(0, player.currentIndex);
        assertEquals(BASE + "/series/alice/alice123/3013.mp4", uri(player));
    }

    @Test
    public void aMovieResumesAndSavesItsPositionOnStop() {
        MoviesModel movie = new MoviesModel();
        movie.setStreamId(201);
        movie.setName("The Long Road");
        movie.setStreamIcon(BASE + "/poster/201.png");
        movie.setPlayerTime(5000);
        db.getDao().insertMovies(Collections.singletonList(movie));

        ActivityController<PlayerActivity> controller = start(new Intent(app, PlayerActivity.class).putExtra("type", "movie")
                .putExtra("movieId", 201).putExtra("url", BASE + "/movie/alice/alice123/201.mp4"));
        PlayerActivity player = controller.get();
        assertEquals(BASE + "/movie/alice/alice123/201.mp4", uri(player));
        // The saved 5000 ms is restored when playback starts, so the time is at least that.
        assertTrue(player.mediaPlayer.getTime() >= 5000);
        assertEquals("The Long Road", ((TextView) player.findViewById(R.id.title_text)).getText().toString());

        // pause then stop runs the lifecycle steps that write the current time back to the movie
        // row; it can't be below the resumed 5000.
        controller.pause().stop();
        assertTrue(db.getDao().getMovie(201).getPlayerTime() >= 5000);
    }
}
