/*
 * Checks that a movie click with player type 2 and stored server credentials starts PlayerActivity
 * with the movie's type, id and a stream URL assembled from the server address, account and file
 * name.
 */
package app.movies.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.vlcPlayer.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MoviesClickListenerTest {
    @Test
    public void playWithTheVlcPlayerChosenStartsTheVlcPlayerWithTheMoviesExtras() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).get();
        // An activity taken with get() alone has not run onCreate, so the preferences helper is
        // attached by hand before the test writes through it.
        activity.setPreferencesHelper(new AppPrefs(activity));
        // What the settings' VLC choice stores.
        activity.getPreferencesHelper().prefs.edit().putString("Url", "http://127.0.0.1:8080")
                .putString("userName", "alice").putString("password", "alice123").putInt("PlayerType", 2).commit();
        MoviesModel movie = new MoviesModel();
        // Stream id 201 and extension "mp4" give the file name "201.mp4" at the end of the
        // expected URL.
        movie.setStreamId(201);
        movie.setContainerExtension("mp4");
        activity.movie = movie;

        new MoviesClickListener(activity, 1).onClick(null);

        // The started intent is read off the activity's shadow; if nothing was started this is
        // null and the next line fails.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("movie", started.getStringExtra("type"));
        assertEquals(201, started.getIntExtra("movieId", -1));
        assertEquals("http://127.0.0.1:8080/movie/alice/alice123/201.mp4", started.getStringExtra("url"));
    }
}
