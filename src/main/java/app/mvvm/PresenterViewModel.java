/*
 * Abstract ViewModel that owns a view holder model and an optional PlayerState LiveData.
 * Subclasses render states in bindState, reload in refresh, and handle key presses with a tag in
 * handleKey.
 */
package app.mvvm;

import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model2.PlayerState;

public abstract class PresenterViewModel<T extends ViewHolderBase> extends ViewModel {
    public T model;
    public LiveData<PlayerState> liveData;

    public PresenterViewModel() {
        new SparseArray<>();
    }

    public abstract void bindState(PlayerState state);

    @Override
    public void onCleared() {
        // When liveData is set, onCleared passes a ResultObserver for this presenter to
        // removeObserver; without liveData nothing happens.
        LiveData<PlayerState> liveData = this.liveData;
        if (liveData != null) {
            liveData.removeObserver(new ResultObserver(this, 0));
        }
    }
    public abstract void refresh();

    public abstract boolean handleKey(int keyCode, KeyEvent event, String tag);

}
