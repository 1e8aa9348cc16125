/*
 * Opens three guide and live screens after a real sign-in against the local ContentServer. signIn
 * starts the launcher activity, types the account and waits for the next activity. It then builds
 * the live screen from that intent and waits until category "1" has channels in the DAO, so each
 * test starts with the catalogue stored. waitFor polls a condition with the main looper idled in
 * between, and the tests then read the screens' fields and started intents.
 */
package com.velvenor.app.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.maxottactive.app.R;
import com.velvenor.app.MyApp;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayer;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.hilt.AppComponent;
import stubserver.ContentServer;

/** The single-channel guide, the guide grid and the second live screen, opened after a sign-in on the stub. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The system property guards the start, so test classes in one JVM share one server; port
        // 0 takes any free port, and its URL is published through the protocol.server property.
        if (System.getProperty("stub.started") == null) {
            com.sun.net.httpserver.HttpServer server = ContentServer.start("127.0.0.1", 0, Paths.get("stubs/server/data"));
            System.setProperty("protocol.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            System.setProperty("stub.started", "1");
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        boolean passed;
        // The condition is read before the deadline, so a condition met at the last moment still
        // passes; the looper is idled once more below, so work posted by that last step has run
        // before the test goes on.
        while (!(passed = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(passed);
    }

    /** Signs in and lets the live screen download the catalogue, as the program does. */
    private static AppComponent signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is found through the package manager rather than named, so sign-in
        // starts where the app does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        ((EditText) login.findViewById(R.id.userNameEt)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("alice123");
        login.findViewById(R.id.loginTV).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Robolectric.buildActivity(com.velvenor.app.ui.live.LiveZalPlayer.class, next[0]).setup();
        AppComponent graph = (AppComponent) MyApp.getInstance().generatedComponent();
        // Category "1" having channels in the DAO means the download started by the live screen
        // has written the catalogue.
        waitFor(() -> !AppComponent.getDao(graph).getChannelsByCategory("1").isEmpty());
        return graph;
    }

    @Test
    public void theSingleChannelGuideListsTheProgrammesAndPlaysAnArchivedOne() throws Exception {
        AppComponent graph = signIn();
        ChannelModel channel = AppComponent.getDao(graph).getChannelById(101);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent().putExtra("channel", channel)).setup().get();
        waitFor(() -> guide.epg_rv.getAdapter() != null && guide.epg_rv.getAdapter().getItemCount() > 0);
        assertEquals(3, guide.epg_rv.getAdapter().getItemCount());
        // The first programme has an archive: a click opens the player on its timeshift.
        guide.epg_rv.measure(0, 0);
        guide.epg_rv.layout(0, 0, 800, 800);
        guide.epg_rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(play);
        // The URL must carry the account, 60, a start matching yyyy-MM-dd:HH-mm as digits, and
        // stream 101 with .m3u8.
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").matches(".*/timeshift/alice/alice123/60/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/101\\.m3u8"));
    }

    @Test
    public void theGuideGridGivesEachProgrammeItsOwnCell() throws Exception {
        AppComponent graph = signIn();
        // Set before the grid screen is built; the assertions below compare only widths and
        // margins, not clock positions.
        AppComponent.getCache(graph).preferences.edit().putString("time_zone", "Asia/Tokyo").apply();
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class, new Intent().putExtra("category_id", "1")).setup().get();
        // City News's row: "Morning Bulletin" (60 min), then "City Today", each in a cell of its own.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            guide.guideView.findViewsWithText(found, "Morning Bulletin", View.FIND_VIEWS_WITH_TEXT);
            guide.guideView.findViewsWithText(found, "City Today", View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 2;
        });
        // The text's grandparent is the programme cell whose layout params carry its width and
        // left margin.
        ViewGroup.MarginLayoutParams bulletin = (ViewGroup.MarginLayoutParams) ((View) found.get(0).getParent().getParent()).getLayoutParams();
        ViewGroup.MarginLayoutParams today = (ViewGroup.MarginLayoutParams) ((View) found.get(1).getParent().getParent()).getLayoutParams();
        // The width of the time header's parent is taken as one half-hour slot.
        int halfHour = ((View) guide.findViewById(R.id.time).getParent()).getLayoutParams().width;
        // A 60-minute programme spans two slots, and the next cell starts exactly where it ends.
        assertEquals(2 * halfHour, bulletin.width);
        assertEquals(bulletin.leftMargin + bulletin.width, today.leftMargin);
    }

    @Test
    public void theSecondLiveScreenListsAndPlays() throws Exception {
        AppComponent graph = signIn();
        // The channel watched last time is restored and played.
        AppComponent.getCache(graph).setChannelId(103);
        LiveExoPlayer exo = Robolectric.buildActivity(LiveExoPlayer.class).setup().get();
        waitFor(() -> exo.currentChannel != null);
        assertEquals("Stadium One", exo.currentChannel.getName());
        assertEquals("Sports", exo.selectedCategory.getCategoryName());
        // The Sports category lists only that one channel.
        assertEquals(1, exo.channelAdapter.channels.size());
        // The played item's URI is the live stream of channel 103 for the signed-in account.
        assertTrue(exo.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/live/alice/alice123/103.ts"));
    }
}
