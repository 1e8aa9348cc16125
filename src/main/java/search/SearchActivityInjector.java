/*
 * Component contract that fills in a SearchActivity's injected fields.
 */
package search;

import com.velvenor.app.ui.search.SearchActivity;

public interface SearchActivityInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
