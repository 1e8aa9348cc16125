/*
 * Dialog dismiss callback tagged with an integer type; RESET_PLAYER uses 0 and KEEP_PLAYER uses 1,
 * and onDismiss returns without any action for either value or any other.
 */
package app.live;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener RESET_PLAYER = new DismissListener(0);
    public static final DismissListener KEEP_PLAYER = new DismissListener(1);
    public final int type;

    public DismissListener(int type) {
        this.type = type;
    }

    @Override public final void onDismiss(DialogInterface d) {
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
