/*
 * Presenter that ignores keys and does nothing on refresh. It only shows or hides the loading view
 * according to the type and value of each player state it is given.
 */
package ui.loading;

import android.view.KeyEvent;

import app.mvvm.PresenterViewModel;
import app.model2.PlayerState;
import app.types.TypeCodes;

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
        switch (TypeCodes.ordinalOf(state.type)) {
            case 1:

                model.show();

                break;

            case 2:
                // Values below 99 show the view and values above 99 hide it. A value of exactly 99
                // leaves the visibility unchanged.
                if (state.floatValue < 99) {
                    model.show();
                } else if (state.floatValue > 99) {
                    model.hide();
                }

                break;

            default:
                break;

        }
    }
}
