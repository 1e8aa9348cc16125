package app.player.support;

import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.vlcPlayer.PlayerActivity;

/**
 * Component able to inject the two player screens.
 */
public interface PlayerComponent {
    void injectPlayerExo(PlayerExo playerExo);

    void injectPlayerActivity(PlayerActivity playerActivity);
}
