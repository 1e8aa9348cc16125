/*
 * Bundles the preferences, content DAO and API service into one holder, which the channel threads
 * and callbacks reach through its public, reassignable fields.
 */
package app.live.channel;

import app.data.dao.ContentDao;
import app.network2.ApiService;
import app.prefs.AppPrefs;

public class RepositoryHolder {
    public AppPrefs channelService;
    public ContentDao guideService;
    public ApiService seriesService;

    public RepositoryHolder(AppPrefs channelService, ContentDao guide, ApiService series) {
        this.channelService = channelService;
        this.guideService = guide;
        this.seriesService = series;
    }
}
