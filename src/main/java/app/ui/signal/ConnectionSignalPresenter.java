/*
 * Reacts only to player states whose type ordinal is 17. For those states it writes the state's
 * tag text onto the connection chip and picks an icon and text colour from the signal quality
 * ordinal, with levels 0 to 3 shown as poor through excellent. Any other quality ordinal shows a
 * loading placeholder and hides the chip. The four known levels show the chip, which restarts its
 * hide timer. refresh does nothing, and handleKey returns false for every key.
 */
package app.ui.signal;

import android.view.KeyEvent;

import com.google.android.material.chip.Chip;
import com.maxottactive.app.R;

import app.mvvm.PresenterViewModel;
import androidx.core.content.ContextCompat;

import app.model2.PlayerState;
import app.types.TypeCodes;
import signal.SignalQuality;

public class ConnectionSignalPresenter extends PresenterViewModel<ConnectionChipView> {
    @Override
    public void refresh() {
    }

    @Override
    public void bindState(PlayerState newState) {
        if (TypeCodes.ordinalOf(newState.type) == 17) {
            ConnectionChipView view = model;
            SignalQuality strength = newState.payload;
            String msg = newState.tagValue;

            // The text is set before the switch. The default branch then replaces it with the
            // loading placeholder.
            view.connectionChip.setText(msg);
            android.util.Log.i("ConnectionI", msg);

            Chip chip = view.connectionChip;

            // The mapping is by ordinal, so reordering the SignalQuality constants changes which
            // icon and colour each level gets.
            switch (strength.ordinal()) {
                case 0:
                    chip.setChipIconResource(R.drawable.ic_signal_poor);
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.network_poor_color));
                    break;
                case 1:
                    chip.setChipIconResource(R.drawable.ic_signal_moderate);
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.network_moderate_color));
                    break;
                case 2:
                    chip.setChipIconResource(R.drawable.ic_signal_good);
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.network_good_color));
                    break;
                case 3:
                    chip.setChipIconResource(R.drawable.ic_signal_excellent);
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.network_excellent_color));
                    break;
                default:
                    chip.setChipIconResource(R.drawable.ic_signal_defalt);
                    chip.setText("loading ...");
                    chip.setTextColor(ContextCompat.getColor(chip.getContext(), R.color.network_unknown_color));
                    view.hide();
                    // Returning here skips view.show, so the chip stays hidden and no hide timer
                    // is started.
                    return;
            }

            // Calling show also restarts the chip's five-second hide delay.
            view.show();

        }
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent, String state) {
        return false;
    }
}
