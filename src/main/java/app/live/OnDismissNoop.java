/*
 * Dismiss listener that ignores dismissal, shared through the single INSTANCE so no new instances
 * need be created.
 */
package app.live;

import android.content.DialogInterface;

public final class OnDismissNoop implements DialogInterface.OnDismissListener {
    public static final OnDismissNoop INSTANCE = new OnDismissNoop();
    @Override public final void onDismiss(DialogInterface dialog) {
        // no-op
    }

}
