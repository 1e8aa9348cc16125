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

    void clearMovieCache();

    List<ChannelModel> getFavoriteChannels();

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

    void updateEpisodeWatch(int episodeId, int position, Long watchTime);

    LiveData<List<MoviesModel>> observeMoviesByGenre(String genre);

    void deleteAllSeries();

    List<ChannelModel> getFavoriteChannelsList();

    void insertMovieCategoryList(List<MoviesCategoriesModel> list);

    void clearFavorites();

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

    void updateChannelOrder(int channelId, int order);

    LiveData<List<LastUpdateModel>> observeLastUpdates();

    void insertSeriesCategories(List<SeriesCategoriesModel> list);

    List<String> searchMovieCategoryNames(String likeQuery, boolean query);

    void insertFavoriteEntry(Integer id, String title, String categoryId, String category);

    List<String> searchSeriesCategoryNames(String likeQuery, boolean query);

    LiveData<List<SeriesModel>> observeSeriesByModel(String categoryId);

    List<MoviesCategoriesModel> getMovieCategories();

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

    void updateMovieOrder(int movieId, int order);

    LiveData<List<LiveCategoriesModel>> observeAllLiveCategories();

    void updateSeriesTimestamp(int seriesId, long timestamp);

    LiveData<List<SeriesModel>> observeSeriesByProvider(String categoryId);

    List<EpisodeModel> getEpisodesFor(Integer id);

    void insertSeriesCategoryArray(SeriesCategoriesModel... seriesCategoriesModelArr);

    LiveData<List<MoviesModel>> observeMoviesSorted(String query, boolean filter, String sortOrder);

    void updateLastWatched(int position, int lastWatched);

    void updateSeriesWatch(int seriesId, int position, int duration, Long time);

    void insertEpisodes(List<EpisodeModel> list);

    /**
     * Suspending bulk insert of live categories, completing with Unit once written.
     */
    Object insertLiveCategories(List<LiveCategoriesModel> categories, Continuation<? super Unit> continuation);

    void removeMovieFavorites(List<Integer> ids);

    List<LiveCategoriesModel> getLiveCategoryList();

    List<String> searchEpisodeNames(String likeQuery, boolean query);

    LiveData<List<MoviesModel>> observeMoviesByTag(String tag);

    List<String> searchFavoriteNames(String likeQuery, boolean query);

    void insertFavoriteCategory(FavoriteCategory category);
}
