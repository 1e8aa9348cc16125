/*
 * Injection entry point that PlayerExoInjector casts the Hilt component to.
 */
package app.player.support;

import com.velvenor.app.ui.player.PlayerExo;

public interface PlayerComponent {
    void injectPlayerExo(PlayerExo playerExo);
}
