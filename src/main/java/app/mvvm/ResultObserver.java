/*
 * LiveData observer that forwards each emitted value to its presenter's bindState. Every type
 * value takes the same branch, and a value that is not a PlayerState throws ClassCastException.
 */
package app.mvvm;

import androidx.lifecycle.Observer;

import app.model2.PlayerState;

public final class ResultObserver implements Observer {
    public final int type;
    public final PresenterViewModel owner;

    public ResultObserver(PresenterViewModel presenterViewModel, int type) {
        this.type = type;
        this.owner = presenterViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            default:
                this.owner.bindState((PlayerState) obj);
                return;
        }
    }
}
