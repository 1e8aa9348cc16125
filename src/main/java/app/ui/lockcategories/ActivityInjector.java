/*
 * Listener that the base activity's constructor registers; it performs member injection once the
 * activity's context becomes available.
 */
package app.ui.lockcategories;

import android.content.Context;

import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {
    public final LockCategoriesBaseActivity activity;

    public ActivityInjector(LockCategoriesBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The shared injected flag limits injection to one run even if the listener fires again.
        // The casts throw ClassCastException unless the activity is a LockCategoriesActivity and
        // the component implements the entry point.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentEntryPoint) activity.generatedComponent()).injectLockCategoriesActivity((LockCategoriesActivity) activity);
        }
    }
}
