// Stand-in for LibVLC's org.videolan.libvlc.interfaces.IVLCVout (an interface there): the video output's views.
package org.videolan.libvlc.interfaces;

import org.videolan.libvlc.util.VLCVideoLayout;

public class IVLCVout {
    public VLCVideoLayout layout;

    public void detachViews() {
        layout = null;
    }
}
