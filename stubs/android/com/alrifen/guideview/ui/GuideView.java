// Stand-in for the guide-grid library's GuideView (not served by any registry): a grid with a date
// cell, a time header row, a channel column and program cells with column spans, filled through
// OnBindView. The library ships its cell layouts; this stand-in inflates the app's
// guide_date_cell, guide_time_cell, guide_channel_cell and guide_program_cell by name.
package com.alrifen.guideview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cell.ChannelRow;

public class GuideView extends FrameLayout {

    public interface OnBindView {
        void bindProgramCell(View view, ChannelRow channelRow, int index);

        int getColumnSpan(int row, int column);

        void bindDateCell(View view, ChannelRow channelRow);

        void bindTimeCell(View view, ChannelRow channelRow);

        int getRowCount();

        void bindChannelCell(View view, ChannelRow channelRow);

        int getColumnCount();
    }

    public static class GuideViewSwipeListener implements SwipeDetector.SwipeListener {
        public final GuideView guideView;

        public GuideViewSwipeListener(GuideView guideView) {
            this.guideView = guideView;
        }
    }

    public int rowCount;
    public int columnCount;
    public int visibleRowCount = 6;
    public int visibleColumnCount = 4;
    public int firstVisibleRow;
    public int firstVisibleColumn;
    public ChannelRow lastFocusedCell;
    public OnBindView onBindView;
    public int focusedRow = 1;
    public int focusedColumn = 1;
    private final int cellWidth;
    private final int cellHeight;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cellWidth = (int) (160 * density);
        cellHeight = (int) (56 * density);
        setOnTouchListener(new SwipeDetector(context, new GuideViewSwipeListener(this)));
    }

    public void setOnBindView(OnBindView onBindView) {
        this.onBindView = onBindView;
        refresh();
    }

    public void setFirstColumnPosition(int column) {
        firstVisibleColumn = column;
        focusedColumn = column;
    }

    public void setFirstRowPosition(int row) {
        firstVisibleRow = row;
        focusedRow = row + 1;
    }

    /** Binds the visible window of cells again from the OnBindView data. */
    public void refresh() {
        removeAllViews();
        if (onBindView == null) return;
        rowCount = onBindView.getRowCount();
        columnCount = onBindView.getColumnCount();
        if (rowCount == 0 || columnCount == 0) return;
        int firstColumn = Math.max(1, firstVisibleColumn);
        View date = add("guide_date_cell", 0, 0, 1);
        onBindView.bindDateCell(date, new ChannelRow(0, firstColumn - 1));
        for (int c = firstColumn; c < Math.min(columnCount, firstColumn + visibleColumnCount); c++) {
            onBindView.bindTimeCell(add("guide_time_cell", 0, c - firstColumn + 1, 1), new ChannelRow(0, c));
        }
        for (int r = firstVisibleRow + 1; r < Math.min(rowCount, firstVisibleRow + 1 + visibleRowCount); r++) {
            int y = r - firstVisibleRow;
            onBindView.bindChannelCell(add("guide_channel_cell", y, 0, 1), new ChannelRow(r, 0));
            int c = firstColumn;
            while (c < Math.min(columnCount, firstColumn + visibleColumnCount)) {
                int span = Math.max(1, Math.min(onBindView.getColumnSpan(r, c), firstColumn + visibleColumnCount - c));
                ChannelRow cell = new ChannelRow(r, c);
                View program = add("guide_program_cell", y, c - firstColumn + 1, span);
                program.setTag(cell);
                program.setFocusable(true);
                onBindView.bindProgramCell(program, cell, c);
                if (r == focusedRow && c <= focusedColumn && focusedColumn < c + span) {
                    program.requestFocus();
                }
                c += span;
            }
        }
    }

    private View add(String layout, int y, int x, int span) {
        int id = getResources().getIdentifier(layout, "layout", getContext().getPackageName());
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        LayoutParams params = new LayoutParams(cellWidth * span, cellHeight);
        params.leftMargin = cellWidth * x;
        params.topMargin = cellHeight * y;
        addView(view, params);
        return view;
    }

    /** Moves the focused cell with the D-pad, scrolling the window with it; Enter clicks it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (focusedRow > 1) focusedRow--;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (focusedRow < rowCount - 1) focusedRow++;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (focusedColumn > 1) focusedColumn--;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (focusedColumn < columnCount - 1) focusedColumn++;
                break;
            default:
                View focused = findFocus();
                return focused != null && focused.performClick();
        }
        if (focusedRow <= firstVisibleRow) firstVisibleRow = focusedRow - 1;
        if (focusedRow > firstVisibleRow + visibleRowCount) firstVisibleRow = focusedRow - visibleRowCount;
        if (focusedColumn < firstVisibleColumn) firstVisibleColumn = focusedColumn;
        if (focusedColumn >= firstVisibleColumn + visibleColumnCount) firstVisibleColumn = focusedColumn - visibleColumnCount + 1;
        refresh();
        return true;
    }
}
