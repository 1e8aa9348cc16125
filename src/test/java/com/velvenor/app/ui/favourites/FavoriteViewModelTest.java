/*
 * Drives FavoriteViewModel through its two inputs against the app's database. Setting typeFilter
 * makes categories emit that type's favourite categories. Setting categoryFilter makes items emit
 * the favourites filed in that category. Values are read with await, which observes on the main
 * looper until one passes its test, so each step waits for the switch map to query again.
 */
package com.velvenor.app.ui.favourites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.data.dao.ContentDao;
import app.network3.DatabaseFactory;
import app.repository.DbAccess;

import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Browsing favourites: the type filter gives the user's categories and a category gives its
 * items, through the view model's own switch maps and the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteViewModelTest {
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

    /**
     * Polls up to 3000 times, idling the main looper and sleeping 20 ms each round, and checks
     * every value seen so far; the observer is always removed, so waits never stack observers on
     * the same LiveData.
     */
    public static <T> T await(LiveData<T> data, Predicate<T> test) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        try {
            for (int i = 0; i < 3000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (T value : seen) {
                    if (test.test(value)) return value;
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no matching value; saw " + seen);
        } finally {
            data.removeObserver(observer);
        }
    }

    @Test
    public void typeFilterGivesCategoriesAndCategoryGivesItsFavourites() throws Exception {
        dao.insertCategory(new FavoriteCategory("general", "movie"));
        dao.insertCategory(new FavoriteCategory("kids", "movie"));
        dao.insertCategory(new FavoriteCategory("general", "series"));
        // The same DAO backs both the view model and the DbAccess passed to it.
        FavoriteViewModel viewModel = new FavoriteViewModel(new DbAccess(dao, 0), dao);

        viewModel.typeFilter.setValue("movie");
        // Waiting for two rows skips any emission from before the query ran; the series category
        // is filtered out by type.
        List<FavoriteCategory> categories = await(viewModel.categories, list -> list.size() == 2);
        // The assertion takes the second row to be kids, the category inserted second.
        assertEquals("kids", categories.get(1).getCategoryName());

        MoviesModel movie = new MoviesModel();
        movie.setStreamId(7);
        movie.setNum(7);
        movie.setName("Up");
        movie.setCategoryId("1");
        movie.setContainerExtension("mp4");
        dao.insertMovies(Collections.singletonList(movie));
        // Filed under kids's id, with favourite flag 1.
        dao.updateMovieFavorite(7, 1, categories.get(1).getCategoryId());

        // Changing the filter makes items query again for the new category.
        viewModel.categoryFilter.setValue(categories.get(1).getCategoryId());
        List<FavoriteItem> items = await(viewModel.items, list -> !list.isEmpty());
        assertEquals("Up", items.get(0).getName());

        // The other category of the same type holds nothing.
        viewModel.categoryFilter.setValue(categories.get(0).getCategoryId());
        // An empty list here proves the items follow the filter rather than keeping the old
        // category's rows.
        await(viewModel.items, List::isEmpty);
    }
}
