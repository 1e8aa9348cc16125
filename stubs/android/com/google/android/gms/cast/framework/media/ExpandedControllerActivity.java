// Stand-in for the Cast framework's com.google.android.gms.cast.framework.media.ExpandedControllerActivity:
// shows the title of the media loaded into the current cast session.
package com.google.android.gms.cast.framework.media;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public class ExpandedControllerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        MediaInfo info = client == null ? null : client.getMediaInfo();
        if (info != null && info.getMetadata() != null) title.setText(info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        setContentView(title);
    }
}
