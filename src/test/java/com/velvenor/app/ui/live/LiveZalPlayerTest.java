/*
 * Tests LiveZalPlayer from a real sign-in against the local ContentServer. start() launches the
 * app's launcher activity, types the account, waits for the next started intent and builds the
 * live screen from it. Each test then uses waitFor, which polls while idling the main looper,
 * until the categories and channels arrive. It drives the screen through clicks, long presses, key
 * events and public fields. Started activities are read from the shadow application, and pending
 * ones are drained first wherever a later click's intent must be told apart.
 */
package com.velvenor.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.series.SeriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/**
 * The live screen from the program's start (sign-in on the stub server), then browsing, playing,
 * the guide of the playing channel, channel-number entry, the menu icons, search and the series
 * screen's Search entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveZalPlayerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // One server per JVM, shared with any other test class that checks the same property; port
        // 0 picks a free port, whose URL goes into protocol.server.
        if (System.getProperty("stub.started") == null) {
            com.sun.net.httpserver.HttpServer server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"));
            System.setProperty("protocol.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            System.setProperty("stub.started", "1");
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        boolean passed;
        // Gives up after 60 s of real time; the condition is read before the deadline, so a
        // success at the last moment still counts, and the final idle runs what that step posted.
        while (!(passed = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(passed);
    }

    /**
     * Follows the app's own sign-in path: the launcher activity, the typed account, a click on
     * loginTV, then the intent that sign-in starts.
     */
    private static LiveZalPlayer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        ((EditText) login.findViewById(R.id.userNameEt)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("alice123");
        login.findViewById(R.id.loginTV).performClick();
        // The array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(LiveZalPlayer.class, next[0]).setup().get();
    }

    private static List<String> names(List<ChannelModel> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelModel channel : channels) names.add(channel.getName());
        return names;
    }

    @Test
    public void aCategorysChannelPlaysWithItsBannerAndGuide() throws Exception {
        LiveZalPlayer player = start();
        // The categories arrive with Search, Favourites and History in front; the first real one is shown.
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        assertEquals("News", player.catName.getText().toString());
        // Only the channels of the first real category, News, are in the list.
        assertEquals(List.of("City News", "World Report"), names(player.channels));
        assertFalse(player.loading.isShown());

        // A click on a channel row plays its stream and shows its banner.
        player.rv_channels.measure(0, 0);
        player.rv_channels.layout(0, 0, 800, 800);
        // The click goes to linear_channel_item inside the row, not to the row itself.
        player.rv_channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_channel_item).performClick();
        assertEquals("City News", player.tv_channel_name.getText().toString());
        assertTrue(player.vlcPlayer.isPlaying());
        // The stream URL ends in /live/, the account, and the stream id with .ts.
        assertTrue(player.vlcPlayer.getMedia().getUri().toString().endsWith("/live/alice/alice123/101.ts"));

        // The guide of the playing channel comes back grouped by day, with the running programme now.
        waitFor(() -> player.daysAdapter != null && player.daysAdapter.getItemCount() > 0);
        assertEquals("City Today", player.info_now_title.getText().toString());
        assertEquals("Weather Hour", player.info_next_title.getText().toString());

        // Watching it puts it in the history category.
        assertEquals(List.of(101), List.of(player.liveViewModel.getChannelsByCategory("-7").get(0).getStreamId()));
    }

    @Test
    public void aTypedChannelNumberSwitchesToThatChannel() throws Exception {
        LiveZalPlayer player = start();
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        // The number is looked up in the database, which the download fills category by category.
        waitFor(() -> player.liveViewModel.database.getChannelByNum(3) != null);
        // onKeyDown is called directly rather than dispatched through the window, so focus plays
        // no part.
        player.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        // The typed digit shows at once, before any lookup.
        assertEquals("3", player.tv_channel_number.getText().toString());
        // The 3 s timer runs on the main looper's clock; the lookup after it on real threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> player.currentChannel != null && player.vlcPlayer.isPlaying());
        assertEquals("Stadium One", player.currentChannel.getName());
        // Switching by number also moves the current category to the channel's own one.
        assertEquals("Sports", player.liveViewModel.currentCategory.getCategoryName());
        assertTrue(player.vlcPlayer.getMedia().getUri().toString().endsWith("/103.ts"));
    }

    @Test
    public void replayCatchUpFromTheGuideAndTheFavouriteHeart() throws Exception {
        LiveZalPlayer player = start();
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        player.rv_channels.measure(0, 0);
        player.rv_channels.layout(0, 0, 800, 800);
        player.rv_channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_channel_item).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent started so far, so the next read gets the replay one; the loop body
        // is empty and the condition does the work.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // ButterKnife's click debouncing lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // TV replay opens the player on the channel's timeshift, 8 hours back.
        player.tvReplayBtn.performClick();
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertNotNull(replay);
        String url = replay.getStringExtra("url");
        assertTrue(url, url.contains("/timeshift/alice/alice123/480/") && url.endsWith("/101.m3u8"));

        // A day of the guide lists its programmes; an archived one plays from the timeshift.
        waitFor(() -> player.daysAdapter != null && player.daysAdapter.getItemCount() > 0);
        // Opens the first day's listings through showEpgForDay with index 0, then lays out rv_epg
        // so its rows bind.
        player.showEpgForDay(player.daysAdapter.days.get(0), 0);
        player.rv_epg.measure(0, 0);
        player.rv_epg.layout(0, 0, 800, 800);
        assertEquals("Morning Bulletin", player.epgAdapter.listings.get(0).getTitle());
        player.rv_epg.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent catchUp = shadowOf(app).getNextStartedActivity();
        assertNotNull(catchUp);
        assertTrue(catchUp.getStringExtra("url"), catchUp.getStringExtra("url").matches(".*/timeshift/alice/alice123/60/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/101\\.m3u8"));

        // Idled again before the long press, for the same click debouncing as above.
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on a channel marks it favourite.
        player.rv_channels.setVisibility(android.view.View.VISIBLE);
        player.rv_channels.measure(0, 0);
        player.rv_channels.layout(0, 0, 800, 800);
        // Row 1 is World Report, the second channel of News.
        player.rv_channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_channel_item).performLongClick();
        // The mark reaches the "-1" favourites category only after some delay, hence the wait.
        waitFor(() -> !player.liveViewModel.getChannelsByCategory("-1").isEmpty());
        assertEquals("World Report", player.liveViewModel.getChannelsByCategory("-1").get(0).getName());
    }

    @Test
    public void leftFromTheCategoriesShowsTheMenuIconsThatOpenMovies() throws Exception {
        LiveZalPlayer player = start();
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        player.rv_channels.measure(0, 0);
        player.rv_channels.layout(0, 0, 800, 800);
        player.rv_channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_channel_item).performClick();
        // The list, then the categories, then the icons.
        for (int key : new int[]{KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT}) {
            player.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("options_mune", player.screenState.getValue());
        // The icons show along with the category name, while the category list is hidden.
        assertTrue(player.moviesIcon.isShown() && player.catName.isShown() && !player.rv_categoryS.isShown());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Earlier intents are drained and the looper idled, so this click is not held back and its
        // intent is the only one left.
        shadowOf(Looper.getMainLooper()).idle();
        player.moviesIcon.performClick();
        // Lets the next test's first click through the debouncing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MoviesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewBarShowsTheBannerWithItsControls() throws Exception {
        LiveZalPlayer player = start();
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        // The up button is clicked and its work run before the bar button is clicked.
        player.findViewById(R.id.upBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.newBarBtn).performClick();
        // The banner's MotionLayout moves as it draws, on the real clock, as on a device's frames.
        View root = player.getWindow().getDecorView();
        // A bitmap the size of the window, drawn into on each poll, so the MotionLayout advances
        // frame by frame until it reaches liveControls.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            root.draw(new Canvas(frame));
            return player.motionChannelInfo.getCurrentState() == R.id.liveControls;
        });
        View bar = player.findViewById(R.id.channelInfoBar);
        // Fully shown: the controls are visible, the bar is opaque and its bottom lies inside the
        // window.
        assertTrue(player.controlsLayout.isShown() && bar.getAlpha() == 1f && bar.getBottom() <= root.getHeight());
        // World Report has no archive and no tracks yet: the picture fit is the first enabled control.
        assertTrue(player.screenFitBtn.isFocused() && !player.tvReplayBtn.isEnabled());
    }

    @Test
    public void okOnATvBoxOpensTheChannelList() throws Exception {
        // A TV box: no touchscreen and no touch mode, so a view of the screen has the focus at once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LiveZalPlayer player = start();
        waitFor(() -> player.categories.size() > 3 && player.channels.size() > 0);
        // The remote's OK goes to the focused view first, then to the screen.
        View window = player.getWindow().getDecorView();
        // Down and up are both sent through the decor view, as a remote delivers them.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(player.rv_channels.isShown());
    }

    /**
     * Opens SearchActivity for one content type, types the query and, once results arrive, returns
     * the name in the first row.
     */
    private static String firstSearchRow(String type, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", type);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText(text);
        // Setting the text is enough to start the search; nothing is submitted.
        RecyclerView rows = search.findViewById(R.id.rv_search);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Laying out the list binds its rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 800);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemName)).getText().toString();
    }

    @Test
    public void searchListsAChannelAndAMovieByName() throws Exception {
        // Signs in so the search has an account; the returned screen is not used.
        start();
        // The query is lower case while the match is "City News", so the search ignores case.
        assertEquals("City News", firstSearchRow("live", "city"));
        assertEquals("Quiet Harbour", firstSearchRow("movie", "harbour"));
    }

    @Test
    public void theSeriesSearchEntryOpensSearchForSeries() throws Exception {
        start();
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitFor(() -> series.categories.size() > 4);
        RecyclerView rows = series.findViewById(R.id.rv_Categories);
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 800);
        Application app = RuntimeEnvironment.getApplication();
        // Drained so the only intent read afterwards is the one this click starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Row 0 is the Search entry: its click opens SearchActivity with type series.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_movie_category_item).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("series", next.getStringExtra("type"));
    }
}
