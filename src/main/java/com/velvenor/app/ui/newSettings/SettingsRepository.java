package com.velvenor.app.ui.newSettings;

import app.data.dao.ContentDao;

/**
 * The stored catalogue that signing out empties, so the next account loads its own. Each call runs
 * on the calling thread.
 */
public class SettingsRepository {

    public final ContentDao contentDao;

    public SettingsRepository(ContentDao contentDao) {
        this.contentDao = contentDao;
    }

    /**
     * Each method empties exactly one table. Signing out must call every one of them to leave no
     * earlier account's data behind.
     */
    public void refreshCategories() {
        contentDao.clearCategories();
    }

    public void refreshLiveStreams() {
        contentDao.clearLiveStreams();
    }

    public void refreshMovies() {
        contentDao.clearMovies();
    }

    public void refreshSeries() {
        contentDao.clearSeries();
    }

    /**
     * The guide is fetched per channel and never stored, so there is no table to empty.
     */
    public void refreshEpg() {
    }

    /**
     * Favourites and recents are cleared as well, since they belong to the account.
     */
    public void refreshFavorites() {
        contentDao.clearFavorites();
    }

    public void refreshRecent() {
        contentDao.clearRecents();
    }
}
