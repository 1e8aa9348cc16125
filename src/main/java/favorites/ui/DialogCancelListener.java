/*
 * Click handler that cancels the dialog it was built with. Every kind leads to the same cancel
 * call. Kinds 0, 1 and 2 first throw if the dialog is null. Kind 3 and any other value call cancel
 * directly, so a null dialog there fails with a NullPointerException instead.
 */
package favorites.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import com.velvenor.app.ui.newSettings.SettingsDialog;

import app.settings.SettingsFragment;

public final class DialogCancelListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick. The constructor stores it unchecked, so values above 3
     * fall to the default branch.
     */
    public final int kind;
    public final DialogInterface dialog;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                DialogInterface dialog1 = this.dialog;
                int i = FavoriteCategoryDialogFragment.NO_PARAM;
                Intrinsics.checkNotNullParameter((Object) dialog1, "$dialog1");
                // Cancelling, unlike dismissing, also fires the dialog's cancel listener if one is
                // set.
                dialog1.cancel();
            }
            break;
            case 1: {
                DialogInterface dialog1 = this.dialog;
                int i = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog1, "$dialog1");
                dialog1.cancel();
            }
            break;
            case 2: {
                DialogInterface dialog1 = this.dialog;
                int i = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog1, "$dialog1");
                dialog1.cancel();
            }
            break;
            case 3: {
                DialogInterface dialog1 = this.dialog;
                int i = SettingsDialog.INITIAL_STATE;
                dialog1.cancel();
            }
            break;
            default: {
                DialogInterface dialog1 = this.dialog;
                int i = SettingsDialog.INITIAL_STATE;
                dialog1.cancel();
            }
        }
    }

    public DialogCancelListener(DialogInterface dialog1, int kind1) {
        super();
        this.kind = kind1;
        // Every branch stores the same dialog, so the kind only matters in onClick.
        switch (kind1) {
            case 1:
                this.dialog = dialog1;
                break;
            case 2:
                this.dialog = dialog1;
                break;
            case 3:
                this.dialog = dialog1;
                break;
            default:
                this.dialog = dialog1;
                break;
        }
    }
}
