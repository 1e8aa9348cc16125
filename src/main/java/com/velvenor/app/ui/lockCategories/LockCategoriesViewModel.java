/*
 * Keeps content categories and their lock flags for the lock screen. requestCategory reads the
 * live, movie or series category table through ContentDao and turns each row into a
 * LockCategoriesModel tagged with its type. It returns the list in a LiveData whose value is
 * already set. updateLockCategory goes the other way: it launches one of three coroutine bodies
 * that write a single category's new lock flag back to the matching table. The categories field is
 * replaced on each request and shared with the LiveData it returns.
 */
package com.velvenor.app.ui.lockCategories;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesCategoriesModel;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;

import app.data.dao.ContentDao;


import java.util.ArrayList;
import java.util.List;

public final class LockCategoriesViewModel extends ViewModel {
    /**
     * Shared with the coroutine bodies, which read it through their viewModel field to do the
     * insert.
     */
    public final ContentDao database;
    public ArrayList<LockCategoriesModel> categories;

    // Stores the new lock state in the table matching the category type, on the main dispatcher.
    public final void updateLockCategory(LockCategoriesModel category, int position) {
        // A null type or any string other than the three known ones launches nothing.
        String type = category.getType();
        if (type != null) {
            // Each hash branch is confirmed with equals, so only an exact type string reaches its
            // launch.
            switch(type.hashCode()) {
                case -905838985:
                    if (type.equals("series")) {
                        // Each call builds a new CoroutineScope, so the launched job is not tied
                        // to this view model's lifetime.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesLockUpdate(category, position, this, null));
                    }
                    break;
                case 104087344:
                    if (type.equals("movie")) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MovieLockUpdate(category, position, this, null));
                    }
                    break;
                case 3322092:
                    if (type.equals("live")) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveLockUpdate(category, position, this, null));
                    }
            }
        }
    }

    public LockCategoriesViewModel(ContentDao db) {
        super();
        // Throws if db is null, so every later DAO call can assume a non-null database.
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
        this.categories = new ArrayList();
    }

    /**
     * The DAO query runs on the caller's thread. setValue is a LiveData main-thread method, so
     * callers must be on the main thread. A null or unknown contentType yields a LiveData holding
     * an empty list.
     */
    public final LiveData<List<LockCategoriesModel>> requestCategory(String contentType) {
        MutableLiveData<List<LockCategoriesModel>> data = new MutableLiveData<>();
        // A new list per call, so a LiveData returned earlier keeps its old contents.
        this.categories = new ArrayList<>();
        // Separate counters per branch. Only the one for the matched type is used, starting at 0.
        int liveIndex = 0;
        int movieIndex = 0;
        int seriesIndex = 0;
        ArrayList<LockCategoriesModel> current;

            if (contentType != null) {
                switch(contentType.hashCode()) {
                    case -905838985:
                       if (contentType.equals("series")) {
                                current = this.categories;
                                Intrinsics.checkNotNull(current);
                                // The list is already new and empty here, so clearing changes
                                // nothing.
                                current.clear();
                            List<SeriesCategoriesModel> seriesCategoryArray = database.getSeriesCategoryList();
                               while (seriesIndex < seriesCategoryArray.size()) {
                                  ArrayList<LockCategoriesModel> target = this.categories;
                                   Intrinsics.checkNotNull(target);
                                   LockCategoriesModel lockCategory = new LockCategoriesModel(seriesCategoryArray.get(seriesIndex).getCategoryId(), seriesCategoryArray.get(seriesIndex).getCategoryName(), Integer.valueOf(seriesCategoryArray.get(seriesIndex).getParentId()), Integer.valueOf(seriesCategoryArray.get(seriesIndex).isLocked()), "series");
                                   // The index always equals the list's current size, so
                                   // add(index, ...) appends and keeps the DAO's order. For
                                   // example, with three rows, indexes 0, 1 and 2 fill the list in
                                   // sequence.
                                   target.add(seriesIndex, lockCategory);
                                   ++seriesIndex;
                               }

                        }
                         break;
                    case 104087344:
                      if ( contentType.equals("movie")) {

                          current = this.categories;
                              Intrinsics.checkNotNull(current);
                              current.clear();
                           List<MoviesCategoriesModel> movieCatList = database.getMovieCategories();
                                while (movieIndex < movieCatList.size()) {
                                   ArrayList<LockCategoriesModel> target = this.categories;
                                    Intrinsics.checkNotNull(target);
                                    LockCategoriesModel lockCategory = new LockCategoriesModel(movieCatList.get(movieIndex).getCategoryId(), movieCatList.get(movieIndex).getCategoryName(), Integer.valueOf(movieCatList.get(movieIndex).getParentId()), Integer.valueOf(movieCatList.get(movieIndex).isLocked()), "movie");
                                    target.add(movieIndex, lockCategory);
                                    ++movieIndex;
                                }

                         }
                          break;
                    case 3322092:
                        if ( contentType.equals("live")) {
                                current = this.categories;
                                Intrinsics.checkNotNull(current);
                                current.clear();
                            List<LiveCategoriesModel> liveCatList = database.getLiveCategoryList();
                                while (liveIndex < liveCatList.size()) {
                                   ArrayList<LockCategoriesModel> target = this.categories;
                                    Intrinsics.checkNotNull(target);
                                    LockCategoriesModel lockCategory = new LockCategoriesModel(liveCatList.get(liveIndex).getCategoryId(), liveCatList.get(liveIndex).getCategoryName(), Integer.valueOf(liveCatList.get(liveIndex).getParentId()), Integer.valueOf(liveCatList.get(liveIndex).isLocked()), "live");
                                    target.add(liveIndex, lockCategory);
                                    ++liveIndex;
                                }

                        }
                }
            }


        // The value is set before the LiveData is returned, so an observer added afterwards
        // receives it at once.
        data.setValue(this.categories);
        return data;
    }
}
