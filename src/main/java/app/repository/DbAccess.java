package app.repository;

import app.data.dao.ContentDao;

public final class DbAccess {

    public final ContentDao database;

    // Every variant value sets up the same state.
    public DbAccess(ContentDao db, int variant) {
        database = db;
    }


}
