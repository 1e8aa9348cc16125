/*
 * Handles a click in the track selection dialog, with the behaviour picked by mode. Mode 0 only
 * dismisses the dialog. Any other mode first reports the click to the dialog's selectionListener
 * and then dismisses the dialog.
 */
package app.player.support;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.velvenor.app.ui.player.TrackSelectionDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;

    public final TrackSelectionDialog owner;

    public DismissClickListener(TrackSelectionDialog owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch(mode)
        {
            case 0:
                DialogFragment dialogFragment = owner;
                int defaultValue = TrackSelectionDialog.DEFAULT_VALUE;
                dialogFragment.dismiss();
                break;
            default:
                TrackSelectionDialog trackDialog = owner;
                DialogInterface.OnClickListener onClickListener = trackDialog.selectionListener;
                // -1 is DialogInterface.BUTTON_POSITIVE, so the listener sees a positive-button
                // press. selectionListener must be set, or this call throws.
                onClickListener.onClick(trackDialog.getDialog(), -1);
                trackDialog.dismiss();
        }
    }

}
