/*
 * Turns series-list and episode lookups into ApiService calls that carry the session's user name
 * and password. Both static helpers read credentials from the AppPrefs held here and pass every
 * text value through AppUtils.encode. They hand the caller's Continuation to the service, so each
 * returns whatever that suspending service call returns. A mask argument clears optional
 * parameters before the request is built.
 */
package app.repository;

import app.network2.ApiService;
import app.prefs.AppPrefs;
import com.velvenor.app.utils.AppUtils;
import kotlin.coroutines.Continuation;

public class SeriesRemote {
    public final ApiService api;
    public final AppPrefs session;

    public SeriesRemote(ApiService apiService, AppPrefs session) {
        this.api = apiService;
        this.session = session;
    }

    /**
     * Bit 2 of mask drops catId and bit 4 drops searchQuery, so mask 6 sends both as encode(null).
     * The service gets the app code, the credentials, the type, the category, the query, an
     * encoded null and a plain null.
     */
    public static Object fetchSeriesList(SeriesRemote remote, String type, String catId, String searchQuery, String path, Continuation cont, int mask, Object o) {
        if ((mask & 2) != 0) catId = null;
        if ((mask & 4) != 0) searchQuery = null;
        ApiService service = remote.api;
        AppUtils utils = AppUtils.instance;
        return service.registerUser(
                utils.getAppCode(),
                utils.encode(remote.session.getUserName()),
                utils.encode(remote.session.getPassword()),
                utils.encode(type),
                utils.encode(catId),
                utils.encode(searchQuery),
                utils.encode(null),
                null,
                cont
        );
    }

    /**
     * Bit 2 of mask nulls seasonNum. seriesId and seasonNum are the only caller values sent, with
     * three encoded nulls between them.
     */
    public static Object fetchEpisodes(SeriesRemote remote, String seriesId, String seasonNum, String playlistId, String scheduledTime, String timezone, Continuation callback, int mask, Object o) {
        if ((mask & 2) != 0) seasonNum = null;
        ApiService service = remote.api;
        AppUtils utils = AppUtils.instance;
        return service.loginUser(
                utils.getAppCode(),
                utils.encode(remote.session.getUserName()),
                utils.encode(remote.session.getPassword()),
                utils.encode(seriesId),
                utils.encode(null),
                utils.encode(null),
                utils.encode(null),
                utils.encode(seasonNum),
                callback
        );
    }
}
