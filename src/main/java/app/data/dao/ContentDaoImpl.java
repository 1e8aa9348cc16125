/*
 * Reads and writes the catalogue tables (channel, movies, series, episode, three category tables,
 * fav_category and LastUpdate) on one RoomDatabase. Writes go through insertion adapters or shared
 * UPDATE and DELETE statements inside a transaction that is marked successful only after the
 * statement ran, so a throwing write rolls back. Plain reads acquire a pooled RoomSQLiteQuery, map
 * each cursor row through a RowReader and release the query; observed reads keep their query and
 * give it to the invalidation tracker, which reruns it whenever a listed table changes. Catalogue
 * inserts first copy saved user fields from any stored row with the same id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvenor.app.data.model.LastUpdateModel;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;
import com.velvenor.app.data.model.series.SeriesModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ContentDao over the tables AppDB_Impl creates, in the form Room generates (no Room compiler runs
 * here). Inserts replace rows with the same key; the LiveData queries come from the invalidation
 * tracker, so they run again whenever one of their tables changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDaoImpl implements ContentDao {
  // Every statement, transaction and invalidation-tracked query runs on this one database; the DAO
  // keeps no other state besides the converters, adapters, statements and readers declared here.
  private final RoomDatabase __db;

  // The episode info column holds Info as JSON text: InfoWriter writes it, InfoParser reads it.
  private final InfoParser __infoParser = new InfoParser();

  private final InfoWriter __infoWriter = new InfoWriter();

  // Each adapter holds one INSERT OR REPLACE and a bind that fills its placeholders in the column
  // order of that statement, so a new column must be added to both at the same index. Replacing
  // writes the whole row again, so a value not carried on the new object is lost; that is why the
  // catalogue inserts copy saved fields onto the objects first.
  private final EntityInsertionAdapter<ChannelModel> __insertionAdapterOfChannelModel;

  private final EntityInsertionAdapter<MoviesModel> __insertionAdapterOfMoviesModel;

  private final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;

  private final EntityInsertionAdapter<EpisodeModel> __insertionAdapterOfEpisodeModel;

  private final EntityInsertionAdapter<LiveCategoriesModel> __insertionAdapterOfLiveCategoriesModel;

  private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;

  private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;

  private final EntityInsertionAdapter<FavoriteCategory> __insertionAdapterOfFavoriteCategory;

  // Each shared statement is compiled on its first acquire and reused afterwards; __update binds
  // its arguments in the order given, so callers must pass values in the order the placeholders
  // appear in the SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelLastPlayed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLiveWatch;

  private final SharedSQLiteStatement __preparedStmtOfClearChannels;

  private final SharedSQLiteStatement __preparedStmtOfClearLiveStreams;

  private final SharedSQLiteStatement __preparedStmtOfClearLiveCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  private final SharedSQLiteStatement __preparedStmtOfClearMovieCache;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteCache;

  private final SharedSQLiteStatement __preparedStmtOfClearFavorites;

  private final SharedSQLiteStatement __preparedStmtOfInsertFavoriteEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovieFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovieOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelOrder;

  private final SharedSQLiteStatement __preparedStmtOfSaveMovieProgress;

  private final SharedSQLiteStatement __preparedStmtOfClearMovies;

  private final SharedSQLiteStatement __preparedStmtOfInsertPlaylistEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeriesOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMovieWatch;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeWatch;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeriesWatch;

  private final SharedSQLiteStatement __preparedStmtOfClearSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastWatched;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeOrder;

  private final SharedSQLiteStatement __preparedStmtOfSaveEpisodeProgress;

  private final SharedSQLiteStatement __preparedStmtOfClearRecents;

  // Only creates the adapter and statement holders; none of their SQL is compiled until a method
  // first uses it.
  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelModel = new EntityInsertionAdapter<ChannelModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channel` (`num`,`name`,`streamType`,`streamId`,`streamIcon`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`fav_cat_id`,`lastPlayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelModel value) {
        // Values that may be null go through __bind, which writes NULL for null; favorite,
        // fav_cat_id and lastPlayed use bindLong directly, so their getters must not yield null.
        __bind(stmt, 1, value.getNum());
        __bind(stmt, 2, value.getName());
        __bind(stmt, 3, value.getStreamType());
        __bind(stmt, 4, value.getStreamId());
        __bind(stmt, 5, value.getStreamIcon());
        __bind(stmt, 6, value.getAdded());
        __bind(stmt, 7, value.getCategoryId());
        __bind(stmt, 8, value.getCustomSid());
        __bind(stmt, 9, value.getTvArchive());
        __bind(stmt, 10, value.getDirectSource());
        __bind(stmt, 11, value.getTvArchiveDuration());
        stmt.bindLong(12, value.getFavorite());
        stmt.bindLong(13, value.getFav_cat_id());
        stmt.bindLong(14, value.getLastPlayed());
      }
    };
    this.__insertionAdapterOfMoviesModel = new EntityInsertionAdapter<MoviesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `movies` (`streamId`,`name`,`streamType`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`vodUrl`,`containerExtension`,`customSid`,`directSource`,`favorite`,`playerTime`,`fullTime`,`updatedAt`,`fav_cat_id`,`genre`,`year`,`country`,`num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesModel value) {
        // Index 1 here is streamId, the first column in the movies column list; num is last, at
        // index 21.
        __bind(stmt, 1, value.getStreamId());
        __bind(stmt, 2, value.getName());
        __bind(stmt, 3, value.getStreamType());
        __bind(stmt, 4, value.getStreamIcon());
        __bind(stmt, 5, value.getRating());
        __bind(stmt, 6, value.getRating5based());
        __bind(stmt, 7, value.getAdded());
        __bind(stmt, 8, value.getCategoryId());
        __bind(stmt, 9, value.getVodUrl());
        __bind(stmt, 10, value.getContainerExtension());
        __bind(stmt, 11, value.getCustomSid());
        __bind(stmt, 12, value.getDirectSource());
        stmt.bindLong(13, value.getFavorite());
        stmt.bindLong(14, value.getPlayerTime());
        stmt.bindLong(15, value.getFullTime());
        __bind(stmt, 16, value.getUpdatedAt());
        stmt.bindLong(17, value.getFav_cat_id());
        __bind(stmt, 18, value.getGenre());
        __bind(stmt, 19, value.getYear());
        __bind(stmt, 20, value.getCountry());
        __bind(stmt, 21, value.getNum());
      }
    };
    this.__insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `series` (`seriesId`,`name`,`cover`,`plot`,`cast`,`director`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`,`favorite`,`selectedEpisod`,`selectedSeason`,`fav_cat_id`,`updatedAt`,`genre`,`year`,`country`,`num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesModel value) {
        __bind(stmt, 1, value.getSeriesId());
        __bind(stmt, 2, value.getName());
        __bind(stmt, 3, value.getCover());
        __bind(stmt, 4, value.getPlot());
        __bind(stmt, 5, value.getCast());
        __bind(stmt, 6, value.getDirector());
        __bind(stmt, 7, value.getReleaseDate());
        __bind(stmt, 8, value.getLastModified());
        __bind(stmt, 9, value.getRating());
        __bind(stmt, 10, value.getRating5based());
        __bind(stmt, 11, value.getYoutubeTrailer());
        __bind(stmt, 12, value.getEpisodeRunTime());
        __bind(stmt, 13, value.getCategoryId());
        stmt.bindLong(14, value.getFavorite());
        stmt.bindLong(15, value.getSelectedEpisod());
        stmt.bindLong(16, value.getSelectedSeason());
        stmt.bindLong(17, value.getFav_cat_id());
        __bind(stmt, 18, value.getUpdatedAt());
        __bind(stmt, 19, value.getGenre());
        __bind(stmt, 20, value.getYear());
        __bind(stmt, 21, value.getCountry());
        __bind(stmt, 22, value.getNum());
      }
    };
    this.__insertionAdapterOfEpisodeModel = new EntityInsertionAdapter<EpisodeModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `episode` (`id`,`seriesId`,`name`,`cover`,`title`,`containerExtension`,`link`,`episodeNum`,`season`,`info`,`updatedAt`,`playerTime`,`fullTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeModel value) {
        stmt.bindLong(1, value.getId());
        __bind(stmt, 2, value.getSeriesId());
        __bind(stmt, 3, value.getName());
        __bind(stmt, 4, value.getCover());
        __bind(stmt, 5, value.getTitle());
        __bind(stmt, 6, value.getContainerExtension());
        __bind(stmt, 7, value.getLink());
        __bind(stmt, 8, value.getEpisodeNum());
        __bind(stmt, 9, value.getSeason());
        // writeInfo's text is bound like any other string, so a null result leaves the info column
        // NULL.
        __bind(stmt, 10, __infoWriter.writeInfo(value.getInfo()));
        __bind(stmt, 11, value.getUpdatedAt());
        stmt.bindLong(12, value.getPlayerTime());
        stmt.bindLong(13, value.getFullTime());
      }
    };
    this.__insertionAdapterOfLiveCategoriesModel = new EntityInsertionAdapter<LiveCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `liveCategory` (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategoriesModel value) {
        __bind(stmt, 1, value.getCategoryId());
        __bind(stmt, 2, value.getCategoryName());
        // parentId and isLocked are bound as longs; the category readers read them back with
        // __int, which requires the columns to be present.
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.isLocked());
      }
    };
    this.__insertionAdapterOfMoviesCategoriesModel = new EntityInsertionAdapter<MoviesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `moviesCategory` (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoviesCategoriesModel value) {
        __bind(stmt, 1, value.getCategoryId());
        __bind(stmt, 2, value.getCategoryName());
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.isLocked());
      }
    };
    this.__insertionAdapterOfSeriesCategoriesModel = new EntityInsertionAdapter<SeriesCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `seriesCategory` (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesCategoriesModel value) {
        __bind(stmt, 1, value.getCategoryId());
        __bind(stmt, 2, value.getCategoryName());
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.isLocked());
      }
    };
    this.__insertionAdapterOfFavoriteCategory = new EntityInsertionAdapter<FavoriteCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a categoryId of 0 into NULL, so an unset id is not written as 0.
        return "INSERT OR REPLACE INTO `fav_category` (`categoryId`,`categoryName`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCategory value) {
        // The id is bound as given, 0 included; the SQL, not this bind, decides that 0 becomes
        // NULL.
        stmt.bindLong(1, value.getCategoryId());
        __bind(stmt, 2, value.getCategoryName());
        __bind(stmt, 3, value.getType());
      }
    };
    this.__preparedStmtOfUpdateChannelFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `channel` SET favorite = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChannelLastPlayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `channel` SET lastPlayed = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLiveWatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `channel` SET lastPlayed = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET favorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearLiveStreams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `channel`";
        return _query;
      }
    };
    this.__preparedStmtOfClearLiveCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `liveCategory`";
        return _query;
      }
    };
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `liveCategory`";
        return _query;
      }
    };
    this.__preparedStmtOfClearMovieCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `moviesCategory`";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoriteCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `seriesCategory`";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET favorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfInsertFavoriteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET genre = ?, year = ?, country = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovieFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET favorite = ?, fav_cat_id = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovieOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET favorite = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChannelOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET playerTime = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveMovieProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `movies` SET playerTime = ?, fullTime = ?, updatedAt = ? WHERE streamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `movies`";
        return _query;
      }
    };
    this.__preparedStmtOfInsertPlaylistEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET genre = ?, year = ?, country = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeriesOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET favorite = ?, fav_cat_id = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMovieWatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET selectedSeason = ?, selectedEpisod = ?, updatedAt = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEpisodeWatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET selectedEpisod = ?, updatedAt = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeriesWatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `series` SET selectedEpisod = ?, updatedAt = ? WHERE seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `series`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `series`";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastWatched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `episode` SET playerTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEpisodeOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `episode` SET episodeNum = ? WHERE id = ? AND seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveEpisodeProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `episode` SET playerTime = ?, fullTime = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    // Empties LastUpdate; clearRecents runs it, and clearAll empties the same table along with all
    // the others.
    this.__preparedStmtOfClearRecents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `LastUpdate`";
        return _query;
      }
    };
  }

  @Override
  public void insertChannels(final ChannelModel... channelModelArr) {
    // Throws when the database is inside a suspending transaction, where Room forbids blocking DAO
    // calls.
    __db.assertNotSuspendingTransaction();
    // All vararg rows go in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelModel.insert(channelModelArr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertChannelList(final List<ChannelModel> channels, final Continuation<? super Long[]> continuation) {
    // CoroutinesRoom.execute runs the callable off the caller's thread and resumes the
    // continuation with its result; the Object returned is what the suspend call yields.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // A catalogue refresh keeps the user's star and last play time on each channel it writes again.
          for (ChannelModel value : channels) {
            // One SELECT per incoming channel, in the same transaction as the write, and the
            // caller's objects are changed in place. Example: a stored row with favorite 1,
            // fav_cat_id 2 and lastPlayed 500 turns an incoming row carrying 0, 0 and 0 into 1, 2
            // and 500.
            final ChannelModel stored = getChannelByStreamId(value.getStreamId());
            if (stored != null) {
              value.setFavorite(stored.getFavorite());
              value.setFav_cat_id(stored.getFav_cat_id());
              value.setLastPlayed(stored.getLastPlayed());
            }
          }
          // Returns the new row ids in input order, boxed as the Long array the Kotlin signature
          // expects.
          Long[] _result = __insertionAdapterOfChannelModel.insertAndReturnIdsArrayBox(channels);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMovies(final List<MoviesModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A catalogue refresh keeps what the user saved on each movie: favourite and watch position.
      for (MoviesModel value : list) {
        // Looks up by streamId and edits the caller's objects before writing. Example: a stored
        // playerTime 42000 and fullTime 90000 replace whatever the incoming copy carried, so a
        // refresh does not reset a half-watched movie; a movie not yet stored keeps its own
        // values.
        final MoviesModel stored = getMovieById(value.getStreamId());
        if (stored != null) {
          value.setFavorite(stored.getFavorite());
          value.setFav_cat_id(stored.getFav_cat_id());
          value.setPlayerTime(stored.getPlayerTime());
          value.setFullTime(stored.getFullTime());
          value.setUpdatedAt(stored.getUpdatedAt());
        }
      }
      __insertionAdapterOfMoviesModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeries(final List<SeriesModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A catalogue refresh keeps what the user saved on each series: favourite and last episode.
      for (SeriesModel value : list) {
        // Looked up by seriesId; a series seen for the first time keeps the selectedSeason,
        // selectedEpisod and updatedAt it came with.
        final SeriesModel stored = getSeriesById(value.getSeriesId());
        if (stored != null) {
          value.setFavorite(stored.getFavorite());
          value.setFav_cat_id(stored.getFav_cat_id());
          value.setSelectedSeason(stored.getSelectedSeason());
          value.setSelectedEpisod(stored.getSelectedEpisod());
          value.setUpdatedAt(stored.getUpdatedAt());
        }
      }
      __insertionAdapterOfSeriesModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEpisodes(final List<EpisodeModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Episodes get no merge step: a stored episode replaced here takes playerTime and fullTime
      // from the new object.
      __insertionAdapterOfEpisodeModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLiveCategory(final LiveCategoriesModel liveCategoriesModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveCategoriesModel.insert(liveCategoriesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLiveCategoriesSuspend(final List<LiveCategoriesModel> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs on the caller's thread and blocks it; insertLiveCategories below is the coroutine
      // form of the same insert.
      __insertionAdapterOfLiveCategoriesModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertLiveCategories(final List<LiveCategoriesModel> categories, final Continuation<? super Unit> continuation) {
    // Same insert as the blocking variants, dispatched through CoroutinesRoom so a suspend
    // function can call it; it resolves to Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveCategoriesModel.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertMovieCategories(final MoviesCategoriesModel... moviesCategoriesModelArr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoviesCategoriesModel.insert(moviesCategoriesModelArr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMovieCategoryList(final List<MoviesCategoriesModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoviesCategoriesModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeriesCategories(final List<SeriesCategoriesModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesCategoriesModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeriesCategoryArray(final SeriesCategoriesModel... seriesCategoriesModelArr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesCategoriesModel.insert(seriesCategoriesModelArr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteCategory(final FavoriteCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The writable database is taken once so every DELETE runs through execSQL within the
        // transaction opened next.
        final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
          // All nine tables are emptied in one transaction, so an error part way leaves every
          // table as it was. Room's invalidation tracker still sees these raw DELETEs, so live
          // queries on the tables rerun afterwards.
          for (String _table : Arrays.asList("moviesCategory", "movies", "seriesCategory", "series", "episode", "LastUpdate", "liveCategory", "channel", "fav_category")) {
            _db.execSQL("DELETE FROM `" + _table + "`");
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<ChannelModel> getChannelsByCategory(final String channelName) {
    // channelName is matched against categoryId; channels come back in num order.
    final String _sql = "SELECT * FROM `channel` WHERE categoryId = ? ORDER BY num";
    // The second argument is the number of placeholders the query will bind; acquire takes a
    // pooled query object that __list releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, channelName);
    return __list(_statement, __ChannelRow);
  }

  @Override
  public List<ChannelModel> getAllChannels() {
    final String _sql = "SELECT * FROM `channel` ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __ChannelRow);
  }

  @Override
  public List<ChannelModel> getRecentChannels() {
    // Channels whose lastPlayed is 0 never count as recent; the rest come newest first. Example:
    // lastPlayed values 300, 0 and 500 give the channels with 500 then 300.
    final String _sql = "SELECT * FROM `channel` WHERE lastPlayed > 0 ORDER BY lastPlayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __ChannelRow);
  }

  @Override
  public List<ChannelModel> getFavoriteChannelsList() {
    final String _sql = "SELECT * FROM `channel` WHERE favorite = 1 ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __ChannelRow);
  }

  @Override
  public ChannelModel getChannelById(final int channelId) {
    final String _sql = "SELECT * FROM `channel` WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, channelId);
    final List<ChannelModel> _result = __list(_statement, __ChannelRow);
    // No LIMIT in the SQL, so every matching row is read before the first is taken; no match gives
    // null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public ChannelModel getChannelByStreamId(final Integer id) {
    final String _sql = "SELECT * FROM `channel` WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // id may be null; __bind then binds NULL, and streamId = NULL matches no row, so the method
    // returns null.
    __bind(_statement, 1, id);
    final List<ChannelModel> _result = __list(_statement, __ChannelRow);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public ChannelModel getChannelByNum(final int num) {
    // LIMIT 1 returns at most one row; with several channels sharing a num and no ORDER BY, SQLite
    // picks which.
    final String _sql = "SELECT * FROM `channel` WHERE num = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, num);
    final List<ChannelModel> _result = __list(_statement, __ChannelRow);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LiveData<List<ChannelModel>> observeChannelSearch(final String search) {
    // The pattern is bound as passed, so the caller supplies any % wildcards; with no ESCAPE
    // clause a % or _ inside the search text also acts as a wildcard, and SQLite's LIKE ignores
    // case only for ASCII letters.
    final String _sql = "SELECT * FROM `channel` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, search);
    // The table list is what the invalidation tracker watches: any change to channel reruns this
    // query for active observers, and a query that reads another table must name it here too.
    return __live(new String[]{"channel"}, _statement, __ChannelRow);
  }

  @Override
  public LiveData<List<ChannelModel>> observeAllChannels() {
    final String _sql = "SELECT * FROM `channel` ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"channel"}, _statement, __ChannelRow);
  }

  @Override
  public LiveData<List<ChannelModel>> observeChannelsByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM `channel` WHERE categoryId = ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, categoryId);
    return __live(new String[]{"channel"}, _statement, __ChannelRow);
  }

  @Override
  public LiveData<List<ChannelModel>> observeFavoriteChannels() {
    final String _sql = "SELECT * FROM `channel` WHERE favorite = 1 ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"channel"}, _statement, __ChannelRow);
  }

  @Override
  public LiveData<List<ChannelModel>> observeRecentChannels() {
    final String _sql = "SELECT * FROM `channel` WHERE lastPlayed > 0 ORDER BY lastPlayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"channel"}, _statement, __ChannelRow);
  }

  @Override
  public void updateChannelFlag(final int channelId, final int state) {
    // state goes into favorite and channelId is matched against streamId, passed to __update in
    // that placeholder order.
    __update(__preparedStmtOfUpdateChannelFlag, state, channelId);
  }

  @Override
  public void updateChannelLastPlayed(final int streamId, final long lastPlayed) {
    // getRecentChannels sorts by this column descending, so a larger lastPlayed puts the channel
    // nearer the top of that list.
    __update(__preparedStmtOfUpdateChannelLastPlayed, lastPlayed, streamId);
  }

  @Override
  public void updateLiveWatch(final int channelId, final int position, final int duration, final Long time) {
    __update(__preparedStmtOfUpdateLiveWatch, time, channelId);
  }

  @Override
  public void clearChannels() {
    __update(__preparedStmtOfClearChannels);
  }

  @Override
  public void clearLiveStreams() {
    __update(__preparedStmtOfClearLiveStreams);
  }

  @Override
  public void removeLiveFavorites(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE `channel` SET favorite = 1 WHERE streamId IN (");
    // One placeholder per id: three ids build IN (?,?,?). A null list still gets one placeholder,
    // bound to NULL below, and IN (NULL) matches no row.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Compiled fresh on every call rather than shared, because its text depends on the number of
    // ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    if (ids == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      for (Integer _item : ids) {
        __bind(_stmt, _argIndex, _item);
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> searchLiveNames(final String likeQuery, final boolean query) {
    // Projects only the name column, so __stringRow reads it from column 0.
    final String _sql = "SELECT name FROM `channel` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public List<LiveCategoriesModel> getLiveCategories() {
    // No ORDER BY, so rows come in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM `liveCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __LiveCatRow);
  }

  @Override
  public List<LiveCategoriesModel> getLiveCategoryList() {
    final String _sql = "SELECT * FROM `liveCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __LiveCatRow);
  }

  @Override
  public LiveData<List<LiveCategoriesModel>> observeLiveCategories() {
    final String _sql = "SELECT * FROM `liveCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"liveCategory"}, _statement, __LiveCatRow);
  }

  @Override
  public LiveData<List<LiveCategoriesModel>> observeAllLiveCategories() {
    final String _sql = "SELECT * FROM `liveCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"liveCategory"}, _statement, __LiveCatRow);
  }

  @Override
  public void clearLiveCategories() {
    __update(__preparedStmtOfClearLiveCategories);
  }

  @Override
  public void clearCache() {
    __update(__preparedStmtOfClearCache);
  }

  @Override
  public List<String> searchLiveCategoryNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT categoryName FROM `liveCategory` WHERE categoryName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public List<MoviesCategoriesModel> getMovieCategoryList() {
    final String _sql = "SELECT * FROM `moviesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __MovieCatRow);
  }

  @Override
  public List<MoviesCategoriesModel> getMovieCategories() {
    final String _sql = "SELECT * FROM `moviesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __MovieCatRow);
  }

  @Override
  public LiveData<List<MoviesCategoriesModel>> observeMovieCategories() {
    final String _sql = "SELECT * FROM `moviesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"moviesCategory"}, _statement, __MovieCatRow);
  }

  @Override
  public void clearMovieCache() {
    __update(__preparedStmtOfClearMovieCache);
  }

  @Override
  public List<String> searchMovieCategoryNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT categoryName FROM `moviesCategory` WHERE categoryName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public List<SeriesCategoriesModel> getSeriesCategories() {
    final String _sql = "SELECT * FROM `seriesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __SeriesCatRow);
  }

  @Override
  public List<SeriesCategoriesModel> getSeriesCategoryList() {
    final String _sql = "SELECT * FROM `seriesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __SeriesCatRow);
  }

  @Override
  public LiveData<List<SeriesCategoriesModel>> observeSeriesCategories() {
    final String _sql = "SELECT * FROM `seriesCategory`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"seriesCategory"}, _statement, __SeriesCatRow);
  }

  @Override
  public void clearFavoriteCache() {
    __update(__preparedStmtOfClearFavoriteCache);
  }

  @Override
  public List<String> searchSeriesCategoryNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT categoryName FROM `seriesCategory` WHERE categoryName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesByGenre(final String categoryId, final boolean allCategories, final String value) {
    // The leading ? takes allCategories as 1 or 0: with 1 every row passes the bracket and only
    // genre LIKE filters. With 0, categoryId is compared three times: rows of that category pass,
    // '-1' also passes rows with favorite = 1 and '-6' rows with updatedAt > 0. Example: ('-1',
    // false, '%Drama%') lists movies with favorite 1 whose genre contains Drama, in num order.
    final String _sql = "SELECT * FROM `movies` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Binding must follow the placeholders: the boolean first, then categoryId once for each of
    // its three comparisons, then the LIKE value.
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesByYear(final String categoryId, final boolean allCategories, final String value) {
    // Same category filter as getMoviesByGenre, with the LIKE applied to year, which is compared
    // as text.
    final String _sql = "SELECT * FROM `movies` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND year LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesByCountry(final String categoryId, final boolean allCategories, final String value) {
    final String _sql = "SELECT * FROM `movies` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND country LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesByRating(final String categoryId, final boolean allCategories, final String value) {
    final String _sql = "SELECT * FROM `movies` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND rating LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesNameAscending(final String categoryId) {
    // No allCategories switch here, so a category id is required; '-1' and '-6' still select rows
    // with favorite = 1 or updatedAt > 0. NOCASE folds only ASCII letters, so accented initials
    // sort by their bytes.
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesNameDescending(final String categoryId) {
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY name COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesReleaseNewest(final String categoryId) {
    // year is ordered as stored; a NULL year sorts last in this descending order because SQLite
    // ranks NULL below every value.
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY year DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesReleaseOldest(final String categoryId) {
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY year ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesAddedNewest(final String categoryId) {
    // added is stored as text; the cast makes the order numeric, so '1000' sorts above '999' here,
    // where text order would put it below. Text that does not start with digits casts to 0.
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CAST(added AS INTEGER) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> getMoviesAddedOldest(final String categoryId) {
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CAST(added AS INTEGER) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByCategory(final String categoryId) {
    // The fourth copy of categoryId drives the sort: for '-6' the first key is updatedAt, newest
    // first, with num breaking ties; for any other id the CASE yields NULL on every row, so num
    // alone orders them.
    final String _sql = "SELECT * FROM `movies` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CASE WHEN ? = '-6' THEN updatedAt END DESC, num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public List<MoviesModel> getRecentMovies() {
    // Movies never stamped are left out: an updatedAt of 0 or NULL fails the test.
    final String _sql = "SELECT * FROM `movies` WHERE updatedAt > 0 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __MovieRow);
  }

  @Override
  public List<MoviesModel> getAllMovies() {
    final String _sql = "SELECT * FROM `movies` ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __MovieRow);
  }

  @Override
  public MoviesModel getMovieById(final int id) {
    final String _sql = "SELECT * FROM `movies` WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // insertMovies calls this for every incoming movie inside its transaction to find the stored
    // copy.
    __bind(_statement, 1, id);
    final List<MoviesModel> _result = __list(_statement, __MovieRow);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesBySearch(final String search) {
    // Unlike the other name searches this sorts by name, ignoring case for ASCII letters, instead
    // of by num.
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, search);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByType(final String type) {
    final String _sql = "SELECT * FROM `movies` WHERE streamType = ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, type);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByTitle(final String title) {
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, title);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByProvider(final String categoryId) {
    final String _sql = "SELECT * FROM `movies` WHERE categoryId = ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, categoryId);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByGenre(final String genre) {
    final String _sql = "SELECT * FROM `movies` WHERE genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, genre);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByName(final String name) {
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, name);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesByTag(final String tag) {
    final String _sql = "SELECT * FROM `movies` WHERE genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, tag);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesFiltered(final String query, final boolean categoryId, final String sortOrder) {
    // The boolean is compared with 0: false lets every matching name through, true keeps only rows
    // with favorite = 1. A sortOrder of exactly 'Z to A' fills the CASE key so names sort
    // descending; any other value, even 'z to a', makes it NULL on every row and name ASC decides.
    // name uses the default binary collation here, so upper-case initials sort before lower-case
    // ones.
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesSearchFiltered(final String query, final boolean categoryId, final String sortOrder) {
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesQuery(final String query, final boolean filter, final String sortOrder) {
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, filter);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public LiveData<List<MoviesModel>> observeMoviesSorted(final String query, final boolean filter, final String sortOrder) {
    final String _sql = "SELECT * FROM `movies` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, filter);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"movies"}, _statement, __MovieRow);
  }

  @Override
  public void clearFavorites() {
    __update(__preparedStmtOfClearFavorites);
  }

  @Override
  public void removeMovieFavorites(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE `movies` SET favorite = 1 WHERE streamId IN (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    if (ids == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      for (Integer _item : ids) {
        __bind(_stmt, _argIndex, _item);
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteEntry(final Integer id, final String title, final String categoryId, final String category) {
    __update(__preparedStmtOfInsertFavoriteEntry, title, categoryId, category, id);
  }

  @Override
  public void updateMovieFavorite(final int movieId, final int favorite, final int favoriteCategoryId) {
    // Writes favorite and fav_cat_id in one statement; observeFavoritesByType lists the movie only
    // while favorite is 1 and fav_cat_id matches the requested category.
    __update(__preparedStmtOfUpdateMovieFavorite, favorite, favoriteCategoryId, movieId);
  }

  @Override
  public void updateMovieOrder(final int movieId, final int order) {
    __update(__preparedStmtOfUpdateMovieOrder, order, movieId);
  }

  @Override
  public void updateChannelOrder(final int channelId, final int order) {
    __update(__preparedStmtOfUpdateChannelOrder, order, channelId);
  }

  @Override
  public void saveMovieProgress(final int movieId, final int position, final int duration, final long time) {
    // position goes to playerTime, duration to fullTime and time to updatedAt; a nonzero updatedAt
    // is what puts the movie into getRecentMovies and the '-6' filter.
    __update(__preparedStmtOfSaveMovieProgress, position, duration, time, movieId);
  }

  @Override
  public void clearMovies() {
    __update(__preparedStmtOfClearMovies);
  }

  @Override
  public List<String> searchMovieNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT name FROM `movies` WHERE name LIKE ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesByGenre(final String categoryId, final boolean allCategories, final String value) {
    // The series form of the same filter: allCategories true passes every series, otherwise
    // categoryId with its '-1' and '-6' cases, then the genre LIKE.
    final String _sql = "SELECT * FROM `series` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesByYear(final String categoryId, final boolean allCategories, final String value) {
    final String _sql = "SELECT * FROM `series` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND year LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesByCountry(final String categoryId, final boolean allCategories, final String value) {
    final String _sql = "SELECT * FROM `series` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND country LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesByRating(final String categoryId, final boolean allCategories, final String value) {
    final String _sql = "SELECT * FROM `series` WHERE (? OR (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0))) AND rating LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    __bind(_statement, 1, allCategories);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, categoryId);
    __bind(_statement, 5, value);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesAToZ(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getSeriesZToA(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY name COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getNewestSeries(final String categoryId) {
    // releaseDate is compared as text, so the order is lexical; only formats whose text order
    // follows the date, year first, sort chronologically.
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY releaseDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getOldestSeries(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY releaseDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getLatestSeries(final String categoryId) {
    // lastModified is text; casting it makes '1000' rank above '999', and text without leading
    // digits casts to 0.
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CAST(lastModified AS INTEGER) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> getEarliestSeries(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CAST(lastModified AS INTEGER) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByCategory(final String categoryName) {
    // Same ordering rule as observeMoviesByCategory: for '-6' series come newest updatedAt first,
    // for any other id in num order.
    final String _sql = "SELECT * FROM `series` WHERE (categoryId = ? OR (? = '-1' AND favorite = 1) OR (? = '-6' AND updatedAt > 0)) ORDER BY CASE WHEN ? = '-6' THEN updatedAt END DESC, num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    __bind(_statement, 1, categoryName);
    __bind(_statement, 2, categoryName);
    __bind(_statement, 3, categoryName);
    __bind(_statement, 4, categoryName);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public List<SeriesModel> getSeriesForSpecialCategory() {
    // Every series with updatedAt above 0, newest first, read once rather than observed.
    final String _sql = "SELECT * FROM `series` WHERE updatedAt > 0 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __SeriesRow);
  }

  @Override
  public List<SeriesModel> getAllSeries() {
    final String _sql = "SELECT * FROM `series` ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __list(_statement, __SeriesRow);
  }

  // insertSeries calls this for every incoming series to carry over its saved fields.
  @Override
  public SeriesModel getSeriesById(final int id) {
    final String _sql = "SELECT * FROM `series` WHERE seriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, id);
    final List<SeriesModel> _result = __list(_statement, __SeriesRow);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LiveData<SeriesModel> observeSeriesById(final Integer id) {
    final String _sql = "SELECT * FROM `series` WHERE seriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, id);
    // Emits the one matching row, or null when no series has that id or it is deleted later, so
    // observers must accept null.
    return __liveOne(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesBySearch(final String search) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, search);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByTag(final String tag) {
    final String _sql = "SELECT * FROM `series` WHERE genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, tag);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByGenre(final String genre) {
    final String _sql = "SELECT * FROM `series` WHERE genre LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, genre);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByModel(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE categoryId = ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByName(final String name) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, name);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByTitle(final String title) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, title);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesByProvider(final String categoryId) {
    final String _sql = "SELECT * FROM `series` WHERE categoryId = ? ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, categoryId);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesQuery(final String query, final boolean category, final String sortOrder) {
    // Series form of the filtered search: the boolean false passes all names, true only favorite =
    // 1, and only an exact 'Z to A' sorts names descending.
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, category);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesFiltered(final String query, final boolean filter, final String sortOrder) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, filter);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesSorted(final String query, final boolean filter, final String sortOrder) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, filter);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public LiveData<List<SeriesModel>> observeSeriesSearchFiltered(final String query, final boolean filter, final String sortOrder) {
    final String _sql = "SELECT * FROM `series` WHERE name LIKE ? AND (? = 0 OR favorite = 1) ORDER BY CASE WHEN ? = 'Z to A' THEN name END DESC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, query);
    __bind(_statement, 2, filter);
    __bind(_statement, 3, sortOrder);
    return __live(new String[]{"series"}, _statement, __SeriesRow);
  }

  @Override
  public void insertPlaylistEntry(final Integer playlistId, final String title, final String url, final String cname) {
    __update(__preparedStmtOfInsertPlaylistEntry, title, url, cname, playlistId);
  }

  @Override
  public void updateSeriesOrder(final int seriesId, final int order, final int categoryId) {
    __update(__preparedStmtOfUpdateSeriesOrder, order, categoryId, seriesId);
  }

  @Override
  public void removeSeriesFavorites(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE `series` SET favorite = 1 WHERE seriesId IN (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    if (ids == null) {
      _stmt.bindNull(1);
    } else {
      int _argIndex = 1;
      for (Integer _item : ids) {
        __bind(_stmt, _argIndex, _item);
        _argIndex++;
      }
    }
    // Compiled before the transaction and run inside it; being a one-off statement, nothing is
    // handed back to a pool afterwards.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMovieWatch(final int movieId, final int position, final int duration, final Long time) {
    __update(__preparedStmtOfUpdateMovieWatch, position, duration, time, movieId);
  }

  @Override
  public void updateEpisodeWatch(final int episodeId, final int position, final Long watchTime) {
    __update(__preparedStmtOfUpdateEpisodeWatch, position, watchTime, episodeId);
  }

  @Override
  public void updateSeriesWatch(final int seriesId, final int position, final int duration, final Long time) {
    __update(__preparedStmtOfUpdateSeriesWatch, position, time, seriesId);
  }

  @Override
  public void clearSeries() {
    __update(__preparedStmtOfClearSeries);
  }

  @Override
  public void deleteAllSeries() {
    __update(__preparedStmtOfDeleteAllSeries);
  }

  @Override
  public List<String> searchSeriesNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT name FROM `series` WHERE name LIKE ? ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public List<EpisodeModel> getEpisodesFor(final Integer id) {
    // Ordered by season, then episodeNum within each season; an episode with a NULL season sorts
    // before all others.
    final String _sql = "SELECT * FROM `episode` WHERE seriesId = ? ORDER BY season, episodeNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, id);
    return __list(_statement, __EpisodeRow);
  }

  @Override
  public List<EpisodeModel> getEpisodesPage(final int seriesId, final int page) {
    // page is matched against season, so each call returns one season's episodes in episodeNum
    // order.
    final String _sql = "SELECT * FROM `episode` WHERE seriesId = ? AND season = ? ORDER BY episodeNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bind(_statement, 1, seriesId);
    __bind(_statement, 2, page);
    return __list(_statement, __EpisodeRow);
  }

  @Override
  public LiveData<List<EpisodeModel>> observeEpisodesPage(final int seriesId, final int page) {
    final String _sql = "SELECT * FROM `episode` WHERE seriesId = ? AND season = ? ORDER BY episodeNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bind(_statement, 1, seriesId);
    __bind(_statement, 2, page);
    return __live(new String[]{"episode"}, _statement, __EpisodeRow);
  }

  @Override
  public LiveData<List<EpisodeModel>> observeEpisodes(final int seriesId) {
    final String _sql = "SELECT * FROM `episode` WHERE seriesId = ? ORDER BY season, episodeNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, seriesId);
    return __live(new String[]{"episode"}, _statement, __EpisodeRow);
  }

  @Override
  public LiveData<List<Integer>> getSeasons(final int seriesId) {
    // DISTINCT with IS NOT NULL gives each season number once and skips episodes without one;
    // __intRow reads it from column 0.
    final String _sql = "SELECT DISTINCT season FROM `episode` WHERE seriesId = ? AND season IS NOT NULL ORDER BY season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, seriesId);
    return __live(new String[]{"episode"}, _statement, __intRow);
  }

  @Override
  public void updateLastWatched(final int position, final int lastWatched) {
    __update(__preparedStmtOfUpdateLastWatched, lastWatched, position);
  }

  @Override
  public void updateEpisodeOrder(final int episodeId, final int order, final int seriesId) {
    // The seriesId condition limits the change to rows of that series; an id pair that matches
    // nothing changes no row.
    __update(__preparedStmtOfUpdateEpisodeOrder, order, episodeId, seriesId);
  }

  @Override
  public void saveEpisodeProgress(final int episodeId, final int position, final int duration, final Long time) {
    // Same column mapping as saveMovieProgress, on episode: position to playerTime, duration to
    // fullTime, time to updatedAt; a null time binds NULL.
    __update(__preparedStmtOfSaveEpisodeProgress, position, duration, time, episodeId);
  }

  @Override
  public List<String> searchEpisodeNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT title FROM `episode` WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public LiveData<List<FavoriteItem>> observeFavoritesByType(final String category, final Integer categoryId) {
    // Each branch carries its own test of category against 'live', 'movie' or 'series', so only
    // the matching branch returns rows; category 'movie' with categoryId 3 yields movies with
    // favorite 1 and fav_cat_id 3. The aliases in the first branch name the columns for
    // __FavItemRow, and ids and nums are cast to text to fit its string fields.
    final String _sql = "SELECT CAST(streamId AS TEXT) AS id, name, streamIcon AS img, CAST(num AS TEXT) AS num, 'live' AS type, categoryId, NULL AS containerExtension FROM `channel` WHERE favorite = 1 AND fav_cat_id = ? AND ? = 'live' UNION ALL SELECT CAST(streamId AS TEXT), name, streamIcon, CAST(num AS TEXT), 'movie', categoryId, containerExtension FROM `movies` WHERE favorite = 1 AND fav_cat_id = ? AND ? = 'movie' UNION ALL SELECT CAST(seriesId AS TEXT), name, cover, CAST(num AS TEXT), 'series', categoryId, NULL FROM `series` WHERE favorite = 1 AND fav_cat_id = ? AND ? = 'series'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Binding alternates categoryId and category in the order the placeholders appear across the
    // three branches.
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, category);
    __bind(_statement, 3, categoryId);
    __bind(_statement, 4, category);
    __bind(_statement, 5, categoryId);
    __bind(_statement, 6, category);
    // All three tables are watched because the union reads all of them; a change to any one reruns
    // the whole query.
    return __live(new String[]{"channel", "movies", "series"}, _statement, __FavItemRow);
  }

  @Override
  public LiveData<List<Integer>> observeFavoriteIds(final Integer categoryId) {
    // Ids from all three tables come back in one list; UNION ALL keeps repeats, so the same number
    // can appear once for a channel and once for a movie.
    final String _sql = "SELECT streamId FROM `channel` WHERE favorite = 1 AND fav_cat_id = ? UNION ALL SELECT streamId FROM `movies` WHERE favorite = 1 AND fav_cat_id = ? UNION ALL SELECT seriesId FROM `series` WHERE favorite = 1 AND fav_cat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    __bind(_statement, 1, categoryId);
    __bind(_statement, 2, categoryId);
    __bind(_statement, 3, categoryId);
    return __live(new String[]{"channel", "movies", "series"}, _statement, __intRow);
  }

  @Override
  public LiveData<List<FavoriteCategory>> observeFavoriteCategories(final String type) {
    // Categories come in ascending categoryId order.
    final String _sql = "SELECT * FROM `fav_category` WHERE type = ? ORDER BY categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, type);
    return __live(new String[]{"fav_category"}, _statement, __FavCatRow);
  }

  @Override
  public List<String> searchFavoriteNames(final String likeQuery, final boolean query) {
    final String _sql = "SELECT categoryName FROM `fav_category` WHERE categoryName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, likeQuery);
    return __list(_statement, __stringRow);
  }

  @Override
  public LiveData<List<LastUpdateModel>> observeLastUpdates() {
    // Largest num first; the same reader serves both LastUpdate queries.
    final String _sql = "SELECT * FROM `LastUpdate` ORDER BY num DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __live(new String[]{"LastUpdate"}, _statement, __LastUpdateRow);
  }

  @Override
  public LiveData<List<LastUpdateModel>> observeLastUpdateFor(final String type) {
    final String _sql = "SELECT * FROM `LastUpdate` WHERE type = ? ORDER BY num DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bind(_statement, 1, type);
    return __live(new String[]{"LastUpdate"}, _statement, __LastUpdateRow);
  }

  @Override
  public void clearCategories() {
    __db.assertNotSuspendingTransaction();
    // The three category tables are emptied in one transaction, so either all three are cleared or
    // none; channel, movies and series rows keep their categoryId values.
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    __db.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `liveCategory`");
      _db.execSQL("DELETE FROM `moviesCategory`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRecents() {
    __update(__preparedStmtOfClearRecents);
  }

  // Runs one shared UPDATE or DELETE statement with its values, in a transaction.
  private void __update(final SharedSQLiteStatement _shared, final Object... _args) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement; values are bound from index 1, so the first
    // argument fills the first ?.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    for (int _i = 0; _i < _args.length; _i++) {
      __bind(_stmt, _i + 1, _args[_i]);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned; an id that matches nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and even when the statement throws, so the shared statement is
      // always handed back for the next caller.
      _shared.release(_stmt);
    }
  }

  // Binds one value by its type; a null binds NULL.
  private static void __bind(final SupportSQLiteProgram _program, final int _index, final Object _value) {
    // The type decides the bind call: null binds NULL, a String binds text, true binds 1 and false
    // 0, Double and Float bind as double. Example: Integer 5 binds the long 5, and Boolean false
    // binds 0.
    if (_value == null) {
      _program.bindNull(_index);
    } else if (_value instanceof String) {
      _program.bindString(_index, (String) _value);
    } else if (_value instanceof Boolean) {
      _program.bindLong(_index, ((Boolean) _value) ? 1 : 0);
    } else if (_value instanceof Double || _value instanceof Float) {
      _program.bindDouble(_index, ((Number) _value).doubleValue());
    } else {
      // Any other Number, such as Integer or Long, goes in as a long; a value of none of these
      // types throws ClassCastException here.
      _program.bindLong(_index, ((Number) _value).longValue());
    }
  }

  // Maps the cursor's current row to one object; it must not move the cursor, since __read does
  // the stepping.
  private interface RowReader<T> {
    T read(Cursor _cursor);
  }

  private <T> List<T> __read(final RoomSQLiteQuery _statement, final RowReader<T> _reader) {
    // false asks DBUtil not to copy the cursor first, and null passes no cancellation signal, so
    // rows are read from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized with the row count, which the cursor works out before the first row is read.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_reader.read(_cursor));
      }
      return _result;
    } finally {
      // Closed even when a reader throws, so a bad row does not leak the cursor.
      _cursor.close();
    }
  }

  private <T> List<T> __list(final RoomSQLiteQuery _statement, final RowReader<T> _reader) {
    // Plain reads refuse to run inside a suspending transaction, the same rule the blocking writes
    // follow.
    __db.assertNotSuspendingTransaction();
    try {
      return __read(_statement, _reader);
    } finally {
      // The query goes back to RoomSQLiteQuery's pool here, so it must not be used after the call;
      // every public read acquires a fresh one.
      _statement.release();
    }
  }

  private <T> LiveData<List<T>> __live(final String[] _tables, final RoomSQLiteQuery _statement, final RowReader<T> _reader) {
    // false means the query need not run in a transaction. The callable rereads the same bound
    // query each time a watched table changes, so the query is kept rather than released while the
    // LiveData exists.
    return __db.getInvalidationTracker().createLiveData(_tables, false, new Callable<List<T>>() {
      @Override
      public List<T> call() throws Exception {
        return __read(_statement, _reader);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private <T> LiveData<T> __liveOne(final String[] _tables, final RoomSQLiteQuery _statement, final RowReader<T> _reader) {
    return __db.getInvalidationTracker().createLiveData(_tables, false, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final List<T> _result = __read(_statement, _reader);
        // Only the first row is used; an empty result emits null.
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static String __string(final Cursor _cursor, final String _column) {
    final int _index = CursorUtil.getColumnIndex(_cursor, _column);
    // An index of -1 means the result has no such column; that and SQL NULL both give null, so
    // optional columns never throw.
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Integer __integer(final Cursor _cursor, final String _column) {
    final int _index = CursorUtil.getColumnIndex(_cursor, _column);
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  private static Long __long(final Cursor _cursor, final String _column) {
    final int _index = CursorUtil.getColumnIndex(_cursor, _column);
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static Double __double(final Cursor _cursor, final String _column) {
    final int _index = CursorUtil.getColumnIndex(_cursor, _column);
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getDouble(_index);
  }

  private static int __int(final Cursor _cursor, final String _column) {
    // Unlike the boxed readers this throws IllegalArgumentException when the column is missing and
    // returns a primitive int.
    return _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, _column));
  }

  private final RowReader<String> __stringRow = new RowReader<String>() {
    @Override
    public String read(Cursor _cursor) {
      // Reads column 0 by position, for queries that select a single value such as name or
      // categoryName.
      return _cursor.isNull(0) ? null : _cursor.getString(0);
    }
  };

  private final RowReader<Integer> __intRow = new RowReader<Integer>() {
    @Override
    public Integer read(Cursor _cursor) {
      return _cursor.isNull(0) ? null : _cursor.getInt(0);
    }
  };

  private final RowReader<ChannelModel> __ChannelRow = new RowReader<ChannelModel>() {
    @Override
    public ChannelModel read(Cursor _cursor) {
      final ChannelModel _item = new ChannelModel();
      _item.setNum(__integer(_cursor, "num"));
      _item.setName(__string(_cursor, "name"));
      _item.setStreamType(__string(_cursor, "streamType"));
      _item.setStreamId(__integer(_cursor, "streamId"));
      _item.setStreamIcon(__string(_cursor, "streamIcon"));
      _item.setAdded(__string(_cursor, "added"));
      _item.setCategoryId(__string(_cursor, "categoryId"));
      _item.setCustomSid(__string(_cursor, "customSid"));
      _item.setTvArchive(__integer(_cursor, "tvArchive"));
      _item.setDirectSource(__string(_cursor, "directSource"));
      _item.setTvArchiveDuration(__integer(_cursor, "tvArchiveDuration"));
      _item.setFavorite(__int(_cursor, "favorite"));
      _item.setFav_cat_id(__int(_cursor, "fav_cat_id"));
      // lastPlayed is read through getColumnIndexOrThrow, so a query that leaves it out fails
      // instead of yielding a default.
      _item.setLastPlayed(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed")));
      return _item;
    }
  };

  private final RowReader<MoviesModel> __MovieRow = new RowReader<MoviesModel>() {
    @Override
    public MoviesModel read(Cursor _cursor) {
      final MoviesModel _item = new MoviesModel();
      _item.setStreamId(__integer(_cursor, "streamId"));
      _item.setName(__string(_cursor, "name"));
      _item.setStreamType(__string(_cursor, "streamType"));
      _item.setStreamIcon(__string(_cursor, "streamIcon"));
      _item.setRating(__string(_cursor, "rating"));
      _item.setRating5based(__double(_cursor, "rating5based"));
      _item.setAdded(__string(_cursor, "added"));
      _item.setCategoryId(__string(_cursor, "categoryId"));
      _item.setVodUrl(__string(_cursor, "vodUrl"));
      _item.setContainerExtension(__string(_cursor, "containerExtension"));
      _item.setCustomSid(__string(_cursor, "customSid"));
      _item.setDirectSource(__string(_cursor, "directSource"));
      _item.setFavorite(__int(_cursor, "favorite"));
      // playerTime, fullTime and fav_cat_id come through __int and must be present; updatedAt goes
      // through __long and may be NULL or missing.
      _item.setPlayerTime(__int(_cursor, "playerTime"));
      _item.setFullTime(__int(_cursor, "fullTime"));
      _item.setUpdatedAt(__long(_cursor, "updatedAt"));
      _item.setFav_cat_id(__int(_cursor, "fav_cat_id"));
      _item.setGenre(__string(_cursor, "genre"));
      _item.setYear(__string(_cursor, "year"));
      _item.setCountry(__string(_cursor, "country"));
      _item.setNum(__integer(_cursor, "num"));
      return _item;
    }
  };

  private final RowReader<SeriesModel> __SeriesRow = new RowReader<SeriesModel>() {
    @Override
    public SeriesModel read(Cursor _cursor) {
      final SeriesModel _item = new SeriesModel();
      _item.setSeriesId(__integer(_cursor, "seriesId"));
      _item.setName(__string(_cursor, "name"));
      _item.setCover(__string(_cursor, "cover"));
      _item.setPlot(__string(_cursor, "plot"));
      _item.setCast(__string(_cursor, "cast"));
      _item.setDirector(__string(_cursor, "director"));
      _item.setReleaseDate(__string(_cursor, "releaseDate"));
      _item.setLastModified(__string(_cursor, "lastModified"));
      _item.setRating(__string(_cursor, "rating"));
      _item.setRating5based(__double(_cursor, "rating5based"));
      _item.setYoutubeTrailer(__string(_cursor, "youtubeTrailer"));
      _item.setEpisodeRunTime(__string(_cursor, "episodeRunTime"));
      _item.setCategoryId(__string(_cursor, "categoryId"));
      _item.setFavorite(__int(_cursor, "favorite"));
      _item.setSelectedEpisod(__int(_cursor, "selectedEpisod"));
      _item.setSelectedSeason(__int(_cursor, "selectedSeason"));
      _item.setFav_cat_id(__int(_cursor, "fav_cat_id"));
      _item.setUpdatedAt(__long(_cursor, "updatedAt"));
      _item.setGenre(__string(_cursor, "genre"));
      _item.setYear(__string(_cursor, "year"));
      _item.setCountry(__string(_cursor, "country"));
      _item.setNum(__integer(_cursor, "num"));
      return _item;
    }
  };

  private final RowReader<EpisodeModel> __EpisodeRow = new RowReader<EpisodeModel>() {
    @Override
    public EpisodeModel read(Cursor _cursor) {
      // The constructor takes the fields in this order; info is rebuilt from its JSON text by
      // __infoParser, and playerTime and fullTime are set afterwards since the constructor takes
      // neither.
      final EpisodeModel _item = new EpisodeModel(__int(_cursor, "id"), __integer(_cursor, "seriesId"), __string(_cursor, "name"), __string(_cursor, "cover"), __string(_cursor, "title"), __string(_cursor, "containerExtension"), __string(_cursor, "link"), __integer(_cursor, "episodeNum"), __integer(_cursor, "season"), __infoParser.parseInfo(__string(_cursor, "info")), __long(_cursor, "updatedAt"));
      _item.setPlayerTime(__int(_cursor, "playerTime"));
      _item.setFullTime(__int(_cursor, "fullTime"));
      return _item;
    }
  };

  private final RowReader<LiveCategoriesModel> __LiveCatRow = new RowReader<LiveCategoriesModel>() {
    @Override
    public LiveCategoriesModel read(Cursor _cursor) {
      return new LiveCategoriesModel(__string(_cursor, "categoryId"), __string(_cursor, "categoryName"), __int(_cursor, "parentId"), __int(_cursor, "isLocked"));
    }
  };

  private final RowReader<MoviesCategoriesModel> __MovieCatRow = new RowReader<MoviesCategoriesModel>() {
    @Override
    public MoviesCategoriesModel read(Cursor _cursor) {
      return new MoviesCategoriesModel(__string(_cursor, "categoryId"), __string(_cursor, "categoryName"), __int(_cursor, "parentId"), __int(_cursor, "isLocked"));
    }
  };

  private final RowReader<SeriesCategoriesModel> __SeriesCatRow = new RowReader<SeriesCategoriesModel>() {
    @Override
    public SeriesCategoriesModel read(Cursor _cursor) {
      return new SeriesCategoriesModel(__string(_cursor, "categoryId"), __string(_cursor, "categoryName"), __int(_cursor, "parentId"), __int(_cursor, "isLocked"));
    }
  };

  private final RowReader<FavoriteCategory> __FavCatRow = new RowReader<FavoriteCategory>() {
    @Override
    public FavoriteCategory read(Cursor _cursor) {
      final FavoriteCategory _item = new FavoriteCategory(__string(_cursor, "categoryName"), __string(_cursor, "type"));
      // categoryId is set after construction because the constructor takes only the name and type.
      _item.setCategoryId(__int(_cursor, "categoryId"));
      return _item;
    }
  };

  private final RowReader<FavoriteItem> __FavItemRow = new RowReader<FavoriteItem>() {
    @Override
    public FavoriteItem read(Cursor _cursor) {
      final FavoriteItem _item = new FavoriteItem();
      // Reads the aliased columns of observeFavoritesByType; a renamed alias there yields null
      // here rather than an error, since __string tolerates a missing column.
      _item.setId(__string(_cursor, "id"));
      _item.setName(__string(_cursor, "name"));
      _item.setImg(__string(_cursor, "img"));
      _item.setNum(__string(_cursor, "num"));
      _item.setType(__string(_cursor, "type"));
      _item.setCategoryId(__string(_cursor, "categoryId"));
      _item.setContainerExtension(__string(_cursor, "containerExtension"));
      return _item;
    }
  };

  private final RowReader<LastUpdateModel> __LastUpdateRow = new RowReader<LastUpdateModel>() {
    @Override
    public LastUpdateModel read(Cursor _cursor) {
      final LastUpdateModel _item = new LastUpdateModel();
      _item.setNum(__int(_cursor, "num"));
      _item.setId(__string(_cursor, "id"));
      _item.setName(__string(_cursor, "name"));
      _item.setImg(__string(_cursor, "img"));
      _item.setType(__string(_cursor, "type"));
      _item.setDate(__string(_cursor, "date"));
      _item.setContainer(__string(_cursor, "container"));
      _item.setCategory(__string(_cursor, "category"));
      _item.setUrl(__string(_cursor, "url"));
      // favorite and episodeid go through __int and must be in the result; the text fields may be
      // missing or NULL.
      _item.setFavorite(__int(_cursor, "favorite"));
      _item.setEpisodeid(__int(_cursor, "episodeid"));
      return _item;
    }
  };
}
