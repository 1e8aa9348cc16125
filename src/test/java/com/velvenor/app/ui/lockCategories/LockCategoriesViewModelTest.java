/*
 * Checks that LockCategoriesViewModel turns the "live" type's categories into lock rows and writes
 * a lock change back into the live category table, using a database from DatabaseFactory that is
 * opened before and closed after each test.
 */
package com.velvenor.app.ui.lockCategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.dao.ContentDao;
import app.network3.DatabaseFactory;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Locking categories: a tab's type lists its categories with their lock flag, and a toggle
 * is stored in that type's table.
 */
@RunWith(RobolectricTestRunner.class)
public class LockCategoriesViewModelTest {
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
    public void requestedTypeListsCategoriesAndToggleIsStored() {
        // The loop below expects both rows locked after only News changes, so the last argument, 1
        // here, is Sport's lock flag.
        dao.insertLiveCategory(new LiveCategoriesModel("3", "News", 0, 0));
        dao.insertLiveCategory(new LiveCategoriesModel("4", "Sport", 0, 1));
        LockCategoriesViewModel viewModel = new LockCategoriesViewModel(dao);

        // getValue is read without an observer, so the list must already be set by the time
        // requestCategory returns.
        List<LockCategoriesModel> rows = viewModel.requestCategory("live").getValue();
        assertEquals(2, rows.size());
        // Row order is not assumed: the News row is picked by its id.
        LockCategoriesModel news = rows.get(0).getCategoryId().equals("3") ? rows.get(0) : rows.get(1);
        assertEquals("live", news.getType());
        assertEquals(0, (int) news.isLocked());

        viewModel.updateLockCategory(news, 1);
        // Lets any work the update posted to the main looper run before the table is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (LiveCategoriesModel category : dao.getLiveCategoryList()) {
            assertEquals(category.getCategoryName(), 1, category.isLocked());
        }

        // A type with no tab gives an empty list and stores nothing.
        assertTrue(viewModel.requestCategory("radio").getValue().isEmpty());
    }
}
