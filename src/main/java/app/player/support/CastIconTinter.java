package app.player.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.maxottactive.app.R;
import com.velvenor.app.ui.player.PlayerExo;


/**
 * Tints the cast icon with the accent colour.
 */
public class CastIconTinter implements Runnable {
    public final PlayerExo player;
    public final Context context;
    public CastIconTinter(PlayerExo player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        // Getting the cast button drawable from the media route button style

        TypedArray a = context.obtainStyledAttributes(null, androidx.mediarouter.R.styleable.MediaRouteButton

                , R.attr.mediaRouteButtonStyle, 0);

        // Index 2 refers to the position within MediaRouteButtonStyleable.ATTRS; a null drawable
        // would make setTint throw.
        Drawable mediaRouteDrawable = a.getDrawable(2);

        // Recycled as soon as the drawable is read, because TypedArray instances are pooled.
        a.recycle();

        // Changing the color of the drawable
        mediaRouteDrawable.setTint(ContextCompat.getColor(player, R.color.colorAccent));

        // Setting the drawable back to the cast button
        player.mediaRouteButton.setRemoteIndicatorDrawable(mediaRouteDrawable);

    }
}
