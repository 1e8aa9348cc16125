/*
 * Declares one method that takes a FavoriteActivity; implementers decide what it does.
 */
package favorites;

import com.velvenor.app.ui.favourites.FavoriteActivity;

public interface FavoriteActivityBinder {
    void injectFavoriteActivity(FavoriteActivity activity);
}
