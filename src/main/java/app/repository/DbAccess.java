package app.repository;

import androidx.lifecycle.LiveData;

import app.data.dao.ContentDao;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.SeriesModel;

import java.util.List;

public final class DbAccess {

    public final ContentDao database;
    // The same DAO under the name the search and favourites callers use.
    public final ContentDao dao;

    // Every variant value sets up the same state.
    public DbAccess(ContentDao db, int variant) {
        database = db;
        dao = db;
    }

    // Each search matches the text anywhere in the name; an empty text matches every row.
    public LiveData<List<SeriesModel>> seriesSearch(String query) {
        return dao.observeSeriesBySearch("%" + query + "%");
    }

    public LiveData<List<MoviesModel>> moviesSearch(String query) {
        return dao.observeMoviesBySearch("%" + query + "%");
    }

    public LiveData<List<ChannelModel>> channelsSearch(String query) {
        return dao.observeChannelSearch("%" + query + "%");
    }
}
