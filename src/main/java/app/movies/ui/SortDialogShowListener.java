/*
 * Fills the sort dialog of either a MoviesActivity or a SeriesActivity with three choices when the
 * dialog appears. The constructor used decides kind, 0 for movies and 1 for series, and onShow
 * casts the stored activity back by that kind. Each branch sets the dialog window width from
 * UiUtils.dpToPx(activity, 250) with wrapped height, then empties filterContent. It then builds
 * three identically styled TextViews labelled Title, Date and Playlist and adds them in that
 * order. The first one gets focus. The branches differ only in the activity type and the click
 * listener: MoviesClickListener with 4 for movies, SeriesClickListener with 3 for series. The
 * activity's filterDialog must be assigned before the dialog is shown, or checkNotNull throws.
 */
package app.movies.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.util.UiUtils;
import com.maxottactive.app.R;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.series.SeriesActivity;
import kotlin.jvm.internal.Intrinsics;
import series.SeriesClickListener;

public final class SortDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Held as Object because it may be either activity type. It is only valid to cast it to the
     * type matching kind.
     */
    public final Object activity;
    public final int kind;

    public SortDialogShowListener(MoviesActivity activity) {
        kind = 0;
        this.activity = activity;
    }

    public SortDialogShowListener(SeriesActivity activity) {
        kind = 1;
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Only kind 0 takes the movie branch. Any other value falls to default and is treated as a
        // SeriesActivity.
        switch (kind) {
            case 0: {
                int i = 0;
                int mainIndex = MoviesActivity.INITIAL_INDEX;

                MoviesActivity activity = (MoviesActivity) this.activity;

                AlertDialog filterDialog = activity.filterDialog;
                // Throws if the activity's filterDialog field is still null when the dialog shows.
                Intrinsics.checkNotNull(filterDialog);

                //noinspection ConstantConditions
                filterDialog.getWindow().setLayout(UiUtils.dpToPx(activity, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
                // One params object is shared by all three views. MATCH_PARENT stretches each
                // choice across the dialog width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Three slots, matching the loop that stops after i == 2.
                TextView[] filterTextViews = new TextView[3];

                //noinspection ConstantConditions
                activity.filterContent.removeAllViews();

                // Runs for i = 0, 1, 2. index holds the next value and is applied only after the
                // exit check.
                while (true) {
                    int index = i + 1;

                    filterTextViews[i] = new TextView(activity);

                    // 0 is labelled Title, 1 Date, and 2 Playlist. The click listeners get no
                    // index here, so the label text is the only difference between the views.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                //noinspection ConstantConditions
                                filterTextViews[i].setText("Playlist");
                            }
                        } else {
                            //noinspection ConstantConditions
                            filterTextViews[i].setText("Date");
                        }
                    } else {
                        //noinspection ConstantConditions
                        filterTextViews[i].setText("Title");
                    }

                    //noinspection ConstantConditions
                    filterTextViews[i].setTextSize(18);

                    //noinspection ConstantConditions
                    filterTextViews[i].setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    //noinspection ConstantConditions
                    filterTextViews[i].setFocusable(true);
                    //noinspection ConstantConditions
                    filterTextViews[i].setFocusableInTouchMode(true);
                    //noinspection ConstantConditions
                    filterTextViews[i].setPadding(UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8), UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8));
                    //noinspection ConstantConditions
                    filterTextViews[i].setLayoutParams(params);
                    //noinspection ConstantConditions
                    filterTextViews[i].setGravity(Gravity.CENTER);

                    //noinspection ConstantConditions
                    filterTextViews[i].setBackground(activity.getDrawable(R.drawable.item_filter_style));

                    //noinspection ConstantConditions
                    filterTextViews[i].setOnClickListener(new MoviesClickListener(activity, 4));

                    // Adding in loop order places Title at the top and Playlist at the bottom.
                    activity.filterContent.addView(filterTextViews[i]);
                    // This runs on every pass but always targets view 0, so Title keeps focus and
                    // Date and Playlist are never focused here.
                    filterTextViews[0].requestFocus();

                    // This return is what keeps case 0 from falling into the default branch. A
                    // break instead would cast the MoviesActivity to SeriesActivity and throw
                    // ClassCastException.
                    if (i == 2) {
                        return;
                    }

                    i = index;
                }
            }

            default: {
                int i = 0;
                int mainIndex = SeriesActivity.INITIAL_INDEX;

                // Reached only when kind is not 0, that is, from the SeriesActivity constructor.
                SeriesActivity activity = (SeriesActivity) this.activity;

                AlertDialog filterDialog = activity.filterDialog;
                // Same precondition as the movie branch: the series activity's filterDialog must
                // be non-null.
                Intrinsics.checkNotNull(filterDialog);

                //noinspection ConstantConditions
                filterDialog.getWindow().setLayout(UiUtils.dpToPx(activity, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Sized three to match the loop bound, as in the movie branch.
                TextView[] filterTextViews = new TextView[3];

                //noinspection ConstantConditions
                activity.filterContent.removeAllViews();

                // Same three-pass loop. Only the listener built below differs.
                while (true) {
                    int index = i + 1;

                    filterTextViews[i] = new TextView(activity);

                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                //noinspection ConstantConditions
                                filterTextViews[i].setText("Playlist");
                            }
                        } else {
                            //noinspection ConstantConditions
                            filterTextViews[i].setText("Date");
                        }
                    } else {
                        //noinspection ConstantConditions
                        filterTextViews[i].setText("Title");
                    }

                    //noinspection ConstantConditions
                    filterTextViews[i].setTextSize(18);

                    //noinspection ConstantConditions
                    filterTextViews[i].setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    //noinspection ConstantConditions
                    filterTextViews[i].setFocusable(true);
                    //noinspection ConstantConditions
                    filterTextViews[i].setFocusableInTouchMode(true);
                    //noinspection ConstantConditions
                    filterTextViews[i].setPadding(UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8), UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8));
                    //noinspection ConstantConditions
                    filterTextViews[i].setLayoutParams(params);
                    //noinspection ConstantConditions
                    filterTextViews[i].setGravity(Gravity.CENTER);

                    //noinspection ConstantConditions
                    filterTextViews[i].setBackground(activity.getDrawable(R.drawable.item_filter_style));

                    //noinspection ConstantConditions
                    filterTextViews[i].setOnClickListener(new SeriesClickListener(activity, 3));

                    // Choices are appended in order, so the dialog lists Title, Date, Playlist
                    // from top to bottom.
                    activity.filterContent.addView(filterTextViews[i]);
                    // Focus stays on Title, the first view, on every pass.
                    filterTextViews[0].requestFocus();

                    if (i == 2) {
                        // The break leaves the loop. default is the last branch, so onShow then
                        // returns.
                        break;
                    }

                    i = index;
                }
            }
        }
    }
}
