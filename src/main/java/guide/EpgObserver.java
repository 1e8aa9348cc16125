/*
 * Reacts to observed data for the guide screen in one of two roles fixed at construction. In the
 * EPG role it hands each successful schedule to a background EpgMerger and restarts a short timer
 * that may hide the loading indicator, while error and loading states keep the indicator shown. In
 * the channel-list role it appends one ChannelGuide and one column, headed by a channel cell, per
 * channel, starts HLS playback for the channel whose stream id equals the activity's channelId,
 * and makes that channel the first guide row.
 */
package guide;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.velvenor.app.data.model.Resource;
import com.velvenor.app.data.model.guide.ChannelGuide;
import com.velvenor.app.data.model.guide.Epg;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.net.UserAgent;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class EpgObserver implements Observer {

    /**
     * 0 selects the EPG role and any other value the channel-list role; the incoming object is
     * cast to match, so a mismatched kind fails with ClassCastException.
     */
    public final int kind;
    public final NewGuideActivity activity;

    public EpgObserver(NewGuideActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 handles EPG resources, any other kind handles the channel list
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                NewGuideActivity activity = this.activity;
                Resource resource = (Resource) o;
                // A SUCCESS with null data is ignored, leaving the indicator and any pending timer
                // untouched.
                switch (resource.status) {
                    case SUCCESS: {
                        Object data = resource.data;
                        if (data != null) {
                            Epg epg = (Epg) data;
                            // The merge runs off the main thread; the merger itself posts the next
                            // channel's EPG request and the guide refresh back to the UI thread.
                            new EpgMerger(activity, epg).start();
                            // Cancelling the pending timer first means only the latest success
                            // runs the hide check, 500 ms later; LoadingHideTimer hides the
                            // indicator only once no channel is still missing its EPG.
                            CountDownTimer timer = activity.pendingTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            activity.pendingTimer = new LoadingHideTimer(activity, 500L, 100L).start();
                        }
                        break;
                    }
                    case ERROR:
                        activity.epgLoading.setVisibility(View.VISIBLE);
                        ToastHelper.makeText(activity, "Error happened", 1, 3).show();
                        break;
                    case LOADING:
                        activity.epgLoading.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                NewGuideActivity activity = this.activity;
                List list = (List) o;
                // A null list is ignored entirely: no rows are added and the guide is not
                // refreshed.
                if (list != null) {
                    int firstRow;
                    if (list.size() > 0) {
                        firstRow = 0;
                        // Every channel appends to channelGuides and epgColumns; a second delivery
                        // appends again rather than replacing.
                        for (ChannelModel model : (List<ChannelModel>) list) {
                            ArrayList<ChannelGuide> guides = activity.channelGuides;
                            String name = model.getName();
                            String streamIcon = model.getStreamIcon();
                            int streamId = model.getStreamId();
                            int tvArchive = model.getTvArchive();
                            guides.add(new ChannelGuide(name, streamIcon, null, null, streamId, tvArchive));
                            // Only the channel matching channelId starts playback and sets
                            // the first visible row.
                            if (model.getStreamId().intValue() == activity.channelId) {
                                firstRow = list.indexOf(model);
                                // The stream URL becomes an HLS playlist URL by replacing .ts with
                                // .m3u8, e.g. .../123.ts becomes .../123.m3u8; every occurrence in
                                // the string is replaced.
                                String url = model.getChannelStreamUrl(activity.baseUrl, activity.username, activity.password)
                                        .replace(".ts", ".m3u8");
                                // The same stream with a live player only re-initializes the
                                // player, keeping the existing media source queue.
                                if (url.equals(activity.currentStreamUrl) && activity.player != null) {
                                    activity.initializePlayer();
                                } else {
                                    activity.currentStreamUrl = url;
                                    activity.playerView.setVisibility(View.VISIBLE);
                                    // Otherwise a new empty queue replaces the old one and
                                    // receives the single HLS source before initializePlayer runs.
                                    MediaSource[] sources = new MediaSource[0];
                                    activity.mediaSourceQueue = new ConcatenatingMediaSource(sources);
                                    String agent = Util.getUserAgent(activity, UserAgent.get() + " - 19");
                                    DefaultDataSourceFactory factory = new DefaultDataSourceFactory(activity, agent);
                                    HlsMediaSource source = new HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(url));
                                    activity.mediaSourceQueue.addMediaSource(source);
                                    activity.initializePlayer();
                                }
                            }
                            // The header cell gets its own ChannelGuide, separate from the one
                            // added to channelGuides; GuideCell compares channels by reference.
                            ArrayList<GuideCell> column = new ArrayList<>();
                            String columnName = model.getName();
                            String columnIcon = model.getStreamIcon();
                            int columnStreamId = model.getStreamId();
                            int columnTvArchive = model.getTvArchive();
                            ChannelGuide guide = new ChannelGuide(columnName, columnIcon, null, null, columnStreamId,
                                    columnTvArchive);
                            column.add(new GuideCell(guide));
                            activity.epgColumns.add(column);
                        }
                    } else {
                        firstRow = 0;
                    }
                    // Runs even for an empty list, in which case the first row is 0.
                    activity.guideView.setFirstRowPosition(firstRow);
                    activity.guideView.refresh();
                }
                return;
            }
        }
    }

}
