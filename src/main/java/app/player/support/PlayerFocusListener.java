/*
 * Focus handler that brings up one of the player's two panels when the watched view gains focus.
 * Losing focus does nothing.
 */
package app.player.support;

import android.view.View;

import com.velvenor.app.ui.player.PlayerExo;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    public final int mode;

    public final PlayerExo player;

    public PlayerFocusListener(PlayerExo player, int mode) {
        this.mode = mode;

        this.player = player;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (mode) {
            // Mode 0 shows the tools panel, moves focus to the live button and sets the motion
            // layout to its end state with progress 1.
            case 0:
                PlayerExo player = this.player;
                int initialValue = PlayerExo.INITIAL_VALUE;

                if (z) {
                    player.toolsLayout2.setVisibility(View.VISIBLE);
                    player.liveBtn.requestFocus();
                    player.motionLayout.setProgress(1.0f);
                }
                break;
            // Any other mode shows the controls panel and sets the motion layout back to its start
            // state with progress 0.
            default:
                PlayerExo player2 = this.player;
                int initialValue2 = PlayerExo.INITIAL_VALUE;

                if (z) {
                    player2.controlsLayout2.setVisibility(View.VISIBLE);
                    player2.motionLayout.setProgress(0.0f);
                }
                break;
        }
    }

}
