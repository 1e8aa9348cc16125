package com.velvenor.app.data.storage.local.db;

import androidx.room.RoomDatabase;

import app.data.dao.ContentDao;

/**
 * The app's Room database (version 1, file "mediaApp"); AppDB_Impl is its generated half.
 */
public abstract class AppDB extends RoomDatabase {

    public abstract ContentDao getDao();

    /**
     * Delegates to getDao().
     */
    public ContentDao contentDao() {
        return getDao();
    }
}
