package app.data.dao;

import androidx.lifecycle.LiveData;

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

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for channels, movies, series, episodes, categories, favorites and last-update
 * records, exposed both as LiveData streams and as direct lists.
 */
public interface ContentDao {
    void updateChannelFlag(int channelId, int state);

    // Sets a series' genre, year and country (filter metadata).
    void insertPlaylistEntry(Integer playlistId, String title, String url, String cname);

    /**
     * The LiveData variants emit again whenever the underlying rows change, so callers observe
     * them rather than polling.
     */
    LiveData<List<SeriesModel>> observeSeriesQuery(String query, boolean category, String sortOrder);

    LiveData<List<MoviesModel>> observeMoviesFiltered(String query, boolean categoryId, String sortOrder);

    LiveData<List<FavoriteItem>> observeFavoritesByType(String category, Integer categoryId);

    LiveData<List<MoviesCategoriesModel>> observeMovieCategories();

    /**
     * The search name methods take a pattern for a LIKE match; callers wrap the text in percent
     * signs, as the search queries do.
     */
    List<String> searchSeriesNames(String likeQuery, boolean query);

    // Sets a series' favourite flag and favourites category.
    void updateSeriesOrder(int seriesId, int order, int categoryId);

    LiveData<List<EpisodeModel>> observeEpisodes(int seriesId);

    void updateEpisodeOrder(int episodeId, int order, int seriesId);

    LiveData<List<SeriesModel>> observeSeriesBySearch(String search);

    /**
     * Inserts take either varargs or lists; both forms stay so callers can pass whichever shape
     * they already hold.
     */
    void insertChannels(ChannelModel... channelModelArr);

    LiveData<List<ChannelModel>> observeFavoriteChannels();

    // Resets the series favourites before a series refresh marks them again (its one caller).
    void clearChannels();

    List<String> searchMovieNames(String likeQuery, boolean query);

    /**
     * Returns a plain list for one page of a series' episodes, while observeEpisodesPage gives the
     * same query as LiveData.
     */
    List<EpisodeModel> getEpisodesPage(int seriesId, int page);

    /**
     * Watch updates record position and duration with a nullable time, letting a caller leave the
     * timestamp unset.
     */
    void updateLiveWatch(int channelId, int position, int duration, Long time);

    LiveData<List<LiveCategoriesModel>> observeLiveCategories();

    List<SeriesCategoriesModel> getSeriesCategories();

    LiveData<List<MoviesModel>> observeMoviesByCategory(String categoryId);

    ChannelModel getChannelById(int channelId);

    List<ChannelModel> getChannelsByCategory(String channelName);

    LiveData<List<ChannelModel>> observeChannelSearch(String search);

    LiveData<List<SeriesModel>> observeSeriesByTag(String tag);

    LiveData<List<MoviesModel>> observeMoviesByType(String type);

    LiveData<List<ChannelModel>> observeAllChannels();

    /**
     * Favorite removals take a list of ids so several entries can go in one call.
     */
    // Marks the channels whose ids the server lists as favourites.
    void removeLiveFavorites(List<Integer> ids);

    LiveData<SeriesModel> observeSeriesById(Integer id);

    LiveData<List<SeriesModel>> observeSeriesFiltered(String query, boolean filter, String sortOrder);

    void insertMovies(List<MoviesModel> list);

    LiveData<List<MoviesModel>> observeMoviesBySearch(String search);

    LiveData<List<FavoriteCategory>> observeFavoriteCategories(String type);

    List<ChannelModel> getAllChannels();

    LiveData<List<MoviesModel>> observeMoviesSearchFiltered(String query, boolean categoryId, String sortOrder);

    void clearLiveCategories();

    List<String> searchLiveNames(String likeQuery, boolean query);

    ChannelModel getChannelByStreamId(Integer id);

    void clearMovies();

    LiveData<List<ChannelModel>> observeRecentChannels();

    List<LiveCategoriesModel> getLiveCategories();

    List<MoviesCategoriesModel> getMovieCategoryList();

    // Deletes the movie categories.
    void clearMovieCache();

    /**
     * Channel history, as its callers read it (the live "-7" category, and the rows whose
     * lastPlayed survives a refresh): every channel played at least once, the last played first.
     */
    List<ChannelModel> getRecentChannels();

    // Saves the season and episode index last chosen in a series (seriesId, season, index, time).
    void updateMovieWatch(int movieId, int position, int duration, Long time);

    void clearSeries();

    LiveData<List<SeriesModel>> observeSeriesByGenre(String genre);

    LiveData<List<MoviesModel>> observeMoviesByTitle(String title);

    void insertSeries(List<SeriesModel> list);

    LiveData<List<MoviesModel>> observeMoviesByProvider(String categoryId);

    void insertMovieCategories(MoviesCategoriesModel... moviesCategoriesModelArr);

    List<SeriesModel> getAllSeries();

    List<SeriesCategoriesModel> getSeriesCategoryList();

    LiveData<List<SeriesModel>> observeSeriesSorted(String query, boolean filter, String sortOrder);

    List<String> searchLiveCategoryNames(String likeQuery, boolean query);

