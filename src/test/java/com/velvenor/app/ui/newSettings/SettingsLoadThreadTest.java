/*
 * Seeds one channel, one live category and one movie through the DAO, runs SettingsLoadThread over
 * a SettingsViewModel built on that DAO, and checks that all three tables end up empty; the
 * database is opened before and closed after each test.
 */
package com.velvenor.app.ui.newSettings;

import static org.junit.Assert.assertTrue;

import app.data.dao.ContentDao;
import app.network3.DatabaseFactory;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsLoadThread;

/**
 * Signing out from the settings dialog empties the stored catalogue through the view
 * model's repository, so the next account starts from its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLoadThreadTest {
    private AppDB db;
    private ContentDao dao;

    @Before
    public void open() {
        db = DatabaseFactory.createDatabase(RuntimeEnvironment.getApplication());
        dao = db.contentDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void signOutThreadEmptiesTheCatalogue() throws Exception {
        ChannelModel channel = new ChannelModel();
        channel.setStreamId(1);
        channel.setName("News");
        channel.setCategoryId("3");
        // Each table gets a row, so each isEmpty check below fails unless the thread cleared that
        // table.
        dao.insertChannels(channel);
        dao.insertLiveCategory(new LiveCategoriesModel("3", "News", 0, 0));
        MoviesModel movie = new MoviesModel();
        movie.setStreamId(7);
        movie.setName("Up");
        movie.setCategoryId("1");
        dao.insertMovies(Collections.singletonList(movie));

        SettingsLoadThread thread = new SettingsLoadThread(new SettingsViewModel(dao));
        thread.start();
        // join waits at most 10 s; if the thread is still running then, the checks below run
        // anyway instead of hanging.
        thread.join(10000);

        assertTrue(dao.getAllChannels().isEmpty());
        assertTrue(dao.getLiveCategoryList().isEmpty());
        assertTrue(dao.getAllMovies().isEmpty());
    }
}
