/*
 * Turns a search string into a LiveData database query. Variant 0 searches series, variant 1
 * searches movies, and any other value searches live channels.
 */
package search;

import androidx.arch.core.util.Function;

import com.velvenor.app.ui.search.SearchViewModel;

public final class SearchQueryFunction implements Function {
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchQueryFunction(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    String searchText = (String) obj;
                    // Wrapping the text in % turns "ab" into "%ab%", which matches ab anywhere in
                    // the name. A null string becomes "%null%".
                    return this.viewModel.dbAccess.database.observeSeriesBySearch("%" + searchText + "%");
                }
            case 1:
                {
                    String searchText = (String) obj;
                    return this.viewModel.dbAccess.database.observeMoviesBySearch("%" + searchText + "%");
                }
            default:
                {
                    String searchText = (String) obj;
                    return this.viewModel.dbAccess.database.observeChannelSearch("%" + searchText + "%");
                }
        }
    }
}