    // Saves the episode index last played in a series (seriesId, index, time).
    void updateEpisodeWatch(int episodeId, int position, Long watchTime);

    LiveData<List<MoviesModel>> observeMoviesByGenre(String genre);

    void deleteAllSeries();

    List<ChannelModel> getFavoriteChannelsList();

    void insertMovieCategoryList(List<MoviesCategoriesModel> list);

    // Resets every movie's favourite flag.
    void clearFavorites();

    // Marks the series whose ids the server lists as favourites.
    void removeSeriesFavorites(List<Integer> ids);

    LiveData<List<MoviesModel>> observeMoviesQuery(String query, boolean filter, String sortOrder);

    LiveData<List<Integer>> observeFavoriteIds(Integer categoryId);

    /**
     * Suspending insert: the continuation receives the generated row ids, one per channel in input
     * order.
     */
    Object insertChannelList(List<ChannelModel> channels, Continuation<? super Long[]> continuation);

    List<MoviesModel> getAllMovies();

    MoviesModel getMovieById(int id);

    void insertLiveCategory(LiveCategoriesModel liveCategoriesModel);

    // Saves a movie's position, by streamId.
    void updateChannelOrder(int channelId, int order);

    LiveData<List<LastUpdateModel>> observeLastUpdates();

    void insertSeriesCategories(List<SeriesCategoriesModel> list);

    List<String> searchMovieCategoryNames(String likeQuery, boolean query);

    // Sets a movie's genre, year and country (filter metadata).
    void insertFavoriteEntry(Integer id, String title, String categoryId, String category);

    List<String> searchSeriesCategoryNames(String likeQuery, boolean query);

    LiveData<List<SeriesModel>> observeSeriesByModel(String categoryId);

    List<MoviesCategoriesModel> getMovieCategories();

    // Deletes the series categories.
    void clearFavoriteCache();

    LiveData<List<EpisodeModel>> observeEpisodesPage(int seriesId, int page);

    LiveData<List<SeriesModel>> observeSeriesSearchFiltered(String query, boolean filter, String sortOrder);

    LiveData<List<SeriesCategoriesModel>> observeSeriesCategories();

    LiveData<List<MoviesModel>> observeMoviesByName(String name);

    /**
     * Suspending clear of every table this interface covers; it must run from a coroutine, never
     * on the main thread directly.
     */
    Object clearAll(Continuation<? super Unit> continuation);

    LiveData<List<SeriesModel>> observeSeriesByName(String name);

    LiveData<List<SeriesModel>> observeSeriesByTitle(String title);

    LiveData<List<LastUpdateModel>> observeLastUpdateFor(String type);

    SeriesModel getSeriesById(int id);

    LiveData<List<SeriesModel>> observeSeriesByCategory(String categoryName);

    void clearCache();

    LiveData<List<ChannelModel>> observeChannelsByCategory(String categoryId);

    // Sets a movie's favourite flag.
    void updateMovieOrder(int movieId, int order);

    LiveData<List<LiveCategoriesModel>> observeAllLiveCategories();

    // Sets a channel's lastPlayed, by streamId.
    void updateChannelLastPlayed(int streamId, long lastPlayed);

    LiveData<List<SeriesModel>> observeSeriesByProvider(String categoryId);

    List<EpisodeModel> getEpisodesFor(Integer id);

    void insertSeriesCategoryArray(SeriesCategoriesModel... seriesCategoriesModelArr);

    LiveData<List<MoviesModel>> observeMoviesSorted(String query, boolean filter, String sortOrder);

    // Saves an episode's position (episode id, position).
    void updateLastWatched(int position, int lastWatched);

    void updateSeriesWatch(int seriesId, int position, int duration, Long time);

    void insertEpisodes(List<EpisodeModel> list);

    /**
     * Suspending bulk insert of live categories, completing with Unit once written.
     */
    Object insertLiveCategories(List<LiveCategoriesModel> categories, Continuation<? super Unit> continuation);

    // Marks the movies whose ids the server lists as favourites.
    void removeMovieFavorites(List<Integer> ids);

    List<LiveCategoriesModel> getLiveCategoryList();

    List<String> searchEpisodeNames(String likeQuery, boolean query);

    LiveData<List<MoviesModel>> observeMoviesByTag(String tag);

    List<String> searchFavoriteNames(String likeQuery, boolean query);

    void insertFavoriteCategory(FavoriteCategory category);

    // The members below are the names callers use. Where a caller's name and a declared method
    // are one query, the caller's name hands on to the declared one.

    ChannelModel getChannelByNum(int num);

    /**
     * The channels marked favourite (the live "-1" category).
     */
    default List<ChannelModel> getChannelsList() {
        return getFavoriteChannelsList();
    }

    default LiveData<List<ChannelModel>> getFavorites() {
        return observeFavoriteChannels();
    }

    default void setLastWatched(int streamId, long millis) {
        updateChannelLastPlayed(streamId, millis);
    }

    /**
     * Deletes every channel (logout).
     */
    void clearLiveStreams();

    default void clearCachedSuspend() {
        clearLiveCategories();
    }

    void insertLiveCategoriesSuspend(List<LiveCategoriesModel> categories);

