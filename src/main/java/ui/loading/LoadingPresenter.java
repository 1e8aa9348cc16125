package ui.loading;

import android.view.KeyEvent;

import app.mvvm.PresenterViewModel;
import player.PlayerState;
import t.g_2;

public class LoadingPresenter extends PresenterViewModel<LoadingView> {

    @Override
    public boolean handleKey(int key, KeyEvent event, String fragName) {
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void bindState(PlayerState state) {
        // Only status codes 1 and 2 change visibility; any other code leaves the view as it was.
        switch (g_2.c(state.status)) {
            case 1:

                model.show();

                break;

            case 2:
                // Below 99 percent shows the indicator and above 99 hides it; exactly 99 leaves it
                // unchanged.
                if (state.percent < 99) {
                    model.show();
                } else if (state.percent > 99) {
                    model.hide();
                }

                break;

            default:
                break;

        }
    }
}
