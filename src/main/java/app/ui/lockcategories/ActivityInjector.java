package app.ui.lockcategories;

import android.content.Context;

import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;

import callbacks.ActivityInjectable;

/**
 * Registered by the base activity's constructor.
 */
public class ActivityInjector implements ActivityInjectable {
    public final LockCategoriesBaseActivity activity;

    public ActivityInjector(LockCategoriesBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void inject(Context context) {
        // The flag makes injection run only once even if the callback fires again. The cast
        // requires the activity to be a LockCategoriesActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentEntryPoint) activity.generatedComponent()).injectActivity((LockCategoriesActivity) activity);
        }
    }
}