    default void clearMovieCategories() {
        clearMovieCache();
    }

    default void removeFavoriteIds(List<Integer> ids) {
        removeMovieFavorites(ids);
    }

    default LiveData<List<MoviesModel>> getMovieByCategory(String categoryId) {
        return observeMoviesByCategory(categoryId);
    }

    default LiveData<List<MoviesModel>> getMoviesByCategory(String categoryId) {
        return observeMoviesByCategory(categoryId);
    }

    /**
     * The four filters take the movie filter's ordinal order (genre, year, country, rating), as
     * their caller picks them. allCategories drops the category condition; the value is a LIKE
     * pattern.
     */
    LiveData<List<MoviesModel>> getMoviesByGenre(String categoryId, boolean allCategories, String value);

    LiveData<List<MoviesModel>> getMoviesByYear(String categoryId, boolean allCategories, String value);

    LiveData<List<MoviesModel>> getMoviesByCountry(String categoryId, boolean allCategories, String value);

    LiveData<List<MoviesModel>> getMoviesByRating(String categoryId, boolean allCategories, String value);

    LiveData<List<MoviesModel>> getMoviesNameAscending(String categoryId);

    LiveData<List<MoviesModel>> getMoviesNameDescending(String categoryId);

    LiveData<List<MoviesModel>> getMoviesReleaseNewest(String categoryId);

    LiveData<List<MoviesModel>> getMoviesReleaseOldest(String categoryId);

    LiveData<List<MoviesModel>> getMoviesAddedNewest(String categoryId);

    LiveData<List<MoviesModel>> getMoviesAddedOldest(String categoryId);

    /**
     * Movies with saved progress, the last watched first (the "-6" category).
     */
    List<MoviesModel> getRecentMovies();

    void updateMovieFavorite(int movieId, int favorite, int favoriteCategoryId);

    default MoviesModel getMovie(int id) {
        return getMovieById(id);
    }

    void saveMovieProgress(int movieId, int position, int duration, long time);

    /**
     * Series filters in the same order as the movie ones: genre, year, country, rating.
     */
    LiveData<List<SeriesModel>> getSeriesByGenre(String categoryId, boolean allCategories, String value);

    LiveData<List<SeriesModel>> getSeriesByYear(String categoryId, boolean allCategories, String value);

    LiveData<List<SeriesModel>> getSeriesByCountry(String categoryId, boolean allCategories, String value);

    LiveData<List<SeriesModel>> getSeriesByRating(String categoryId, boolean allCategories, String value);

    LiveData<List<SeriesModel>> getSeriesAToZ(String categoryId);

    LiveData<List<SeriesModel>> getSeriesZToA(String categoryId);

    LiveData<List<SeriesModel>> getNewestSeries(String categoryId);

    LiveData<List<SeriesModel>> getOldestSeries(String categoryId);

    LiveData<List<SeriesModel>> getLatestSeries(String categoryId);

    LiveData<List<SeriesModel>> getEarliestSeries(String categoryId);

    /**
     * Series watched lately, the last first (the "-6" category).
     */
    List<SeriesModel> getSeriesForSpecialCategory();

    default LiveData<List<SeriesModel>> getSeriesByCategory(String categoryId) {
        return observeSeriesByCategory(categoryId);
    }

    /**
     * Every episode of a series, as its caller reads it.
     */
    default LiveData<List<EpisodeModel>> getSeriesInfo(int seriesId) {
        return observeEpisodes(seriesId);
    }

    /**
     * The series itself, as its caller reads it.
     */
    default LiveData<SeriesModel> getEpisode(Integer seriesId) {
        return observeSeriesById(seriesId);
    }

    default SeriesModel getSeries(int id) {
        return getSeriesById(id);
    }

    LiveData<List<Integer>> getSeasons(int seriesId);

    default List<EpisodeModel> getEpisodes(int seriesId, int season) {
        return getEpisodesPage(seriesId, season);
    }

    default void saveLastEpisode(int seriesId, int episodeIndex, long time) {
        updateEpisodeWatch(seriesId, episodeIndex, time);
    }

    void saveEpisodeProgress(int episodeId, int position, int duration, Long time);

    default void updateWatchPosition(int episodeId, int position, int duration, Long time) {
        saveEpisodeProgress(episodeId, position, duration, time);
    }

    default void insertCategory(FavoriteCategory category) {
        insertFavoriteCategory(category);
    }

    default LiveData<List<FavoriteCategory>> getFavoriteCategories(String type) {
        return observeFavoriteCategories(type);
    }

    default LiveData<List<FavoriteItem>> getFavorites(String type, Integer categoryId) {
        return observeFavoritesByType(type, categoryId);
    }

    default LiveData<List<LastUpdateModel>> getLastUpdates(String type) {
        return observeLastUpdateFor(type);
    }

    default LiveData<List<LastUpdateModel>> getAllLastUpdates() {
        return observeLastUpdates();
    }

    /**
     * Deletes the live, movie and series categories (logout).
     */
    void clearCategories();

    /**
     * Deletes the last-update records (logout).
     */
    void clearRecents();
}
