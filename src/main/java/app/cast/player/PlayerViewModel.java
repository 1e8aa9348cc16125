/*
 * Holds the player screen's title and two LiveData holders in a ViewModel, so they outlive
 * activity recreation; RouteChangeCallback writes PlayerState values into commands.
 */
package app.cast.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.PlayerCommand;
import app.model2.PlayerState;

public class PlayerViewModel extends ViewModel {
    public String title = null;
    public MutableLiveData<PlayerState> commands = new MutableLiveData<>();
    public MediatorLiveData<PlayerCommand> uiState = new MediatorLiveData<>();
}
