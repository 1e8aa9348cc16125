/*
 * Single-method entry point that the injector casts the activity's generated component to, so it
 * can inject a LockCategoriesActivity.
 */
package app.ui.lockcategories;

import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;

public interface ActivityComponentEntryPoint {
    void injectLockCategoriesActivity(LockCategoriesActivity activity);
}
