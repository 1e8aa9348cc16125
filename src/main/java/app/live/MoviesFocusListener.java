/*
 * Focus handler for the movies button. Gaining focus shows its tooltip and tints the icon with
 * focusedTint. Losing focus dismisses the tooltip's popup window and applies normalTint, with both
 * values passed straight to LiveZalPlayer.setDrawableTint.
 */
package app.live;

import android.view.View;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class MoviesFocusListener implements View.OnFocusChangeListener {
    public final LiveZalPlayer player;
    public final int focusedTint;
    public final int normalTint;

    public MoviesFocusListener(LiveZalPlayer player, int focusedTint, int normalTint) {
        this.player = player;
        this.focusedTint = focusedTint;
        this.normalTint = normalTint;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            player.moviesTooltip.show();
            LiveZalPlayer.setDrawableTint(player.moviesIcon.getDrawable(), focusedTint);
        } else {
            player.moviesTooltip.popupWindow.dismiss();
            LiveZalPlayer.setDrawableTint(player.moviesIcon.getDrawable(), normalTint);
        }
    }

}
