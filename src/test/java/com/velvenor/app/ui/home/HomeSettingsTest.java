/*
 * Writes an account into AppPrefs and a recording file under a temporary external storage root,
 * then opens HomeActivity's settings. The Help dialog must show the user name. The recordings
 * dialog must list the file in a row, and a click on that row must start PlayerExo on the file's
 * path.
 */
package com.velvenor.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.ui.player.PlayerExo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.prefs.AppPrefs;

/** The home screen's settings page: Help shows the signed-in account, Recordings lists and plays. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void helpShowsTheAccountAndRecordingsPlayAFileWithNoThumbnail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() rather than apply() writes the values synchronously, before the activity below
        // reads them.
        new AppPrefs(app).preferences.edit().putString("userName", "alice").putString("password", "alice123")
                .putString("ExpireDate", "1893456000").commit();
        // A recording that is no decodable video has no thumbnail.
        File folder = new File(storage.getRoot(), "Movies/Demo Player");
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "holiday.mp3").toPath(), new byte[]{1, 2, 3});
        // Pointing external storage at the temporary root keeps the listing to this one file.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.imgSettings).performClick();
        // Idling runs the settings page's posted work before its entries are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.tv_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, help.findViewById(R.id.userNameLayout).getVisibility());
        assertEquals("alice", ((TextView) help.findViewById(R.id.tv_userName)).getText().toString());
        // Closed so the next getLatestDialog returns the recordings dialog.
        help.dismiss();

        home.findViewById(R.id.tv_recordedVideos).performClick();
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.rv_Records);
        // Measuring and laying out binds row 0; otherwise findViewHolderForAdapterPosition returns
        // null.
        records.measure(0, 0);
        records.layout(0, 0, 800, 800);
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("holiday.mp3", ((TextView) row.findViewById(R.id.recordName)).getText().toString());
        row.findViewById(R.id.itemRecords).performClick();
        Intent played = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), played.getComponent().getClassName());
        // The player gets the file's plain path as its url extra.
        assertEquals(new File(folder, "holiday.mp3").getPath(), played.getStringExtra("url"));
    }
}
