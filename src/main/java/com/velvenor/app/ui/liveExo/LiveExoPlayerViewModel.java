/*
 * Holds the live-TV data for the player screen as LiveData: all categories come straight from the
 * repository's database, and two channel lists are derived by switchMap from the
 * selectedCategoryId and searchQuery inputs. Writing to either input makes ChannelMapper, in mode
 * 0 or 1, supply the matching channel list, which observers then receive in place of the previous
 * one.
 */
package com.velvenor.app.ui.liveExo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.dao.ContentDao;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import app.repository.LiveRepo;
import com.velvenor.app.ui.common.ChannelMapper;

import java.util.List;

/**
 * ViewModel for {@link LiveExoPlayer}.
 * Provides reactive LiveData for category list and category-channel list.
 */
public final class LiveExoPlayerViewModel extends ViewModel {

    public final LiveRepo repository;

    public final ContentDao database;

    public final LiveData<List<LiveCategoriesModel>> categories;

    public final MutableLiveData<String> selectedCategoryId;

    public final LiveData<List<ChannelModel>> categoryChannels;

    public final MutableLiveData<String> searchQuery;

    public final LiveData<List<ChannelModel>> searchResults;

    public LiveExoPlayerViewModel(LiveRepo repository, ContentDao db) {
        this.repository = repository;
        this.database = db;

        // All live categories
        this.categories = repository.getDb().observeAllLiveCategories();

        // Channels for the selected category; re-emits when selectedCategoryId changes
        this.selectedCategoryId = new MutableLiveData<>();
        // switchMap follows only the LiveData returned for the latest id, so a list loaded for an
        // earlier category stops reaching observers, and nothing is emitted until a first id is
        // set.
        this.categoryChannels = Transformations.switchMap(
                selectedCategoryId, new ChannelMapper(this, 0));

        // Channels for the current searchQuery
        this.searchQuery = new MutableLiveData<>();
        this.searchResults = Transformations.switchMap(
                searchQuery, new ChannelMapper(this, 1));
    }
}
