/*
 * Tests SearchViewModel on Robolectric against a real database from DatabaseFactory, with rows
 * inserted directly through ContentDao. Each test sets a query or saves a favourite, then reads
 * results through FavoriteViewModelTest.await with a predicate on the emitted list. The view
 * model, its repositories and the test all share one dao, so rows written by the test are the ones
 * searched. The API never answers, so every result here comes only from local rows.
 */
package com.velvenor.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.data.dao.ContentDao;
import app.network2.ApiService;
import app.network3.DatabaseFactory;
import app.prefs.AppPrefs;
import app.repository.DbAccess;
import app.repository.HomeRepo;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.data.storage.local.db.AppDB;
import com.velvenor.app.ui.favourites.FavoriteViewModelTest;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import search.FavoriteMovieCoroutine;
import search.FavoriteSeriesCoroutine;

/**
 * Search: each typed query finds its rows by part of the name, and a movie or series picked
 * as a favourite is stored with its category.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    /**
     * Opened fresh in open() and closed in close(), so no rows carry over from one test to the
     * next.
     */
    private AppDB db;
    private ContentDao dao;
    private SearchViewModel viewModel;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = DatabaseFactory.createDatabase(context);
        dao = db.contentDao();
        // Every call on this proxy throws IllegalStateException, so any path through HomeRepo that
        // reaches the network fails the test.
        ApiService noServer = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("no server in this test");
                });
        viewModel = new SearchViewModel(new DbAccess(dao, 1), new HomeRepo(noServer, new AppPrefs(context), dao), dao);
    }

    @After
    public void close() {
        // Releases the database opened in open() for this test.
        db.close();
    }

    @Test
    public void queriesFindRowsByPartOfTheirName() throws Exception {
        MoviesModel movie = new MoviesModel();
        movie.setStreamId(7);
        movie.setName("Batman Begins");
        movie.setCategoryId("1");
        // Each row gets its own category id, so a result can only come from the table that was
        // searched.
        dao.insertMovies(Collections.singletonList(movie));
        SeriesModel series = new SeriesModel();
        series.setSeriesId(9);
        series.setName("Band of Brothers");
        series.setCategoryId("2");
        dao.insertSeries(Collections.singletonList(series));
        ChannelModel channel = new ChannelModel();
        channel.setStreamId(3);
        channel.setName("Sky Sports");
        channel.setCategoryId("3");
        dao.insertChannels(channel);

        // Leading spaces are dropped from the movie and channel queries.
        viewModel.getMoviesQuery().setValue("  atma");
        // The query "atma" sits inside "Batman", which shows the match is on part of the name and
        // not only its start.
        List<MoviesModel> movies = FavoriteViewModelTest.await(viewModel.getMoviesResults(), list -> !list.isEmpty());
        assertEquals("Batman Begins", movies.get(0).getName());
        // "sport" finds "Sky Sports" even though the name has a capital S, so the match ignores
        // case.
        viewModel.getChannelsQuery().setValue(" sport");
        assertEquals("Sky Sports", FavoriteViewModelTest.await(viewModel.getChannelResults(), list -> !list.isEmpty()).get(0).getName());
        // The series query has no leading space, and the space inside "of Bro" is kept and must
        // match.
        viewModel.getSeriesQuery().setValue("of Bro");
        assertEquals("Band of Brothers", FavoriteViewModelTest.await(viewModel.getSeriesResults(), list -> !list.isEmpty()).get(0).getName());
        viewModel.getMoviesQuery().setValue("zzz");
        // Nothing contains "zzz", so the wait ends only once the results change from the earlier
        // match to an empty list.
        FavoriteViewModelTest.await(viewModel.getMoviesResults(), List::isEmpty);
    }

    @Test
    public void pickedFavouritesAreStoredWithTheirCategory() throws Exception {
        MoviesModel movie = new MoviesModel();
        movie.setStreamId(7);
        movie.setName("Up");
        movie.setCategoryId("1");
        dao.insertMovies(Collections.singletonList(movie));
        SeriesModel series = new SeriesModel();
        series.setSeriesId(9);
        series.setName("Dark");
        series.setCategoryId("2");
        dao.insertSeries(Collections.singletonList(series));

        // As the category dialog's callbacks do: category and flag on the model, then the save.
        movie.setFav_cat_id(4);
        movie.setFavorite(1);
        // runBlocking runs the save to completion on this thread, so the rows exist before the
        // checks below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FavoriteMovieCoroutine(viewModel, movie, null));
        series.setFav_cat_id(5);
        series.setFavorite(1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FavoriteSeriesCoroutine(viewModel, series, null));

        // Favourites are looked up by content type and favourite category: the movie under 4 and
        // the series under 5.
        assertEquals("Up", FavoriteViewModelTest.await(dao.getFavorites("movie", 4), list -> !list.isEmpty()).get(0).getName());
        assertEquals("Dark", FavoriteViewModelTest.await(dao.getFavorites("series", 5), list -> !list.isEmpty()).get(0).getName());
        // The predicate accepts the first list that arrives, and an empty result shows the movie
        // is stored only under category 4.
        assertTrue(FavoriteViewModelTest.await(dao.getFavorites("movie", 5), list -> true).isEmpty());
    }
}
