/*
 * A view holder for the connection-strength chip inflated from component_signal_strength. Each
 * show restarts a five-second delay, after which HideTimerRunnable is posted on the UI handler.
 */
package app.ui.signal;

import android.os.Handler;

import com.google.android.material.chip.Chip;
import com.maxottactive.app.R;

import app.mvvm.ViewHolderBase;
import app.runnables.HideTimerRunnable;

public class ConnectionChipView extends ViewHolderBase {

    ///////////////////////////////////
    ///         UI VIEWS           ///
    /////////////////////////////////
    public Chip connectionChip;




    ///////////////////////////////////
    ///        HANDLER             ///
    /////////////////////////////////

    public final Handler uiHandler = new Handler();
    /**
     * A single instance per view, so removeCallbacks in show can remove exactly the runnable
     * posted earlier.
     */
    public final Runnable hideSignalRunnable = new HideTimerRunnable(this);

    public ConnectionChipView() {
        super();
        layoutRes = R.layout.component_signal_strength;
    }

    @Override
    public void onCreateView() {
        connectionChip = (Chip) findView(R.id.connection_chip);
    }


    @Override
    public void show() {
        super.show();
        // Removing before posting means repeated shows push the deadline back instead of queuing
        // several runs. For example, shows at 0 s and 3 s leave one run at 8 s.
        uiHandler.removeCallbacks(hideSignalRunnable);
        uiHandler.postDelayed(hideSignalRunnable, 5000L);
    }
}
