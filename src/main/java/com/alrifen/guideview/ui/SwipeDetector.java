/*
 * Turns a press-and-release pair into paging of a GuideView grid. ACTION_DOWN stores the start
 * point, which the later ACTION_UP reads to compute the deltas. Horizontal travel is tested first
 * and returns as soon as it qualifies, so a diagonal swipe past both thresholds pages only
 * columns. Each page moves the first visible column or row by one less than the visible count,
 * clamped to the grid, and then calls refresh.
 */
package com.alrifen.guideview.ui;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener {

  // Receiver of detected swipes; expected to be a GuideView.GuideViewSwipeListener.
  public interface SwipeListener {}

  private static final String logTag = "ActivitySwipeDetector";
  /**
   * The start point is kept in fields between events, because each onTouch call sees only one
   * event.
   */
  public float downX, downY, upX;
  public SwipeListener listener;
  // Minimum travel, in pixels, for a movement to count as a swipe.
  private static final int MIN_DISTANCE = 100;

  public SwipeDetector(Context context, SwipeListener swipeListener) {
    listener = swipeListener;
  }

  @Override
  public boolean onTouch(View touchView, MotionEvent touchEvent) {
    switch (touchEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Returning true for the down event makes Android keep delivering the rest of the gesture,
        // including ACTION_UP, to this listener.
        downX = touchEvent.getX();
        downY = touchEvent.getY();
        Log.e(logTag, "Swipe was only ");
        return true;

      case MotionEvent.ACTION_UP:
        upX = touchEvent.getX();
        float upY = touchEvent.getY();

        // Start minus end, so a negative value means the finger moved right (or down for deltaY);
        // for example, down at 300 and up at 150 gives 150, a right-to-left swipe.
        float deltaX = downX - upX;
        float deltaY = downY - upY;

        // check for horizontal swipe
        if (Math.abs(deltaX) > MIN_DISTANCE) {
          // left or right
          if (deltaX < 0) {
            Log.i(logTag, "LeftToRightSwipe!");
            // Any SwipeListener that is not a GuideViewSwipeListener throws ClassCastException
            // here.
            GuideView guideView = ((GuideView.GuideViewSwipeListener) listener).guideView;
            if (guideView.firstVisibleColumn != 0) {
              // Steps back by visibleColumnCount - 1, floored at 0: with 4 visible, first 7
              // becomes 4 and first 2 becomes 0.
              guideView.firstVisibleColumn =
                  guideView.firstVisibleColumn > guideView.visibleColumnCount - 1
                      ? guideView.firstVisibleColumn - (guideView.visibleColumnCount - 1)
                      : 0;
              guideView.refresh();
            }
            return true;
          }

          if (deltaX > 0) {
            Log.i(logTag, "RightToLeftSwipe!");
            GuideView guideView = ((GuideView.GuideViewSwipeListener) listener).guideView;
            if (guideView.firstVisibleRow < guideView.rowCount) {
              // Steps forward by visibleColumnCount - 1 unless less than a full page would follow,
              // then aligns the last page to the end: with 20 columns and 4 visible, first 4
              // becomes 7, but first 14 becomes 16.
              guideView.firstVisibleColumn =
                  guideView.columnCount
                          > guideView.firstVisibleColumn
                              + guideView.visibleColumnCount
                              + (guideView.visibleColumnCount - 1)
                      ? guideView.firstVisibleColumn + (guideView.visibleColumnCount - 1)
                      : guideView.columnCount - guideView.visibleColumnCount;
              guideView.refresh();
            }
            return true;
          }

        } else {
          Log.i(
              logTag,
              "Swipe was only "
                  + Math.abs(deltaX)
                  + " long horizontally, need at least "
                  + MIN_DISTANCE);
        }

        // check for vertical swipe
        if (Math.abs(deltaY) > MIN_DISTANCE) {
          // top or bottom
          if (deltaY < 0) {
            Log.i(logTag, "onTopToBottomSwipe!");
            GuideView guideView = ((GuideView.GuideViewSwipeListener) listener).guideView;
            if (guideView.firstVisibleRow != 0) {
              // Same backward step and floor as for columns, applied to rows.
              guideView.firstVisibleRow =
                  guideView.firstVisibleRow > guideView.visibleRowCount - 1
                      ? guideView.firstVisibleRow - (guideView.visibleRowCount - 1)
                      : 0;
              guideView.refresh();
            }
            return true;
          }

          if (deltaY > 0) {
            Log.i(logTag, "onBottomToTopSwipe!");
            GuideView guideView = ((GuideView.GuideViewSwipeListener) listener).guideView;
            if (guideView.firstVisibleRow < guideView.rowCount) {
              // Same forward step and end clamp as for columns, applied to rows.
              guideView.firstVisibleRow =
                  guideView.rowCount
                          > guideView.firstVisibleRow
                              + guideView.visibleRowCount
                              + (guideView.visibleRowCount - 1)
                      ? guideView.firstVisibleRow + (guideView.visibleRowCount - 1)
                      : guideView.rowCount - guideView.visibleRowCount;
              guideView.refresh();
            }
            return true;
          }

        } else {
          Log.i(
              logTag,
              "Swipe was only "
                  + Math.abs(deltaY)
                  + " long vertically, need at least "
                  + MIN_DISTANCE);
        }

        // Neither axis moved more than MIN_DISTANCE, so the release is reported as not consumed.
        return false;
    }

    // Move and all other actions are left unconsumed.
    return false;
  }
}
