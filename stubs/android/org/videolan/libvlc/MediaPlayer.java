// Stand-in for LibVLC's org.videolan.libvlc.MediaPlayer: takes the Media and reports playing,
// with a position that runs on the clock while playing; nothing is decoded or shown.
package org.videolan.libvlc;

import android.os.SystemClock;
import android.util.Log;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    private final IVLCVout vout = new IVLCVout();
    private Media media;
    private boolean playing;
    private long time;
    private long startedAt;
    private String aspectRatio;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
        playing = false;
        time = 0;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing) return;
        startedAt = SystemClock.elapsedRealtime();
        playing = true;
        Log.i("LibVLC", "playing " + media.getUri());
    }

    public void pause() {
        time = getTime();
        playing = false;
    }

    public void stop() {
        playing = false;
        time = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return playing ? time + SystemClock.elapsedRealtime() - startedAt : time;
    }

    public void setTime(long time) {
        this.time = time;
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getLength() {
        // Always 0 here, where LibVLC reports the media's length in milliseconds.
        return 0;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    /** The real second argument is a util.DisplayManager; every caller passes null. */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        // Only the layout is kept; the other three arguments are ignored, and no video is drawn
        // into it.
        vout.layout = layout;
    }

    public void detachViews() {
        vout.detachViews();
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void release() {
        stop();
        media = null;
    }
}
