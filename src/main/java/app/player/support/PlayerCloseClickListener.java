/*
 * Click handler that calls initializePlayer on the player and then dismisses the given dialog.
 */
package app.player.support;

import android.app.Dialog;
import android.view.View;

import com.velvenor.app.ui.player.PlayerExo;

public final class PlayerCloseClickListener implements View.OnClickListener {
    public final int mode;

    public final PlayerExo player;
    public final Dialog dialog;

    public PlayerCloseClickListener(PlayerExo player, Dialog dialog, int mode) {
        this.mode = mode;

        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 restarts with whatever startPosition the player already holds. Any other mode
        // first sets startPosition to 0L, so initializePlayer sees a zero position.
        switch (mode) {
            case 0:
                PlayerExo player = this.player;
                Dialog dialog = this.dialog;
                int initialValue = PlayerExo.INITIAL_VALUE;
                player.initializePlayer();
                dialog.dismiss();
                break;
            default:
                PlayerExo player2 = this.player;
                Dialog dialog2 = this.dialog;
                player2.startPosition = 0L;
                player2.initializePlayer();
                dialog2.dismiss();
                break;
        }
    }

}
