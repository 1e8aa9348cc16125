/*
 * Filters the selection dialog's list as the user types. Each text change is passed to the
 * adapter's Filter.
 */
package guide;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the selection dialog's list by the text typed in its search box.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SelectionDialog owner;
    public final SelectionDialog.ItemsAdapter adapter;

    public SearchTextWatcher(SelectionDialog owner, SelectionDialog.ItemsAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including an empty box. Filter does its work off the UI
        // thread and publishes results later, so a fast typist can trigger several filter passes
        // in a row.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
