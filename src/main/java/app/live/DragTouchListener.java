/*
 * Lets the user drag a view by touch and keeps its position. The grab offset is stored on the
 * player, and each move writes the new X and Y to preferences under rowX and rowY.
 */
package app.live;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.AppPrefs;
import com.velvenor.app.ui.live.LiveZalPlayer;

public final class DragTouchListener implements View.OnTouchListener {
    public final LiveZalPlayer player;

    public DragTouchListener(LiveZalPlayer player) {
        this.player = player;
    }

    @Override public final boolean onTouch(View v, MotionEvent e) {
        LiveZalPlayer p = player;
        switch (e.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // This is the offset between the view's corner and the finger. For example, view x 100
            // with raw x 150 gives -50, so moving the finger to 200 places the view at 150 and the
            // grab point stays under the finger.
            p.dragOffsetX = v.getX() - e.getRawX();
            p.dragOffsetY = v.getY() - e.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            v.setY(e.getRawY() + p.dragOffsetY);
            v.setX(e.getRawX() + p.dragOffsetX);
            AppPrefs preferences = p.preferences;
            Float rowY = e.getRawY() + p.dragOffsetY;
            SharedPreferences.Editor editor = preferences.prefs.edit();
            // apply writes asynchronously, so saving on every move does not block the main thread.
            editor.putFloat("rowY", rowY).apply();
            AppPrefs preferences1 = p.preferences;
            Float rowX = e.getRawX() + p.dragOffsetX;
            SharedPreferences.Editor editor1 = preferences1.prefs.edit();
            editor1.putFloat("rowX", rowX).apply();
            break;
        // Other actions, such as the finger lifting, are not consumed. Returning true for
        // ACTION_DOWN is what keeps the move events arriving.
        default:
            return false;
        }
        return true;
    }


}
