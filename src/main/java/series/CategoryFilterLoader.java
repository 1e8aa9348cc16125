/*
 * Builds the list of choices for a filter or sort in the selected category off the main thread,
 * then hands it to a FilterResultsRunnable on the UI thread. run reads activity.selectedCategory,
 * which must be set before the thread starts. It picks raw values by the filter's ordinal and
 * splits them on commas. It then trims them, drops duplicates and empties, and sorts by ordinal.
 */
package series;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.velvenor.app.data.model.series.SeriesCategoriesModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.series.SeriesActivity;
import com.velvenor.app.ui.series.SeriesViewModel;

import com.velvenor.app.ui.movies.MoviesViewModel;
import com.velvenor.app.utils.AppUtils.SortFilter;
import tasks.FilterResultsRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import java.util.function.Function;

import kotlin.NoWhenBranchMatchedException;

public final class CategoryFilterLoader extends Thread {

    public final SeriesActivity activity;

    public final SortFilter sortFilter;

    public CategoryFilterLoader(SeriesActivity seriesActivity, SortFilter sortFilter) {
        super();
        this.activity = seriesActivity;
        this.sortFilter = sortFilter;
    }

    /** One stored field of each series in the category. */
    private static List<String> fieldValues(SeriesViewModel model, String categoryId, Function<SeriesModel, String> field) {
        List<String> values = new ArrayList<>();
        // Scans every stored series on this thread. A series with a null category id never
        // matches, and a field may add null, which run skips.
        for (SeriesModel series : model.contentDao.getAllSeries()) {
            if (categoryId.equals(series.getCategoryId())) values.add(field.apply(series));
        }
        return values;
    }

    @Override
    public void run() {
        SeriesViewModel seriesViewModel = this.activity.getSeriesViewModel();
        SeriesCategoriesModel seriesCategoriesModel = this.activity.selectedCategory;
        // Throws if no category is selected.
        Intrinsics.checkNotNull(seriesCategoriesModel);
        String categoryId = seriesCategoriesModel.getCategoryId();
        SortFilter sortFilter = this.sortFilter;
        // Throws NullPointerException if the activity has no view model.
        Objects.requireNonNull(seriesViewModel);
        Intrinsics.checkNotNullParameter(sortFilter, "filter");
        List values;
        // Ordinals 0 to 3 read genre, year, cast and rating from the category's series. Ordinals 4
        // to 6 take the fixed list from MoviesViewModel.sortOptions, and any other ordinal throws.
        switch (sortFilter.ordinal()) {
            case 0:
                values = fieldValues(seriesViewModel, categoryId, SeriesModel::getGenre);
                break;
            case 1:
                values = fieldValues(seriesViewModel, categoryId, SeriesModel::getYear);
                break;
            case 2:
                values = fieldValues(seriesViewModel, categoryId, SeriesModel::getCast);
                break;
            case 3:
                values = fieldValues(seriesViewModel, categoryId, SeriesModel::getRating);
                break;
            case 4:
            case 5:
            case 6:
                values = MoviesViewModel.sortOptions(sortFilter);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : (List<String>) values) {
            if (str != null) {
                // A value such as "Drama, Comedy" yields "Drama" and " Comedy".
                Iterator it = StringsKt.split(str, new String[]{","}, false, 0).iterator();
                while (it.hasNext()) {
                    String part = (String) it.next();
                    // Trim characters up to and including the space from both ends.
                    int end = part.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Example: "  Drama " moves start to 2 and end to 6, giving "Drama". An
                    // all-blank part ends with start past end and becomes empty.
                    while (start <= end) {
                        boolean isBlank = Intrinsics.compare(part.charAt(!startFound ? start : end), 32) <= 0;
                        if (startFound) {
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        } else if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    }
                    String trimmed = part.subSequence(start, end + 1).toString();
                    // First occurrences keep their order, and empties and repeats after trimming
                    // are dropped.
                    if (!Intrinsics.areEqual(trimmed, "") && !arrayList.contains(trimmed)) {
                        arrayList.add(trimmed);
                    }
                }
            }
        }
        // Ordinals 0 and 2 sort ascending, 1 and 3 sort descending, and 4 to 6 keep the order from
        // sortOptions. Ordering is by string, so years "2019", "2021" become "2021", "2019".
        int ordinal2 = this.sortFilter.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 == 2) {
                    CollectionsKt.sort(arrayList);
                } else if (ordinal2 == 3) {
                    Collections.sort(arrayList, Collections.reverseOrder());
                }
            } else {
                Collections.sort(arrayList, Collections.reverseOrder());
            }
        } else {
            CollectionsKt.sort(arrayList);
        }
        SeriesActivity seriesActivity = this.activity;
        FilterResultsRunnable resultsRunnable = new FilterResultsRunnable(arrayList, seriesActivity, this.sortFilter);
        // Views are touched only from the posted runnable, because this code runs on its own
        // thread.
        seriesActivity.runOnUiThread(resultsRunnable);
    }
}
