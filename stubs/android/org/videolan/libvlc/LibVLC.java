// Stand-in for LibVLC's org.videolan.libvlc.LibVLC: the native VLC engine can't load here.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    final Context context;
    final List<String> options;
    String userAgent;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public void setUserAgent(String name, String http) {
        userAgent = http;
    }

    public void release() {
    }
}
