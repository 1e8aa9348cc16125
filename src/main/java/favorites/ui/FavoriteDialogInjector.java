/*
 * Injection entry point that the Hilt component is cast to for the category dialog fragment.
 */
package favorites.ui;

public abstract interface FavoriteDialogInjector {  public void injectFavoriteCategoryDialogFragment(FavoriteCategoryDialogFragment fragment);        }
