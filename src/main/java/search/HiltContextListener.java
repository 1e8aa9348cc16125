/*
 * Injects the search activity's dependencies once, when its context first becomes available. The
 * injected flag stops any later callback from injecting a second time.
 */
package search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.search.SearchActivity;

public class HiltContextListener implements OnContextAvailableListener {
    public final HiltSearchActivity activity;

    public HiltContextListener(HiltSearchActivity hiltSearchActivity) {
        this.activity = hiltSearchActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltSearchActivity hiltSearchActivity = this.activity;
        if (hiltSearchActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early. The cast
        // requires the activity to be a SearchActivity.
        hiltSearchActivity.injected = true;
        ((SearchActivityInjector) hiltSearchActivity.generatedComponent()).injectSearchActivity((SearchActivity) hiltSearchActivity);
    }
}
