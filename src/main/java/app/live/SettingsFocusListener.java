/*
 * Focus handler for the settings button. Gaining focus shows the settings tooltip and tints its
 * icon with focusedTint. Losing focus dismisses the tooltip's popup window and applies normalTint
 * through LiveZalPlayer.setDrawableTint.
 */
package app.live;

import android.view.View;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class SettingsFocusListener implements View.OnFocusChangeListener {
    public final LiveZalPlayer player;
    public final int focusedTint;
    public final int normalTint;

    public SettingsFocusListener(LiveZalPlayer player, int focusedTint, int normalTint) {
        this.player = player;
        this.focusedTint = focusedTint;
        this.normalTint = normalTint;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            player.settingsTooltip.show();
            LiveZalPlayer.setDrawableTint(player.settingIcon.getDrawable(), focusedTint);
        } else {
            player.settingsTooltip.popupWindow.dismiss();
            LiveZalPlayer.setDrawableTint(player.settingIcon.getDrawable(), normalTint);
        }
    }

}
