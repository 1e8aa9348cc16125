package series;

import androidx.lifecycle.LiveData;

import com.velvenor.app.ui.series.SeriesViewModel;
import com.velvenor.app.utils.AppUtils;

import app.scheduling.i0_2;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.repository.SeriesEpisodesRepo;
import app.repository.SeriesRepo;

/**
 * One mapper type serves several lookups, chosen by mode. Each one turns an input key into a
 * database-backed LiveData.
 */
public final class SeriesQueryMapper implements n.a_2 {
    public final int mode;
    public final SeriesViewModel viewModel;

    public SeriesQueryMapper(SeriesViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // The mode selects which lookup this mapper performs on its input
    @Override
    public final Object apply(Object obj) {
        // 0 takes a category id and gives series, 1 and 3 take a series id and give seasons and
        // info, and 2 takes an Integer used with the selected series. Any other mode takes an
        // episode Integer.
        switch (this.mode) {
            case 0: {
                SeriesViewModel viewModel = this.viewModel;
                String categoryId = (String) obj;
                x1.a_2.f(viewModel, "this$0");
                x1.a_2.f(categoryId, "categoryId");
                // The refresh task starts only the first time a category id is added. Later
                // requests for it only re-query the database.
                if (viewModel.requestedCategoryIds.add(categoryId)) {
                    ub.a_2.j(d.e_2.e(viewModel), i0_2.b, 0, new CategoryRefreshTask(viewModel, categoryId, null), 2, null);
                }
                SeriesRepo seriesRepo = viewModel.seriesRepository;
                boolean filterEnabled = viewModel.filterEnabled;
                SeriesViewModel.FilterParameters filterParameters = viewModel.filterParameters;
                Objects.requireNonNull(seriesRepo);
                x1.a_2.f(filterParameters, "filterP");
                LiveData data;
                // With filtering off, the sort settings are ignored entirely.
                if (filterEnabled) {
                    AppUtils.SortFilter sortFilter = filterParameters.sortFilter;
                    x1.a_2.d(sortFilter);
                    String sortOrder = filterParameters.sortOrder;
                    boolean filterFlag = filterParameters.filterFlag;
                    // Cases follow SortFilter's declaration order, so reordering its constants
                    // changes which query runs. Unknown ordinals throw.
                    switch (sortFilter.ordinal()) {
                        case 0:
                            data = seriesRepo.db.getSortedSeries(categoryId, filterFlag, sortOrder);
                            break;
                        case 1:
                            data = seriesRepo.db.getRankedSeries(categoryId, filterFlag, sortOrder);
                            break;
                        case 2:
                            data = seriesRepo.db.getOrderedSeries(categoryId, filterFlag, sortOrder);
                            break;
                        case 3:
                            data = seriesRepo.db.getArrangedSeries(categoryId, filterFlag, sortOrder);
                            break;
                        case 4:
                            x1.a_2.d(sortOrder);
                            // Any sortOrder other than "A to Z" gives the Z to A list. sortOrder
                            // must be non-null for this filter.
                            data = dc.l_2.x(sortOrder, "A to Z", false, 2) ? seriesRepo.db.getSeriesAToZ(categoryId) : seriesRepo.db.getSeriesZToA(categoryId);
                            break;
                        case 5:
                            x1.a_2.d(sortOrder);
                            // Any value other than "Newest" falls through to the oldest-first
                            // query.
                            data = dc.l_2.x(sortOrder, "Newest", false, 2) ? seriesRepo.db.getNewestSeries(categoryId) : seriesRepo.db.getOldestSeries(categoryId);
                            break;
                        case 6:
                            x1.a_2.d(sortOrder);
                            data = dc.l_2.x(sortOrder, "Newest", false, 2) ? seriesRepo.db.getLatestSeries(categoryId) : seriesRepo.db.getEarliestSeries(categoryId);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Only the id "-6" reads getSeriesForSpecialCategory, wrapped as LiveData.
                    // Every other id queries by category.
                    data = x1.a_2.a(categoryId, "-6") ? new androidx.lifecycle.t_2<>(seriesRepo.db.getSeriesForSpecialCategory()) : seriesRepo.db.getSeriesByCategory(categoryId);
                }
                return data;
            }
            case 1: {
                SeriesViewModel viewModel = this.viewModel;
                String seriesId = (String) obj;
                x1.a_2.f(viewModel, "this$0");
                x1.a_2.f(seriesId, "seriesId");
                SeriesEpisodesRepo seriesEpisodesRepo = viewModel.episodesRepository;
                Objects.requireNonNull(seriesEpisodesRepo);
                // The id must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                return seriesEpisodesRepo.db.getSeasons(Integer.parseInt(seriesId));
            }
            case 2: {
                SeriesViewModel viewModel = this.viewModel;
                int intValue = (Integer) obj;
                x1.a_2.f(viewModel, "this$0");
                SeriesEpisodesRepo seriesEpisodesRepo = viewModel.episodesRepository;
                // This mode needs selectedSeriesId to be set before an Integer arrives, since it
                // pairs the two for getEpisodes.
                Object selectedId = viewModel.selectedSeriesId.d();
                x1.a_2.d(selectedId);
                String seriesId = (String) selectedId;
                Objects.requireNonNull(seriesEpisodesRepo);
                return seriesEpisodesRepo.db.getEpisodes(Integer.parseInt(seriesId), intValue);
            }
            case 3: {
                SeriesViewModel viewModel = this.viewModel;
                String seriesId = (String) obj;
                x1.a_2.f(viewModel, "this$0");
                x1.a_2.f(seriesId, "seriesId");
                SeriesEpisodesRepo seriesEpisodesRepo = viewModel.episodesRepository;
                Objects.requireNonNull(seriesEpisodesRepo);
                return seriesEpisodesRepo.db.getSeriesInfo(Integer.parseInt(seriesId));
            }
            // Covers every mode other than 0 to 3, including negative values.
            default: {
                SeriesViewModel viewModel = this.viewModel;
                int intValue = (Integer) obj;
                x1.a_2.f(viewModel, "this$0");
                SeriesEpisodesRepo seriesEpisodesRepo = viewModel.episodesRepository;
                Integer boxedValue = intValue;
                return seriesEpisodesRepo.db.getEpisode(boxedValue);
            }
        }
    }
}
