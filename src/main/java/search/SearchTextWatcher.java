/*
 * Forwards each edit of the search box to the view model query that matches the screen's "type"
 * extra, which starts the matching database search. The other two watcher callbacks do nothing.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String mediaType = this.activity.getIntent().getStringExtra("type");
        // With no type extra, or a value other than live, series or movie, typing starts no
        // search.
        if (mediaType == null) return;
        switch (mediaType) {
            case "live":
                SearchViewModel vm = this.activity.getViewModel();
                // For live search, the full channel list is read again on every edit, before the
                // query is set.
                vm.channels = vm.db.getAllChannels();
                this.activity.getViewModel().getChannelsQuery().setValue(String.valueOf(editable));
                break;
            case "series":
                this.activity.getViewModel().getSeriesQuery().setValue(String.valueOf(editable));
                break;
            case "movie":
                this.activity.getViewModel().getMoviesQuery().setValue(String.valueOf(editable));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
