/*
 * Reacts to the player's MotionLayout finishing a transition and swaps which panel is shown. The
 * change, start and trigger callbacks do nothing.
 */
package app.player.support;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.maxottactive.app.R;
import com.velvenor.app.ui.player.PlayerExo;

public class MotionListener implements MotionLayout.TransitionListener {

    public final PlayerExo player;
    public MotionListener(PlayerExo player) {
        this.player = player;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float v) {

    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {

    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        // At the start state the tools panel is hidden and focus goes to whichever of play or
        // pause is showing. If both are visible, pause asks last and keeps focus.
        if (i == R.id.start) {
            player.toolsLayout2.setVisibility(View.GONE);
            if(player.exo_play.getVisibility() ==  View.VISIBLE) {
                player.exo_play.requestFocus();
            }
            if(player.exo_pause.getVisibility() ==  View.VISIBLE) {
                player.exo_pause.requestFocus();
            }

        }
        // At the end state the controls panel is hidden instead, the reverse of the start case.
        if (i == R.id.end) {
            player.controlsLayout2.setVisibility(View.GONE);
        }
    }
}
