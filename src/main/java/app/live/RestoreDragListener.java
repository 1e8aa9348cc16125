/*
 * Animator callback that shows the draggable view as the animation starts and moves it back to the
 * position that DragTouchListener saved.
 */
package app.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class RestoreDragListener extends AnimatorListenerAdapter {
    public final LiveZalPlayer player;

    public RestoreDragListener(LiveZalPlayer player) {
        this.player = player;
    }

    @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        player.draggableView.setVisibility(View.VISIBLE);
        // 0.0 is the getFloat default for a missing key, so the saved spot is applied only when
        // both rowX and rowY are nonzero. A view saved exactly at x 0 or y 0 is not moved.
        if (Float.valueOf(player.preferences.prefs.getFloat("rowX", 0.0F)) != 0.0F &&
                Float.valueOf(player.preferences.prefs.getFloat("rowY", 0.0F)) != 0.0F) {
            player.draggableView.setY(Float.valueOf(player.preferences.prefs.getFloat("rowY", 0.0F)));
            player.draggableView.setX(Float.valueOf(player.preferences.prefs.getFloat("rowX", 0.0F)));
        }
    }
}
