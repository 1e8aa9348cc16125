package app.mvvm;

import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import playback.PlayerState;

public abstract class PresenterViewModel<T extends ViewHolderBase> extends d0_2 {
    public T model;
    public LiveData<PlayerState> liveData;

    public PresenterViewModel() {
        new SparseArray<>();
    }

    public abstract void bindState(PlayerState state);

    @Override
    public void b() {
        LiveData<PlayerState> liveData = this.liveData;
        if (liveData != null) {
            liveData.k(new ResultObserver(this, 0));
        }
    }
    public abstract void refresh();

    public abstract boolean handleKey(int keyCode, KeyEvent event, String tag);

}
