/*
 * Maps an input key to a content DAO query result, with the constructor's mode choosing the query.
 * Mode 0 takes a category id, launches a background refresh the first time that id is seen, and
 * returns either a filtered and sorted list or the plain category list. Modes 1 and 3 take a
 * series id string and return its seasons or its info. Mode 2 takes a page number for the view
 * model's current series. Any other mode passes an integer to getEpisode.
 */
package series;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.velvenor.app.ui.movies.MoviesViewModel;
import com.velvenor.app.ui.series.SeriesViewModel;
import com.velvenor.app.utils.AppUtils;

import app.data.dao.ContentDao;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;


public final class SeriesQueryMapper implements Function {
    /**
     * Values 0 to 3 pick the matching cases and every other value falls to the default; the
     * input's runtime type must fit the mode (String for 0, 1 and 3, Integer otherwise) or the
     * cast throws ClassCastException.
     */
    public final int mode;
    public final SeriesViewModel viewModel;

    public SeriesQueryMapper(SeriesViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // The mode selects which lookup this mapper performs on its input
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                SeriesViewModel viewModel = this.viewModel;
                String categoryId = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                // The refresh is launched on the IO dispatcher only when selectedIds.add reports
                // the id as newly added; the query below still runs on every call.
                if (viewModel.selectedIds.add(categoryId)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> CategoryRefreshTaskKt.CategoryRefreshTask(viewModel, categoryId, continuation));
                }
                ContentDao seriesRepo = viewModel.contentDao;
                boolean filterEnabled = viewModel.filterEnabled;
                SeriesViewModel.FilterParameters filterParameters = viewModel.filterParameters;
                Objects.requireNonNull(seriesRepo);
                Intrinsics.checkNotNullParameter(filterParameters, "filterP");
                LiveData data;
                // With filtering on, filterType must be non-null; its ordinal picks the DAO query,
                // and filterVal and withoutCategory are passed along.
                if (filterEnabled) {
                    AppUtils.SortFilter sortFilter = filterParameters.filterType;
                    Intrinsics.checkNotNull(sortFilter);
                    String sortOrder = filterParameters.filterVal;
                    boolean filterFlag = filterParameters.withoutCategory;
                    // Ordinals 0 to 3 hand filterVal straight to the DAO, even when it is null.
                    // Ordinals 4 to 6 require it non-null and use isFirstOption to pick one of two
                    // opposite orderings: for ordinal 4, true gives the A-to-Z list and false the
                    // Z-to-A list. An ordinal above 6 throws NoWhenBranchMatchedException.
                    switch (sortFilter.ordinal()) {
                        case 0:
                            data = seriesRepo.getSeriesByGenre(categoryId, filterFlag, sortOrder);
                            break;
                        case 1:
                            data = seriesRepo.getSeriesByYear(categoryId, filterFlag, sortOrder);
                            break;
                        case 2:
                            data = seriesRepo.getSeriesByCountry(categoryId, filterFlag, sortOrder);
                            break;
                        case 3:
                            data = seriesRepo.getSeriesByRating(categoryId, filterFlag, sortOrder);
                            break;
                        case 4:
                            Intrinsics.checkNotNull(sortOrder);
                            data = MoviesViewModel.isFirstOption(sortFilter, sortOrder) ? seriesRepo.getSeriesAToZ(categoryId) : seriesRepo.getSeriesZToA(categoryId);
                            break;
                        case 5:
                            Intrinsics.checkNotNull(sortOrder);
                            data = MoviesViewModel.isFirstOption(sortFilter, sortOrder) ? seriesRepo.getNewestSeries(categoryId) : seriesRepo.getOldestSeries(categoryId);
                            break;
                        case 6:
                            Intrinsics.checkNotNull(sortOrder);
                            data = MoviesViewModel.isFirstOption(sortFilter, sortOrder) ? seriesRepo.getLatestSeries(categoryId) : seriesRepo.getEarliestSeries(categoryId);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Category "-6" is the only id not served by a category query: its list is
                    // fetched on the calling thread and wrapped once in a new MutableLiveData.
                    data = Intrinsics.areEqual(categoryId, "-6") ? new MutableLiveData<>(seriesRepo.getSeriesForSpecialCategory()) : seriesRepo.getSeriesByCategory(categoryId);
                }
                return data;
            }
            case 1: {
                SeriesViewModel viewModel = this.viewModel;
                String seriesId = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(seriesId, "seriesId");
                ContentDao seriesEpisodesRepo = viewModel.contentDao;
                Objects.requireNonNull(seriesEpisodesRepo);
                // A non-numeric series id makes parseInt throw NumberFormatException.
                return seriesEpisodesRepo.getSeasons(Integer.parseInt(seriesId));
            }
            case 2: {
                SeriesViewModel viewModel = this.viewModel;
                int intValue = (Integer) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ContentDao seriesEpisodesRepo = viewModel.contentDao;
                String seriesId = viewModel.seriesId;
                // The input carries only the page number; the series comes from the view model's
                // seriesId, which must already be set and numeric.
                Intrinsics.checkNotNull(seriesId);
                Objects.requireNonNull(seriesEpisodesRepo);
                return seriesEpisodesRepo.observeEpisodesPage(Integer.parseInt(seriesId), intValue);
            }
            case 3: {
                SeriesViewModel viewModel = this.viewModel;
                String seriesId = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(seriesId, "seriesId");
                ContentDao seriesEpisodesRepo = viewModel.contentDao;
                Objects.requireNonNull(seriesEpisodesRepo);
                return seriesEpisodesRepo.getSeriesInfo(Integer.parseInt(seriesId));
            }
            default: {
                SeriesViewModel viewModel = this.viewModel;
                // Unboxing throws NullPointerException if the input is null.
                int intValue = (Integer) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ContentDao seriesEpisodesRepo = viewModel.contentDao;
                Integer boxedValue = intValue;
                return seriesEpisodesRepo.getEpisode(boxedValue);
            }
        }
    }
}
