/*
 * Animator callback that sets the player's draggable view to GONE only after the animation
 * finishes, so it stops taking layout space and touches once the animation has played out.
 */
package app.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class HideDragListener extends AnimatorListenerAdapter {
    public final LiveZalPlayer player;

    public HideDragListener(LiveZalPlayer player) {
        this.player = player;
    }

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        player.draggableView.setVisibility(View.GONE);
    }
}
