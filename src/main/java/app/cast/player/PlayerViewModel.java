package app.cast.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import model.PlayerCommand;
import model.PlayerState;

public class PlayerViewModel extends ViewModel {
    public String title = null;
    /**
     * Player states such as the route-availability values 20 and 21 are posted here.
     */
    public t_2<PlayerState> commands = new t_2<>();
    public r_2<PlayerCommand> uiState = new r_2<>();
}
