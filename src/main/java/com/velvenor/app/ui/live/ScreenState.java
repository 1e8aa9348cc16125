package com.velvenor.app.ui.live;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveZalPlayer's overlay state. l sets the value at once, so observers see every state in turn.
 */
public class ScreenState extends MutableLiveData<String> {
    public ScreenState(String value) {
        super(value);
    }

    public void l(String value) {
        // setValue must run on the main thread, unlike postValue.
        setValue(value);
    }
}
