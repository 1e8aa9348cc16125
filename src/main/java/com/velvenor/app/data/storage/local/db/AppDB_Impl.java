/*
 * Defines and opens a nine-table SQLite schema through Room. It creates the tables, checks an
 * existing file against the expected column and index descriptions, lists the tables whose changes
 * are tracked, and wipes all rows on request. createOpenHelper wraps a delegate in RoomOpenHelper,
 * which calls createAllTables, the onCreate callbacks, dropAllTables, onValidateSchema and onOpen
 * depending on the file it finds. The DDL in createAllTables, the descriptions in
 * onValidateSchema, the tracker's table list and the statements in dropAllTables and
 * clearAllTables all name the same nine tables. A table added or changed in one of these places
 * has to change in all of them.
 */
package com.velvenor.app.data.storage.local.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ContentDao;
import app.data.dao.ContentDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDB that supplies the open helper, invalidation tracker, migration and
 * converter metadata, and the single ContentDao instance. The suppressions cover the raw and
 * deprecated Room calls made below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Set at most once, by getDao. The field is volatile so that a thread which finds it non-null in
  // getDao's unlocked check also sees a fully built ContentDaoImpl.
  public volatile ContentDao _dao;

  // Builds the open helper that every connection goes through. The delegate decides how a file is
  // created, dropped, validated and opened, and the factory from config builds the helper itself.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version given to the delegate. RoomOpenHelper compares it with the
    // version stored in the file to choose between creating the tables, migrating them, or only
    // validating and opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every table here uses IF NOT EXISTS, so running this block on a file that already has
        // some tables creates only the missing ones and never alters existing ones. Any column
        // change here must be mirrored in the matching expected description in onValidateSchema, or the check
        // there fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // streamId is a plain INTEGER primary key with no NOT NULL. In SQLite this makes it the
        // rowid alias, so an insert with a null streamId gets the next rowid instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`streamId` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `fullTime` INTEGER NOT NULL, `updatedAt` INTEGER, `fav_cat_id` INTEGER NOT NULL, `genre` TEXT, `year` TEXT, `country` TEXT, `num` INTEGER, PRIMARY KEY(`streamId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // series keys on seriesId the same way movies keys on streamId: a nullable INTEGER primary
        // key that SQLite fills from the rowid when null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER, `name` TEXT, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `favorite` INTEGER NOT NULL, `selectedEpisod` INTEGER NOT NULL, `selectedSeason` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `updatedAt` INTEGER, `genre` TEXT, `year` TEXT, `country` TEXT, `num` INTEGER, PRIMARY KEY(`seriesId`))");
        // Unlike movies and series, episode marks its id NOT NULL, so every row must carry an
        // explicit or rowid-assigned id. containerExtension is also NOT NULL here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT NOT NULL, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, `info` TEXT, `updatedAt` INTEGER, `playerTime` INTEGER NOT NULL, `fullTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses a num value after its row is deleted. It keeps
        // the highest value issued in its sqlite_sequence table, which the DELETE statements in
        // clearAllTables do not reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastUpdate` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `date` TEXT, `container` TEXT, `category` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL, `episodeid` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `liveCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // streamId is the fourth column but is still the primary key. AUTOINCREMENT keeps issued
        // ids from being reused, and without NOT NULL a null streamId on insert takes the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER PRIMARY KEY AUTOINCREMENT, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL)");
        // Names in channel must be unique, so inserting a second channel with an existing name is
        // handled by the insert's conflict policy instead of adding a row. The channel check below expects
        // exactly this index (unique, column name, ASC), so the two must change together.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_name` ON `channel` (`name`)");
        // fav_category numbers its rows itself with AUTOINCREMENT, while movies, series and
        // channel each carry an integer fav_cat_id column declared NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fav_category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `type` TEXT)");
        // room_master_table is not one of the nine tables that dropAllTables, clearAllTables or
        // the invalidation tracker list, so it survives a destructive drop and a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay identical to the first string passed to RoomOpenHelper at the end of this block.
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in room_master_table, even
        // when this block runs again on an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '303bbe32e1ab25db12b2bd42508de899')");
      }

      // Runs when Room discards the existing schema instead of migrating it. Each table is dropped
      // and then each registered callback hears of it. RoomOpenHelper follows this with
      // createAllTables, so the tables come back empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The order of the drops does not matter, because every foreign-key set described in
        // onValidateSchema is empty.
        db.execSQL("DROP TABLE IF EXISTS `moviesCategory`");
        db.execSQL("DROP TABLE IF EXISTS `movies`");
        db.execSQL("DROP TABLE IF EXISTS `seriesCategory`");
        db.execSQL("DROP TABLE IF EXISTS `series`");
        db.execSQL("DROP TABLE IF EXISTS `episode`");
        db.execSQL("DROP TABLE IF EXISTS `LastUpdate`");
        db.execSQL("DROP TABLE IF EXISTS `liveCategory`");
        db.execSQL("DROP TABLE IF EXISTS `channel`");
        db.execSQL("DROP TABLE IF EXISTS `fav_category`");
        // mCallbacks is null when no callback was registered with the builder, so each loop over
        // it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a new file, so the onCreate callbacks can seed rows
      // into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Opening hands the database to Room and starts the invalidation tracker, which LiveData
      // queries need to run again when their tables change.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker starts and before the callbacks run, so both
        // work with the connection that was just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's FTS sync triggers before a migration runs. This schema has no FTS tables,
      // so there are none to find.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after a migration, because none of the tables in this schema use FTS
      // sync triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each of the nine tables in the open file with the description built here, in the
      // order they are created. The result is valid only when every table matches, and the message
      // names the first table that does not.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity equals the column count. Each entry repeats its DDL in createAllTables: the type
        // name, true for NOT NULL, and 1 for the first primary-key column (0 for the others).
        final HashMap<String, TableInfo.Column> _columnsMoviesCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsMoviesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsMoviesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsMoviesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsMoviesCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so an index or foreign key present in the file but not listed here
        // counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesCategory = new TableInfo("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final TableInfo _existingMoviesCategory = TableInfo.read(db, "moviesCategory");
        // Each check compares the description built from the entries above with the one TableInfo.read
        // returns for the same table name. The first table that differs in any column, index or
        // foreign key ends the whole check, so only that table appears in the message.
        if (! _infoMoviesCategory.equals(_existingMoviesCategory)) {
          // The message names the table and the model class it maps to, followed by both
          // descriptions, so the differing column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "moviesCategory(com.velvenor.app.data.model.movie.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        // There are 21 entries for the 21 columns in the movies DDL. Of these, name, favorite,
        // playerTime, fullTime and fav_cat_id are the ones marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(21);
        // This is false because the movies DDL leaves streamId without NOT NULL, even though
        // it is the primary key. Adding NOT NULL in one place but not the other makes the check
        // fail.
        _columnsMovies.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 1, null, 1));
        _columnsMovies.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMovies.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovies.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0, null, 1));
        _columnsMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovies.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsMovies.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsMovies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("playerTime", new TableInfo.Column("playerTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("fullTime", new TableInfo.Column("fullTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsMovies.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsMovies.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsMovies.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsMovies.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.read(db, "movies");
        if (! _infoMovies.equals(_existingMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "movies(com.velvenor.app.data.model.movie.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCategory = new TableInfo("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(db, "seriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesCategory(com.velvenor.app.data.model.series.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        // There are 22 entries. series has no NOT NULL on name, unlike movies, and that difference
        // is mirrored here as false.
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(22);
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 1, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("selectedEpisod", new TableInfo.Column("selectedEpisod", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("selectedSeason", new TableInfo.Column("selectedSeason", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsSeries.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsSeries.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(com.velvenor.app.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // id is the only column here with both NOT NULL and primary-key position 1, matching
        // episode's DDL.
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(13);
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("episodeNum", new TableInfo.Column("episodeNum", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("playerTime", new TableInfo.Column("playerTime", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("fullTime", new TableInfo.Column("fullTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "episode(com.velvenor.app.data.model.series.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // num is described as NOT NULL with primary-key position 1. AUTOINCREMENT is not part of a
        // column description, so removing it would pass this check.
        final HashMap<String, TableInfo.Column> _columnsLastUpdate = new HashMap<String, TableInfo.Column>(11);
        _columnsLastUpdate.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsLastUpdate.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("container", new TableInfo.Column("container", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsLastUpdate.put("episodeid", new TableInfo.Column("episodeid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastUpdate = new TableInfo("LastUpdate", _columnsLastUpdate, _foreignKeysLastUpdate, _indicesLastUpdate);
        final TableInfo _existingLastUpdate = TableInfo.read(db, "LastUpdate");
        if (! _infoLastUpdate.equals(_existingLastUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "LastUpdate(com.velvenor.app.data.model.LastUpdateModel).\n"
                  + " Expected:\n" + _infoLastUpdate + "\n"
                  + " Found:\n" + _existingLastUpdate);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsLiveCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsLiveCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsLiveCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsLiveCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveCategory = new TableInfo("liveCategory", _columnsLiveCategory, _foreignKeysLiveCategory, _indicesLiveCategory);
        final TableInfo _existingLiveCategory = TableInfo.read(db, "liveCategory");
        if (! _infoLiveCategory.equals(_existingLiveCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "liveCategory(com.velvenor.app.data.model.live.LiveCategoriesModel).\n"
                  + " Expected:\n" + _infoLiveCategory + "\n"
                  + " Found:\n" + _existingLiveCategory);
        }
        // Map order is irrelevant: streamId is found by name, and its primary-key position of 1
        // marks it as the key even though it is the fourth column in the DDL.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(14);
        _columnsChannel.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsChannel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsChannel.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(1);
        // The expected index repeats the DDL exactly: the same name, unique set to true, one
        // column and ascending order. A different name or a non-unique index makes the channel
        // check fail.
        _indicesChannel.add(new TableInfo.Index("index_channel_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "channel(com.velvenor.app.data.model.live.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // Three entries for fav_category. categoryId is an INTEGER with NOT NULL and primary-key
        // position 1, as its DDL declares.
        final HashMap<String, TableInfo.Column> _columnsFavCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsFavCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsFavCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsFavCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavCategory = new TableInfo("fav_category", _columnsFavCategory, _foreignKeysFavCategory, _indicesFavCategory);
        final TableInfo _existingFavCategory = TableInfo.read(db, "fav_category");
        if (! _infoFavCategory.equals(_existingFavCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_category(com.velvenor.app.data.model.favorite.FavoriteCategory).\n"
                  + " Expected:\n" + _infoFavCategory + "\n"
                  + " Found:\n" + _existingFavCategory);
        }
        // Reached only when all nine tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "303bbe32e1ab25db12b2bd42508de899", "d10998102dbbffd8b00fe46893c104d0");
    // name comes from the builder and may be null. With a null name, SupportSQLiteOpenHelper opens
    // an in-memory database instead of a file.
    final Context _context = config.context;
    final String _name = config.name;
    // A context is required to build the SQLite configuration, so a missing one fails here, before
    // any connection is made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from config builds the actual helper. RoomOpenHelper gets control only through
    // the callback passed in _sqliteConfig.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // The tracker watches these tables so that observers of a table are told when writes change it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nine names must match the tables created in createAllTables. Both maps are empty because the schema
    // has no views and no shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "moviesCategory","movies","seriesCategory","series","episode","LastUpdate","liveCategory","channel","fav_category");
  }

  // Returns an empty list because no automatic migrations are declared. A version change can
  // therefore only be handled by migrations supplied in config or by a destructive drop.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty array gives a list with no elements.
    return Arrays.asList(new Migration[0]);
  }

  // Returns an empty set because the empty list from getAutoMigrations needs no spec classes.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ContentDao is registered with an empty list because it requires no type converters.
    _typeConvertersMap.put(ContentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Deletes every row from the nine tables while keeping their structure, their index and
  // room_master_table. It must not run on the main thread and fails there through
  // assertNotMainThread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Opening the writable database first means the transaction, the checkpoint and the VACUUM all
    // run on the same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The nine DELETEs run in one transaction, so a failure partway through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `moviesCategory`");
      _db.execSQL("DELETE FROM `movies`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `episode`");
      _db.execSQL("DELETE FROM `LastUpdate`");
      _db.execSQL("DELETE FROM `liveCategory`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `fav_category`");
      // Without this call, endTransaction rolls back all nine deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint writes the WAL contents back into the main file before VACUUM rebuilds
      // it. The returned cursor is closed at once, because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called from within an
      // outer transaction, endTransaction only closes the inner level, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the same ContentDaoImpl on every call, creating it on first use. A non-null _dao
  // returns without locking.
  @Override
  public ContentDao getDao() {
    if (_dao != null) {
      return _dao;
    } else {
      // Checking again under the lock stops two threads that both saw null from each building
      // their own ContentDaoImpl.
      synchronized(this) {
        if(_dao == null) {
          _dao = new ContentDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
