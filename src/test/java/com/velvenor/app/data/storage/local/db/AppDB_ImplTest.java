/*
 * Opens the app database through DatabaseFactory and counts the nine expected tables in
 * sqlite_master. It then rewrites fav_category directly in the file with a different definition,
 * sets the file's version to 0 and reopens the database. The first query must then fail with an
 * IllegalStateException that names that table.
 */
package com.velvenor.app.data.storage.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.network3.DatabaseFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDB_ImplTest {

    @Test
    public void createsEveryTableAndChecksTheLastOne() {
        Context context = RuntimeEnvironment.getApplication();
        AppDB db = DatabaseFactory.createDatabase(context);
        // Names are matched against a fixed list, so a missing table lowers the count below 9.
        try (Cursor c = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN ('moviesCategory',"
                + "'movies','seriesCategory','series','episode','LastUpdate','liveCategory','channel','fav_category')", null)) {
            c.moveToFirst();
            assertEquals(9, c.getInt(0));
        }
        // The database is closed before the file is edited, so the raw connection below is the
        // only one open.
        db.close();

        // A file whose last table differs from the schema is refused when Room checks it.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("mediaApp").getPath(), null, 0);
        file.execSQL("DROP TABLE fav_category");
        file.execSQL("CREATE TABLE fav_category (categoryId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, categoryName TEXT)");
        file.setVersion(0);
        file.close();
        db = DatabaseFactory.createDatabase(context);
        try {
            // Room opens the file, and checks the schema, on the first query rather than in
            // createDatabase.
            db.contentDao().getAllChannels();
            fail("the changed table passed the check");
        } catch (IllegalStateException e) {
            // The message is passed as the assertion text, so a mismatch shows what Room reported.
            assertTrue(e.getMessage(), e.getMessage().contains("fav_category("));
        } finally {
            db.close();
        }
    }
}
