// Stand-in for the Cast framework's com.google.android.gms.cast.framework.media.RemoteMediaClient:
// the stand-in receiver takes the loaded MediaInfo, prints its title and address and reports a
// status update.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaLoadRequestData loaded;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns void, where Cast's load returns a PendingResult.
     */
    public void load(MediaLoadRequestData request) {
        loaded = request;
        System.out.println("cast: load \"" + request.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE) + "\" "
                + request.getMediaInfo().getContentId() + " at " + request.getCurrentTime());
        handler.post(() -> {
            for (Callback c : new ArrayList<>(callbacks)) c.onStatusUpdated();
        });
    }

    public MediaInfo getMediaInfo() {
        return loaded == null ? null : loaded.getMediaInfo();
    }

    public long getApproximateStreamPosition() {
        // Stays at the requested start time; Cast's estimate advances while media plays.
        return loaded == null ? 0 : loaded.getCurrentTime();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
