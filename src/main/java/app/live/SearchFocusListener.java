/*
 * Focus handler for the search button. Gaining focus shows the search tooltip and tints the search
 * icon with focusedIconRes. Losing focus dismisses the tooltip's popup window and tints the icon
 * with normalIconRes.
 */
package app.live;

import android.view.View;

import com.velvenor.app.ui.live.LiveZalPlayer;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int focusedIconRes;
    public final int normalIconRes;
    public final LiveZalPlayer player;

    public SearchFocusListener(LiveZalPlayer player, int focusedIconRes, int normalIconRes) {
        this.player = player;
        this.focusedIconRes = focusedIconRes;
        this.normalIconRes = normalIconRes;
    }

    @Override public final void onFocusChange(View v, boolean hasFocus) {
        LiveZalPlayer p = player;
        // Both ints are used directly as the tint argument of LiveZalPlayer.setDrawableTint and
        // are not loaded as resources here.
        int focusedTint = focusedIconRes;
        int normalTint = normalIconRes;
        if (hasFocus) {
            p.searchTooltip.show();
            LiveZalPlayer.setDrawableTint(p.searchIcon.getDrawable(), focusedTint);
        } else {
            p.searchTooltip.popupWindow.dismiss();
            LiveZalPlayer.setDrawableTint(p.searchIcon.getDrawable(), normalTint);
        }
    }

}
