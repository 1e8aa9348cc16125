/*
 * Fills the series screen's filter panel with one centred, focusable white text row per value, in
 * list order, then focuses the first row. Each row gets its own FilterClickListener, built from
 * the same filter and activity. Because it adds views to filterContent, run has to execute on the
 * UI thread.
 */
package tasks;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.maxottactive.app.R;
import com.velvenor.app.ui.series.SeriesActivity;
import com.velvenor.app.utils.AppUtils;

import app.ui.util.UiUtils;
import live.adapter.FilterClickListener;

import java.util.ArrayList;

/**
 * Shows the values CategoryFilterLoader gathered as rows of the series filter dialog; clicking a
 * row applies that value of the filter.
 */
public final class FilterResultsRunnable implements Runnable {
    public final ArrayList<String> values;
    public final SeriesActivity activity;
    public final AppUtils.SortFilter filter;

    public FilterResultsRunnable(ArrayList<String> values, SeriesActivity activity, AppUtils.SortFilter filter) {
        this.values = values;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void run() {
        LinearLayout content = activity.filterContent;
        // Clears the rows of any earlier run, so running again replaces the list instead of
        // appending to it.
        content.removeAllViews();
        // One params object is shared by every row: full width, and only as tall as the text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (String value : values) {
            TextView row = new TextView(activity);
            row.setText(value);
            row.setTextSize(18);
            row.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            row.setFocusable(true);
            row.setFocusableInTouchMode(true);
            // 5 dp left and right and 8 dp top and bottom, converted to pixels for the screen's
            // density.
            row.setPadding(UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8), UiUtils.dpToPx(activity, 5), UiUtils.dpToPx(activity, 8));
            row.setLayoutParams(params);
            row.setGravity(Gravity.CENTER);
            row.setBackground(activity.getDrawable(R.drawable.item_filter_style));
            row.setOnClickListener(new FilterClickListener(filter, activity));
            content.addView(row);
        }
        // With an empty list no row exists, and focus stays where it was.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).requestFocus();
        }
    }
}
