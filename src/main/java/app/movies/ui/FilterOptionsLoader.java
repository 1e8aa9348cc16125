/*
 * Builds, on a background thread, the list of option strings for one sort or filter choice and
 * hands it to the UI thread. Filter ordinals 0 to 3 read the genre, year, country or rating of
 * each stored movie in the activity's current category, while ordinals 4 to 6 take the list from
 * MoviesViewModel.sortOptions. Each value is split on commas and trimmed, and blanks and repeats
 * are dropped, keeping the order values are first seen. Ordinals 0 and 2 then sort ascending, 1
 * and 3 sort descending, and 4 to 6 keep their order. The list, the activity and the filter go to
 * a SortResultRunnable posted with runOnUiThread.
 */
package app.movies.ui;

import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.movies.MoviesViewModel;
import com.velvenor.app.utils.AppUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import tasks.SortResultRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public final class FilterOptionsLoader extends Thread {

    public final MoviesActivity activity;
    public final AppUtils.SortFilter filter;

    public FilterOptionsLoader(MoviesActivity activity, AppUtils.SortFilter filter) {
        this.activity = activity;
        this.filter = filter;
    }

    /** One stored field of each movie in the category. */
    private static List<String> fieldValues(MoviesViewModel model, String categoryId, Function<MoviesModel, String> field) {
        List<String> values = new ArrayList<>();
        for (MoviesModel movie : model.getDb().getAllMovies()) {
            // A movie is kept only when its category id equals this one, so a null movie category
            // never matches, while a null categoryId argument throws here. The field value itself
            // may be null and is added anyway; run skips nulls later.
            if (categoryId.equals(movie.getCategoryId())) values.add(field.apply(movie));
        }
        return values;
    }

    @Override
    public void run() {
        MoviesActivity activity = this.activity;
        int i = MoviesActivity.INITIAL_INDEX;
        MoviesViewModel moviesViewModel = activity.getMoviesViewModel();

        //noinspection ConstantConditions
        String categoryId = this.activity.category.getCategoryId();

        AppUtils.SortFilter filter = this.filter;

        Objects.requireNonNull(moviesViewModel);
        List<String> filterList;
        // Cases follow the declaration order of SortFilter constants, so reordering that enum
        // changes which field each choice reads. Any ordinal above 6 throws
        // NoWhenBranchMatchedException.
        switch (filter.ordinal()) {
            case 0:
                filterList = fieldValues(moviesViewModel, categoryId, MoviesModel::getGenre);
                break;
            case 1:
                filterList = fieldValues(moviesViewModel, categoryId, MoviesModel::getYear);
                break;
            case 2:
                filterList = fieldValues(moviesViewModel, categoryId, MoviesModel::getCountry);
                break;
            case 3:
                filterList = fieldValues(moviesViewModel, categoryId, MoviesModel::getRating);
                break;
            case 4:
            case 5:
            case 6:
                filterList = MoviesViewModel.sortOptions(filter);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The list sits in a Ref holder, and that holder, not the list, is what SortResultRunnable
        // receives.
        Ref.ObjectRef<ArrayList<String>> strings = new Ref.ObjectRef<>();
        strings.element = new ArrayList<>();

        for (String text : filterList) {

            if (text == null) continue;

            // Splitting without a limit keeps every piece. For example "Drama, Comedy" gives
            // "Drama" and " Comedy".
            for (String entry0 : StringsKt.split(text, new String[]{","}, false, 0)) {

                CharSequence string = entry0;
                int startIndex = 0;
                int endIndex = string.length() - 1;
                int flag = 0;

                // trims whitespace from both ends
                while (startIndex <= endIndex) {
                    // Phase 0 moves startIndex past leading chars at or below ' ', which includes
                    // control chars. Phase 1 moves endIndex back. For " Comedy " (indices 0 to 7),
                    // start stops at 1 and end at 6, which yields "Comedy". An all-blank piece
                    // leaves start past end and yields "".
                    int index = flag == 0 ? startIndex : endIndex;
                    char string0 = string.charAt(index);
                    boolean flag0 = Intrinsics.compare(string0, ' ') <= 0;

                    if (flag == 0) {
                        if (!flag0) {
                            flag = 1;
                        } else {
                            ++startIndex;
                        }
                    } else {
                        if (!flag0) {
                            break;
                        }

                        --endIndex;
                    }
                }

                String entry = string.subSequence(startIndex, endIndex + 1).toString();

                if (Intrinsics.areEqual(entry, "")) {
                    continue;
                }

                // Duplicate checks are exact and case-sensitive, so "Drama" and "drama" both
                // survive. contains is a linear scan over the list built so far.
                if (!strings.element.contains(entry)) {
                    strings.element.add(entry);
                }
            }
        }

        // Ordinals 0 and 2 sort in natural ascending order, and 1 and 3 sort in reverse. Years and
        // ratings compare as strings, so "9" sorts above "10" in the descending list.
        int i1 = this.filter.ordinal();
        if (i1 != 0) {
            if (i1 != 1) {
                if (i1 == 2) {
                    CollectionsKt.sort(strings.element);
                } else if (i1 == 3) {
                    Collections.sort(strings.element, Collections.reverseOrder());
                }
            } else {
                Collections.sort(strings.element, Collections.reverseOrder());
            }
        } else {
            CollectionsKt.sort(strings.element);
        }


        // The sorted result goes to the UI thread, since this worker thread must not touch the
        // activity's views.
        activity.runOnUiThread(new SortResultRunnable(strings, activity, filter));
    }
}
