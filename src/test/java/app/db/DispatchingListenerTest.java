/*
 * Runs three screen-level checks against a database created before each test and closed after it.
 * LastUpdatesViewModel reads rows inserted with raw SQL. GuideActivity receives listings through a
 * DispatchingListener. The favourite-category dialog is opened on a search screen. Values that
 * arrive asynchronously are waited for with await, which idles the main looper between real
 * sleeps. The guide test instead calls the listener's onChanged directly and checks the views at
 * once.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenor.app.data.model.LastUpdateModel;
import com.velvenor.app.MyApp;
import com.velvenor.app.data.model.Resource;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.guide.Epg;
import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.data.storage.local.db.AppDB;
import com.velvenor.app.ui.guide.AdapterEPG;
import com.velvenor.app.ui.guide.GuideActivity;
import com.velvenor.app.ui.home.updates.LastUpdatesViewModel;
import com.velvenor.app.ui.search.SearchActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.ContentDao;
import app.hilt.AppComponent;
import app.network2.ApiService;
import app.network3.DatabaseFactory;
import app.prefs.AppPrefs;
import app.repository.HomeRepo;
import favorites.ui.FavoriteCategoryDialogFragment;

/**
 * The callbacks DispatchingListener stands for, through the screens that hand it on: the last
 * updates picked by type (kind 14), the guide's listings (kind 12) and the favourite dialog's first
 * categories (kind 11).
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchingListenerTest {
    private Context context;
    private AppDB db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = DatabaseFactory.createDatabase(context);
    }

    @After
    public void close() {
        db.close();
    }

    /** Waits in real time, idling the main looper, until the LiveData holds a value that passes. */
    private static <T> T await(LiveData<T> data, Predicate<T> test) throws InterruptedException {
        // Collects every value delivered, not only the latest, so a passing value that is later
        // replaced is still found.
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        try {
            // Up to 3,000 rounds with a 20 ms sleep each, about a minute, before failing with
            // every value seen.
            for (int i = 0; i < 3000; i++) {
                // Idling runs queued main-looper tasks such as LiveData posts, so values from
                // background work reach the observer.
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
            // Removing the observer in finally keeps the observeForever registration from
            // outliving the call, whether it returns or throws.
            data.removeObserver(observer);
        }
    }

    private static List<String> names(List<LastUpdateModel> rows) {
        List<String> names = new ArrayList<>();
        for (LastUpdateModel row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void eachPageOfTheLastUpdatesShowsItsTypeAndOtherPagesShowAll() throws Exception {
        // Each row is id, name and type; favorite and episodeid are fixed at 0 in the insert.
        String[][] rows = {{"m1", "Movie One", "movie"}, {"s1", "Series One", "series"}, {"l1", "Live One", "live"}, {"m2", "Movie Two", "movie"}};
        for (String[] row : rows) {
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO LastUpdate (id, name, type, favorite, episodeid) VALUES (?, ?, ?, 0, 0)", row);
        }
        // Every method of this ApiService throws, so any server call fails and the pages can show
        // only the inserted rows.
        ApiService noServer = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("no server in this test");
                });
        LastUpdatesViewModel viewModel = new LastUpdatesViewModel(new HomeRepo(noServer, new AppPrefs(context), db.contentDao()));

        viewModel.pageRequest.setValue(0);
        // Page 0 gets the two movies, in the reverse of insertion order.
        assertEquals(Arrays.asList("Movie Two", "Movie One"), names(await(viewModel.updates, list -> list != null && list.size() == 2)));
        viewModel.pageRequest.setValue(1);
        // The type is checked as well, because a new observer first receives the current value,
        // and a one-row list from another page must not pass.
        assertEquals(Arrays.asList("Series One"), names(await(viewModel.updates, list -> list != null && list.size() == 1 && "series".equals(list.get(0).getType()))));
        viewModel.pageRequest.setValue(2);
        // Without the type check, page 1's one-row series list would pass for page 2.
        assertEquals(Arrays.asList("Live One"), names(await(viewModel.updates, list -> list != null && list.size() == 1 && "live".equals(list.get(0).getType()))));
        viewModel.pageRequest.setValue(3);
        // Page 3 has no type filter: all four rows, again in reverse insertion order.
        assertEquals(Arrays.asList("Movie Two", "Live One", "Series One", "Movie One"), names(await(viewModel.updates, list -> list != null && list.size() == 4)));
    }

    private static EpgListing listing(String id, long start, long stop) {
        EpgListing listing = new EpgListing(id, String.valueOf(start), "");
        listing.setStopTimestamp(String.valueOf(stop));
        return listing;
    }

    @Test
    public void theGuideKeepsTwoDaysOfListingsAndScrollsToTheRunningOne() {
        // Built but not set up, so onCreate does not run, and the fields the listener touches are
        // filled in by hand.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).get();
        activity.appSettings = new AppPrefs(activity);
        activity.epgLoading = new ProgressBar(activity);
        activity.no_content_txt = new TextView(activity);
        activity.epg_rv = new RecyclerView(activity);
        // -2 marks that no scroll happened; the override records the position given to
        // scrollToPosition.
        int[] scrolledTo = {-2};
        activity.epg_rv.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void scrollToPosition(int position) {
                scrolledTo[0] = position;
                super.scrollToPosition(position);
            }
        });
        DispatchingListener listener = new DispatchingListener(activity);

        // now is in seconds, like the listing timestamps. The offsets give one listing three days
        // old, one that ended an hour ago, one running and one upcoming.
        long now = System.currentTimeMillis() / 1000L;
        long hour = 3600L;
        Epg epg = new Epg();
        epg.setEpgListings(new ArrayList<>(Arrays.asList(
                listing("three days ago", now - 72 * hour, now - 71 * hour),
                listing("ended", now - 2 * hour, now - hour),
                listing("running", now - hour, now + hour),
                listing("next", now + hour, now + 2 * hour))));
        listener.onChanged(Resource.success(epg));

        // The listener trims the Epg's list: the three-day-old listing is gone, and the adapter
        // holds this same list object.
        List<EpgListing> kept = epg.getEpgListings();
        assertEquals(Arrays.asList("ended", "running", "next"), Arrays.asList(kept.get(0).getEpgId(), kept.get(1).getEpgId(), kept.get(2).getEpgId()));
        assertSame(kept, ((AdapterEPG) activity.epg_rv.getAdapter()).epgListings);
        // Index 1 of the trimmed list is the running listing.
        assertEquals(1, scrolledTo[0]);
        assertEquals(View.GONE, activity.epgLoading.getVisibility());
        assertEquals(View.GONE, activity.no_content_txt.getVisibility());

        // An Epg with no listings brings up the no-content text.
        listener.onChanged(Resource.success(new Epg()));
        assertEquals(View.VISIBLE, activity.no_content_txt.getVisibility());

        // An error result shows the loading bar again, and a toast with fixed text.
        listener.onChanged(Resource.error("down", null));
        assertEquals(View.VISIBLE, activity.epgLoading.getVisibility());
        assertEquals("Error happened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteDialogStartsWithAGeneralCategoryForEachType() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FavoriteCategoryDialogFragment dialog = FavoriteCategoryDialogFragment.newInstance("movie", null);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling lets the dialog's show transaction and view creation run.
        shadowOf(Looper.getMainLooper()).idle();
        ContentDao dao = AppComponent.getDao((AppComponent) MyApp.getInstance().generatedComponent());

        // The dialog's own list for type movie holds a single general category.
        List<FavoriteCategory> shown = await(dialog.getViewModel().categories, list -> list != null && !list.isEmpty());
        assertEquals(1, shown.size());
        assertEquals("general", shown.get(0).getCategoryName());
        // Each of the three types gets a single general category in the database, not only the
        // type the dialog was opened for.
        for (String type : Arrays.asList("live", "movie", "series")) {
            List<FavoriteCategory> categories = await(dao.getFavoriteCategories(type), list -> list != null && !list.isEmpty());
            assertEquals(type, 1, categories.size());
            assertEquals("general", categories.get(0).getCategoryName());
        }
        // A last idle lets the adapter receive the list before its item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialog.categoriesAdapter.getItemCount());
    }
}
