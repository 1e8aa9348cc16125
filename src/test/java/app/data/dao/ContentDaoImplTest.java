/*
 * Exercises the DAO's queries against the database DatabaseFactory builds for the app, opened
 * before and closed after every test. Plain queries return at once. LiveData queries are read
 * through await, which observes on the main looper until a wanted emission shows up. Small
 * builders fill only the columns each case needs, and names flattens any returned rows to their
 * names, so a whole ordering can be compared in one assertion.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import app.network3.DatabaseFactory;

import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.data.storage.local.db.AppDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queries the browsing jobs rest on, through the app's own database as DatabaseFactory builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDaoImplTest {
    private AppDB db;
    private ContentDao dao;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // The favourite-category test expects ids to start at 1, so each test has to see empty
        // tables here.
        db = DatabaseFactory.createDatabase(context);
        dao = db.contentDao();
    }

    @After
    public void close() {
        db.close();
    }

    /** Waits in real time, idling the main looper, until the LiveData holds a value that passes. */
    private static <T> T await(LiveData<T> data, Predicate<T> test) throws InterruptedException {
        // Every emission is kept, not just the latest, and the predicate is tried against all of
        // them, so a passing value that was later replaced can still be returned.
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        try {
            // 3000 rounds with a 20 ms sleep each give about a minute before the AssertionError;
            // idling the main looper each round delivers the LiveData values posted to it.
            for (int i = 0; i < 3000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (T value : seen) {
                    if (test.test(value)) {
                        return value;
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no matching value; saw " + seen);
        } finally {
            // Removed in finally, so a wait that passes or times out leaves no observer keeping
            // the query live for the next await.
            data.removeObserver(observer);
        }
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // Anything that is not a channel, movie or episode is cast to FavoriteItem, so any
            // other row type throws ClassCastException.
            names.add(row instanceof ChannelModel ? ((ChannelModel) row).getName()
                    : row instanceof MoviesModel ? ((MoviesModel) row).getName()
                    : row instanceof EpisodeModel ? ((EpisodeModel) row).getName()
                    : ((FavoriteItem) row).getName());
        }
        return names;
    }

    /**
     * Only stream id, number, name and category are set; all other columns keep the model's
     * defaults.
     */
    private static ChannelModel channel(int id, int num, String name, String category) {
        ChannelModel c = new ChannelModel();
        c.setStreamId(id);
        c.setNum(num);
        c.setName(name);
        c.setCategoryId(category);
        return c;
    }

    /**
     * The number mirrors the id and the extension is fixed at mp4, so only name, category, added
     * value, year and genre vary between test movies.
     */
    private static MoviesModel movie(int id, String name, String category, String added, String year, String genre) {
        MoviesModel m = new MoviesModel();
        m.setStreamId(id);
        m.setNum(id);
        m.setName(name);
        m.setCategoryId(category);
        m.setAdded(added);
        m.setYear(year);
        m.setGenre(genre);
        m.setContainerExtension("mp4");
        return m;
    }

    @Test
    public void channelsOfACategoryFavouritesAndHistory() {
        dao.insertChannels(channel(10, 3, "News", "1"), channel(11, 1, "Sport", "1"),
                channel(12, 2, "Kids", "2"));
        // Category "1" holds News (num 3) and Sport (num 1); ordering by number puts Sport first,
        // and Kids from category "2" is left out.
        assertEquals(Arrays.asList("Sport", "News"), names(dao.getChannelsByCategory("1")));
        assertEquals(12, (int) dao.getChannelByNum(2).getStreamId());

        // The server's favourite ids mark the rows again after a refresh ("-1").
        dao.removeLiveFavorites(Arrays.asList(12, 10));
        // Only the ids passed, 12 and 10, come back, as Kids then News; Sport, whose id was not
        // passed, is absent.
        assertEquals(Arrays.asList("Kids", "News"), names(dao.getChannelsList()));

        // History ("-7"): channels played, the last played first; a refresh keeps lastPlayed.
        dao.setLastWatched(10, 1000L);
        dao.setLastWatched(12, 3000L);
        dao.setLastWatched(11, 2000L);
        // Descending lastPlayed: Kids 3000, Sport 2000, News 1000.
        assertEquals(Arrays.asList("Kids", "Sport", "News"), names(dao.getRecentChannels()));
        // Sport's row is written again as a refresh does; the next call writes back its 2000, so
        // the history order must not change.
        dao.insertChannels(channel(11, 1, "Sport", "1"));
        dao.updateChannelLastPlayed(11, 2000L);
        assertEquals(Arrays.asList("Kids", "Sport", "News"), names(dao.getRecentChannels()));
    }

    @Test
    public void movieSortOrdersFiltersAndProgress() throws Exception {
        // Category "5" holds beta (added 300, 2001, Drama), Alpha (100, 2019, "Action, Drama") and
        // Gamma (200, 1999, Comedy); Delta sits in category "6" and shows only once the genre
        // query is widened.
        dao.insertMovies(Arrays.asList(movie(1, "beta", "5", "300", "2001", "Drama"),
                movie(2, "Alpha", "5", "100", "2019", "Action, Drama"),
                movie(3, "Gamma", "5", "200", "1999", "Comedy"), movie(4, "Delta", "6", "400", "2020", "Drama")));

        // The lower-case "beta" between Alpha and Gamma shows the name sort ignores case; a plain
        // byte order would put it last.
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), names(await(dao.getMoviesNameAscending("5"), l -> true)));
        assertEquals(Arrays.asList("Gamma", "beta", "Alpha"), names(await(dao.getMoviesNameDescending("5"), l -> true)));
        // Newest year first: 2019, 2001, 1999.
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), names(await(dao.getMoviesReleaseNewest("5"), l -> true)));
        // Smallest added value first: 100, 200, 300.
        assertEquals(Arrays.asList("Alpha", "Gamma", "beta"), names(await(dao.getMoviesAddedOldest("5"), l -> true)));
        // The first filter ordinal is the genre; the flag widens it to every category.
        assertEquals(Arrays.asList("beta", "Alpha"), names(await(dao.getMoviesByGenre("5", false, "%Drama%"), l -> true)));
        assertEquals(Arrays.asList("beta", "Alpha", "Delta"), names(await(dao.getMoviesByGenre("5", true, "%Drama%"), l -> true)));

        // Favourites ("-1") emit again when a movie is marked.
        LiveData<List<MoviesModel>> favourites = dao.getMovieByCategory("-1");
        // Taking the empty result first shows the list starts empty, so the non-empty one below
        // can only come from the update.
        await(favourites, List::isEmpty);
        // The arguments are stream id, favourite flag and favourite category, as the refresh
        // test's reads show: Gamma becomes a favourite in category 2.
        dao.updateMovieFavorite(3, 1, 2);
        assertEquals(Arrays.asList("Gamma"), names(await(favourites, l -> !l.isEmpty())));

        // Saved progress reads back, and the movie joins the recent list ("-6").
        dao.saveMovieProgress(2, 42000, 90000, 5000L);
        // As the assertion below shows, this call sets movie 1's player time to 7000.
        dao.updateChannelOrder(1, 7000);
        MoviesModel saved = dao.getMovie(2);
        assertEquals(42000, saved.getPlayerTime());
        assertEquals(90000, saved.getFullTime());
        assertEquals(7000, dao.getMovie(1).getPlayerTime());
        // beta now has a player time too, yet only Alpha, saved through saveMovieProgress, is in
        // the recent list.
        assertEquals(Arrays.asList("Alpha"), names(dao.getRecentMovies()));
    }

    @Test
    public void episodesBySeasonAndSavedPlace() throws Exception {
        SeriesModel series = new SeriesModel();
        series.setSeriesId(7);
        series.setName("Show");
        dao.insertSeries(Arrays.asList(series));
        InfoParser parser = new InfoParser();
        // The ninth argument is the season the queries below filter on, and the eighth orders
        // episodes within a season; s2e2 goes in before s2e1, and episode 80 belongs to series 8.
        dao.insertEpisodes(Arrays.asList(
                new EpisodeModel(71, 7, "s1e1", null, null, "mkv", null, 1, 1, null, null),
                new EpisodeModel(73, 7, "s2e2", null, null, "mkv", null, 2, 2, null, null),
                new EpisodeModel(72, 7, "s2e1", null, null, "mkv", null, 1, 2, parser.parseInfo("{\"movieImage\":\"x.png\"}"), null),
                new EpisodeModel(80, 8, "other", null, null, "mkv", null, 1, 2, null, null)));

        // Only the distinct seasons of series 7: 1 from s1e1 and 2 from the other two; series 8's
        // episode adds nothing.
        assertEquals(Arrays.asList(1, 2), await(dao.getSeasons(7), l -> true));
        List<EpisodeModel> second = dao.getEpisodes(7, 2);
        // s2e1 comes first although it was inserted after s2e2, so the order follows the episode
        // number, not the insertion.
        assertEquals(Arrays.asList("s2e1", "s2e2"), names(second));
        assertEquals("x.png", second.get(0).getInfo().getMovieImage());
        // An episode stored with null info reads back as null, not as an empty info object.
        assertNull(second.get(1).getInfo());

        dao.saveEpisodeProgress(73, 1500, 3000, 9L);
        dao.saveLastEpisode(7, 1, 9L);
        // Index 1 of season 2 is s2e2, id 73, whose progress was just saved.
        EpisodeModel read = dao.getEpisodes(7, 2).get(1);
        assertEquals(1500, read.getPlayerTime());
        assertEquals(3000, read.getFullTime());
        // saveLastEpisode's second argument lands in the series' selected episode.
        assertEquals(1, dao.getSeries(7).getSelectedEpisod());
        // The series' progress survives the episodes being fetched again.
        List<EpisodeModel> before = dao.getEpisodesFor(7);
        dao.insertEpisodes(Arrays.asList(new EpisodeModel(73, 7, "s2e2", null, null, "mkv", null, 2, 2, null, null)));
        for (EpisodeModel e : before) {
            dao.updateWatchPosition(e.getId(), e.getPlayerTime(), e.getFullTime(), e.getUpdatedAt());
        }
        assertEquals(1500, dao.getEpisodes(7, 2).get(1).getPlayerTime());
    }

    @Test
    public void aCatalogueRefreshKeepsWhatTheUserSavedAndTakesTheServersColumns() throws Exception {
        dao.insertMovies(Arrays.asList(movie(1, "Alpha", "5", "1", "2001", "Drama")));
        // Favourite flag 1 in favourite category 4.
        dao.updateMovieFavorite(1, 1, 4);
        dao.saveMovieProgress(1, 42000, 90000, 5000L);
        SeriesModel series = new SeriesModel();
        series.setSeriesId(7);
        dao.insertSeries(Arrays.asList(series));
        // For the series: favourite 1 in category 5, as the final assertion shows.
        dao.updateSeriesOrder(7, 1, 5);
        // Sets series 7's selected season to 2, its episode to 3 and its update time to 9, as the
        // final assertion shows.
        dao.updateMovieWatch(7, 2, 3, 9L);
        ChannelModel starred = channel(10, 1, "News", "1");
        starred.setFavorite(1);
        starred.setFav_cat_id(6);
        dao.insertChannels(starred);

        // The refresh writes the server's rows again, as the repositories do.
        dao.insertMovies(Arrays.asList(movie(1, "Alpha HD", "5", "1", "2001", "Drama")));
        SeriesModel fresh = new SeriesModel();
        fresh.setSeriesId(7);
        fresh.setName("Show HD");
        dao.insertSeries(Arrays.asList(fresh));
        // insertChannelList is a suspend function, so from Java it runs inside runBlocking, with
        // the lambda's continuation passed as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.insertChannelList(Arrays.asList(channel(10, 1, "News HD", "1")), c));

        MoviesModel m = dao.getMovie(1);
        // The name comes from the server; the favourite, its category and the progress come from
        // before the refresh.
        assertEquals(Arrays.asList("Alpha HD", 1, 4, 42000, 90000, 5000L),
                Arrays.asList(m.getName(), m.getFavorite(), m.getFav_cat_id(), m.getPlayerTime(), m.getFullTime(), m.getUpdatedAt()));
        SeriesModel s = dao.getSeries(7);
        assertEquals(Arrays.asList("Show HD", 1, 5, 2, 3, 9L),
                Arrays.asList(s.getName(), s.getFavorite(), s.getFav_cat_id(), s.getSelectedSeason(), s.getSelectedEpisod(), s.getUpdatedAt()));
        ChannelModel c = dao.getChannelByStreamId(10);
        assertEquals(Arrays.asList("News HD", 1, 6), Arrays.asList(c.getName(), c.getFavorite(), c.getFav_cat_id()));
    }

    @Test
    public void lockedCategoriesAndFavouriteCategories() throws Exception {
        // Both categories go in with a last argument of 0; the next line writes Kids again with 1,
        // and isLocked() later reads that value back.
        dao.insertLiveCategoriesSuspend(Arrays.asList(new LiveCategoriesModel("1", "News", 0, 0),
                new LiveCategoriesModel("2", "Kids", 0, 0)));
        dao.insertLiveCategory(new LiveCategoriesModel("2", "Kids", 0, 1));
        // A refresh writes the fresh rows first and the stored ones after, so the lock stays.
        List<LiveCategoriesModel> stored = dao.getLiveCategories();
        // Clearing, then writing fresh unlocked rows, then writing the saved ones means the saved
        // values win wherever both exist.
        dao.clearCachedSuspend();
        dao.insertLiveCategoriesSuspend(Arrays.asList(new LiveCategoriesModel("1", "News", 0, 0),
                new LiveCategoriesModel("2", "Kids", 0, 0)));
        dao.insertLiveCategoriesSuspend(stored);
        int locked = 0;
        for (LiveCategoriesModel c : dao.getLiveCategoryList()) {
            // Each locked category adds its numeric id: Kids alone gives 2, News alone gives 1 and
            // both give 3, so a total of 2 means exactly Kids is locked.
            locked += c.isLocked() * Integer.parseInt(c.getCategoryId());
        }
        assertEquals(2, locked);

        // The "general" categories seeded for live, movie and series take ids 1, 2 and 3.
        dao.insertCategory(new FavoriteCategory("general", "live"));
        dao.insertCategory(new FavoriteCategory("general", "movie"));
        dao.insertCategory(new FavoriteCategory("general", "series"));
        List<FavoriteCategory> movieCategories = await(dao.getFavoriteCategories("movie"), l -> !l.isEmpty());
        // Inserted second, the movie "general" category gets id 2.
        assertEquals(2, movieCategories.get(0).getCategoryId());
        dao.insertMovies(Arrays.asList(movie(1, "Alpha", "5", "1", "2001", "Drama")));
        LiveData<List<FavoriteItem>> items = dao.getFavorites("movie", 2);
        // Taking the empty list first shows category 2 starts with no movies.
        await(items, List::isEmpty);
        dao.updateMovieFavorite(1, 1, 2);
        List<FavoriteItem> favourites = await(items, l -> !l.isEmpty());
        assertEquals(Arrays.asList("Alpha"), names(favourites));
        assertEquals("movie", favourites.get(0).getType());
        // The same category id with type "series" finds nothing, so the type is part of the
        // filter.
        assertTrue(await(dao.getFavorites("series", 2), l -> true).isEmpty());
    }
}
