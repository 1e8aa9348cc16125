package com.velvenor.app.data.storage.local.db;

import android.content.Context;

import e1.j_2;
import e1.r_2;

import g1.e_2;

import i1.c_2;

import app.data.dao.ContentDao;
import app.data.dao.ContentDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // The field is volatile so that a thread taking the unlocked fast path in getDao sees a fully
  // constructed ContentDaoImpl, not a partly published one.
  public volatile ContentDao _dao;

  @Override
  public h1.b_2 e(j_2 config) {
    final r_2 _openCallback = new r_2(config, new r_2.a_2(1) {
      @Override
      public void a(h1.a_2 db) {
        // Every table here uses IF NOT EXISTS, so running this block on a file that already has
        // some tables creates only the missing ones and never alters existing ones. Any column
        // change here must be mirrored in the matching expected description in b, or the check
        // there fails.
        db.s("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // streamId in movies has no AUTOINCREMENT. A null id still gets a rowid, but a freed id
        // can be handed out again. Inserting an existing id conflicts on the primary key.
        db.s("CREATE TABLE IF NOT EXISTS `movies` (`streamId` INTEGER, `name` TEXT NOT NULL, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL, `playerTime` INTEGER NOT NULL, `fullTime` INTEGER NOT NULL, `updatedAt` INTEGER, `fav_cat_id` INTEGER NOT NULL, `genre` TEXT, `year` TEXT, `country` TEXT, `num` INTEGER, PRIMARY KEY(`streamId`))");
        db.s("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        db.s("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER, `name` TEXT, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `favorite` INTEGER NOT NULL, `selectedEpisod` INTEGER NOT NULL, `selectedSeason` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `updatedAt` INTEGER, `genre` TEXT, `year` TEXT, `country` TEXT, `num` INTEGER, PRIMARY KEY(`seriesId`))");
        db.s("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT NOT NULL, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, `info` TEXT, `updatedAt` INTEGER, `playerTime` INTEGER NOT NULL, `fullTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // num is the only key of LastUpdate and is always generated. The id column is plain TEXT,
        // so the same id may appear in several rows.
        db.s("CREATE TABLE IF NOT EXISTS `LastUpdate` (`num` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `date` TEXT, `container` TEXT, `category` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL, `episodeid` INTEGER NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `liveCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // streamId is an INTEGER PRIMARY KEY without NOT NULL, so inserting a row with a null
        // streamId makes SQLite assign the next rowid. AUTOINCREMENT also stops ids of deleted
        // rows from being reused.
        db.s("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER PRIMARY KEY AUTOINCREMENT, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL)");
        // Names in channel must be unique, so inserting a second channel with an existing name is
        // handled by the insert's conflict policy instead of adding a row. Line 216 expects
        // exactly this index (unique, column name, ASC), so the two must change together.
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_name` ON `channel` (`name`)");
        db.s("CREATE TABLE IF NOT EXISTS `fav_category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `type` TEXT)");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay identical to the first string passed to r_2 on line 239.
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in room_master_table, even
        // when this block runs again on an existing file.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '303bbe32e1ab25db12b2bd42508de899')");
      }

      @Override
      public r_2.b_2 b(
          h1.a_2 db) {
        // The capacity equals the column count. Each entry repeats the DDL on line 33: the type
        // name, true for NOT NULL, and 1 for the first primary-key column (0 for the others).
        final HashMap<String, e_2.a_2> _columnsMoviesCategory = new HashMap<String, e_2.a_2>(4);
        _columnsMoviesCategory.put("categoryId", new e_2.a_2("categoryId", "TEXT", true, 1, null, 1));
        _columnsMoviesCategory.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsMoviesCategory.put("parentId", new e_2.a_2("parentId", "INTEGER", true, 0, null, 1));
        _columnsMoviesCategory.put("isLocked", new e_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysMoviesCategory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesMoviesCategory = new HashSet<e_2.d_2>(0);
        final e_2 _infoMoviesCategory = new e_2("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final e_2 _existingMoviesCategory = e_2.a(db, "moviesCategory");
        // Each check compares the description built from the entries above with the one e_2.a
        // returns for the same table name. The first table that differs in any column, index or
        // foreign key ends the whole check, so only that table appears in the message.
        if (! _infoMoviesCategory.equals(_existingMoviesCategory)) {
          return new r_2.b_2(false, "moviesCategory(com.velvenor.app.data.model.movie.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        final HashMap<String, e_2.a_2> _columnsMovies = new HashMap<String, e_2.a_2>(21);
        // This is false because the DDL on line 34 leaves streamId without NOT NULL, even though
        // it is the primary key. Adding NOT NULL in one place but not the other makes the check
        // fail.
        _columnsMovies.put("streamId", new e_2.a_2("streamId", "INTEGER", false, 1, null, 1));
        _columnsMovies.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsMovies.put("streamType", new e_2.a_2("streamType", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamIcon", new e_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating", new e_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating5based", new e_2.a_2("rating5based", "REAL", false, 0, null, 1));
        _columnsMovies.put("added", new e_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsMovies.put("categoryId", new e_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovies.put("vodUrl", new e_2.a_2("vodUrl", "TEXT", false, 0, null, 1));
        _columnsMovies.put("containerExtension", new e_2.a_2("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovies.put("customSid", new e_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsMovies.put("directSource", new e_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsMovies.put("favorite", new e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("playerTime", new e_2.a_2("playerTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("fullTime", new e_2.a_2("fullTime", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsMovies.put("fav_cat_id", new e_2.a_2("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("genre", new e_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsMovies.put("year", new e_2.a_2("year", "TEXT", false, 0, null, 1));
        _columnsMovies.put("country", new e_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsMovies.put("num", new e_2.a_2("num", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysMovies = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesMovies = new HashSet<e_2.d_2>(0);
        final e_2 _infoMovies = new e_2("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final e_2 _existingMovies = e_2.a(db, "movies");
        if (! _infoMovies.equals(_existingMovies)) {
          return new r_2.b_2(false, "movies(com.velvenor.app.data.model.movie.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, e_2.a_2> _columnsSeriesCategory = new HashMap<String, e_2.a_2>(4);
        _columnsSeriesCategory.put("categoryId", new e_2.a_2("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new e_2.a_2("parentId", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("isLocked", new e_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysSeriesCategory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesSeriesCategory = new HashSet<e_2.d_2>(0);
        final e_2 _infoSeriesCategory = new e_2("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final e_2 _existingSeriesCategory = e_2.a(db, "seriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new r_2.b_2(false, "seriesCategory(com.velvenor.app.data.model.series.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, e_2.a_2> _columnsSeries = new HashMap<String, e_2.a_2>(22);
        // seriesId is nullable for the same reason as streamId in movies: the series DDL gives it
        // no NOT NULL.
        _columnsSeries.put("seriesId", new e_2.a_2("seriesId", "INTEGER", false, 1, null, 1));
        _columnsSeries.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cover", new e_2.a_2("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new e_2.a_2("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new e_2.a_2("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new e_2.a_2("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new e_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new e_2.a_2("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new e_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new e_2.a_2("rating5based", "REAL", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new e_2.a_2("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new e_2.a_2("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new e_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("favorite", new e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("selectedEpisod", new e_2.a_2("selectedEpisod", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("selectedSeason", new e_2.a_2("selectedSeason", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("fav_cat_id", new e_2.a_2("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("genre", new e_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("year", new e_2.a_2("year", "TEXT", false, 0, null, 1));
        _columnsSeries.put("country", new e_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsSeries.put("num", new e_2.a_2("num", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysSeries = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesSeries = new HashSet<e_2.d_2>(0);
        final e_2 _infoSeries = new e_2("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final e_2 _existingSeries = e_2.a(db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new r_2.b_2(false, "series(com.velvenor.app.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, e_2.a_2> _columnsEpisode = new HashMap<String, e_2.a_2>(13);
        // Unlike movies and series, episode declares its id NOT NULL, so this entry says true. An
        // episode row can never rely on an auto-assigned id from a null.
        _columnsEpisode.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("seriesId", new e_2.a_2("seriesId", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cover", new e_2.a_2("cover", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("containerExtension", new e_2.a_2("containerExtension", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("link", new e_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("episodeNum", new e_2.a_2("episodeNum", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("season", new e_2.a_2("season", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("info", new e_2.a_2("info", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("playerTime", new e_2.a_2("playerTime", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("fullTime", new e_2.a_2("fullTime", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysEpisode = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesEpisode = new HashSet<e_2.d_2>(0);
        final e_2 _infoEpisode = new e_2("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final e_2 _existingEpisode = e_2.a(db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new r_2.b_2(false, "episode(com.velvenor.app.data.model.series.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        final HashMap<String, e_2.a_2> _columnsLastUpdate = new HashMap<String, e_2.a_2>(11);
        _columnsLastUpdate.put("num", new e_2.a_2("num", "INTEGER", true, 1, null, 1));
        _columnsLastUpdate.put("id", new e_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("img", new e_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("date", new e_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("container", new e_2.a_2("container", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("url", new e_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsLastUpdate.put("favorite", new e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsLastUpdate.put("episodeid", new e_2.a_2("episodeid", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysLastUpdate = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesLastUpdate = new HashSet<e_2.d_2>(0);
        final e_2 _infoLastUpdate = new e_2("LastUpdate", _columnsLastUpdate, _foreignKeysLastUpdate, _indicesLastUpdate);
        final e_2 _existingLastUpdate = e_2.a(db, "LastUpdate");
        if (! _infoLastUpdate.equals(_existingLastUpdate)) {
          return new r_2.b_2(false, "LastUpdate(com.velvenor.app.data.model.LastUpdateModel).\n"
                  + " Expected:\n" + _infoLastUpdate + "\n"
                  + " Found:\n" + _existingLastUpdate);
        }
        final HashMap<String, e_2.a_2> _columnsLiveCategory = new HashMap<String, e_2.a_2>(4);
        _columnsLiveCategory.put("categoryId", new e_2.a_2("categoryId", "TEXT", true, 1, null, 1));
        _columnsLiveCategory.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsLiveCategory.put("parentId", new e_2.a_2("parentId", "INTEGER", true, 0, null, 1));
        _columnsLiveCategory.put("isLocked", new e_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysLiveCategory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesLiveCategory = new HashSet<e_2.d_2>(0);
        final e_2 _infoLiveCategory = new e_2("liveCategory", _columnsLiveCategory, _foreignKeysLiveCategory, _indicesLiveCategory);
        final e_2 _existingLiveCategory = e_2.a(db, "liveCategory");
        if (! _infoLiveCategory.equals(_existingLiveCategory)) {
          return new r_2.b_2(false, "liveCategory(com.velvenor.app.data.model.live.LiveCategoriesModel).\n"
                  + " Expected:\n" + _infoLiveCategory + "\n"
                  + " Found:\n" + _existingLiveCategory);
        }
        final HashMap<String, e_2.a_2> _columnsChannel = new HashMap<String, e_2.a_2>(14);
        _columnsChannel.put("num", new e_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamType", new e_2.a_2("streamType", "TEXT", false, 0, null, 1));
        // The primary key sits fourth in the channel DDL, but its key position is still 1, because
        // that number counts primary-key columns, not table columns.
        _columnsChannel.put("streamId", new e_2.a_2("streamId", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("streamIcon", new e_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsChannel.put("added", new e_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsChannel.put("categoryId", new e_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsChannel.put("customSid", new e_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchive", new e_2.a_2("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("directSource", new e_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchiveDuration", new e_2.a_2("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("favorite", new e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("fav_cat_id", new e_2.a_2("fav_cat_id", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("lastPlayed", new e_2.a_2("lastPlayed", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysChannel = new HashSet<e_2.b_2>(0);
        // channel is the only table here with an index, so this is the only index set that is not
        // empty.
        final HashSet<e_2.d_2> _indicesChannel = new HashSet<e_2.d_2>(1);
        _indicesChannel.add(new e_2.d_2("index_channel_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final e_2 _infoChannel = new e_2("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final e_2 _existingChannel = e_2.a(db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          return new r_2.b_2(false, "channel(com.velvenor.app.data.model.live.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, e_2.a_2> _columnsFavCategory = new HashMap<String, e_2.a_2>(3);
        _columnsFavCategory.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 1, null, 1));
        _columnsFavCategory.put("categoryName", new e_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsFavCategory.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysFavCategory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesFavCategory = new HashSet<e_2.d_2>(0);
        final e_2 _infoFavCategory = new e_2("fav_category", _columnsFavCategory, _foreignKeysFavCategory, _indicesFavCategory);
        final e_2 _existingFavCategory = e_2.a(db, "fav_category");
        if (! _infoFavCategory.equals(_existingFavCategory)) {
          return new r_2.b_2(false, "fav_category(com.velvenor.app.data.model.favorite.FavoriteCategory).\n"
                  + " Expected:\n" + _infoFavCategory + "\n"
                  + " Found:\n" + _existingFavCategory);
        }
        // This point is reached only when all nine tables match their descriptions.
        return new r_2.b_2(true, null);
      }
    }, "303bbe32e1ab25db12b2bd42508de899", "d10998102dbbffd8b00fe46893c104d0");
    final Context _context = config.b;
    final String _name = config.c;
    // A missing context fails here, before anything is built from this configuration, with this
    // message instead of a later null dereference.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    c_2 factory = (c_2) config.a;

    return new i1.b_2(_context, _name,_openCallback,false);
  }

  @Override
  public androidx.room.a_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nine names must match the tables created in a. Both maps are empty because the schema
    // has no views and no shadow tables.
    return new androidx.room.a_2(this, _shadowTablesMap, _viewTables, "moviesCategory","movies","seriesCategory","series","episode","LastUpdate","liveCategory","channel","fav_category");
  }

  @Override
  public List<f1.b_2> f(
      Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    // No automatic migrations are registered, so the given spec map is not read.
    return Arrays.asList(new f1.b_2[0]);
  }

  @Override
  public Set<Class<? extends f1.a_2>> g() {
    // This is a new, empty, mutable set on each call, not a shared constant.
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ContentDao is listed with no converters, so every stored field must map directly to TEXT,
    // INTEGER or REAL as declared above.
    _typeConvertersMap.put(ContentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ContentDao getDao() {
    // After the first creation, callers return here without taking the lock.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        // This is checked again under the lock because another thread may have created the DAO
        // between the first check and entering the block. This way only one ContentDaoImpl is ever
        // created per database instance.
        if(_dao == null) {
          _dao = new ContentDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
