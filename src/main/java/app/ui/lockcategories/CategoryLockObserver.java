/*
 * LiveData observer that passes each emitted value, cast to a List, to the activity's
 * showCategories.
 */
package app.ui.lockcategories;

import androidx.lifecycle.Observer;

import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;

import java.util.List;

public final class CategoryLockObserver implements Observer {

    /**
     * Chooses a branch in onChanged; both branches, for 0 and for any other value, make the same
     * call.
     */
    public final int kind;

    public final LockCategoriesActivity activity;

    public CategoryLockObserver(LockCategoriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every variant hands the received category list to the activity.
        switch (kind) {
            case 0:
                // A value that is not a List fails here with ClassCastException, while null passes
                // straight through to showCategories.
                activity.showCategories((List) obj);
                return;
            default:
                activity.showCategories((List) obj);
                return;
        }
    }
}
