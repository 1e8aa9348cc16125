package clicks;

import android.view.View;
import android.widget.ProgressBar;

import com.maxottactive.app.R;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;

import app.ui.lockcategories.CategoryLockObserver;

/**
 * Click on a lock-screen tab: shows progress and loads the categories of the type in the tab's tag,
 * as focusing the tab does.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final LockCategoriesActivity activity;

    public LayoutClickListener(LockCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((ProgressBar) activity._$_findCachedViewById(R.id.progress)).setVisibility(View.VISIBLE);
        // The tab's tag must be set, because it holds the category type. Each click adds a new
        // observer.
        activity.getViewModel().requestCategory(view.getTag().toString()).observe(activity, new CategoryLockObserver(activity, 1));
    }
}
