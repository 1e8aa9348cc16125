/*
 * Reacts to MotionLayout progress on the series screen. It puts the loaded poster into one of two
 * image views and switches the play, trailer and favourite buttons in or out of the focus order.
 * Only onTransitionChange does work; the completed, started and trigger callbacks are empty. It
 * reads the activity's posterBitmap, isMovingDown and lastKeyCode as they stand at each frame.
 * Reaching end3 at progress 1 makes the three buttons focusable and focuses play; progress 0
 * towards end3 makes them unfocusable again.
 */
package series;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.karumi.dexter.R;
import com.velvenor.app.ui.series.SeriesActivity;

public final  class SeriesTransitionListener implements MotionLayout.TransitionListener {

    public final SeriesActivity activity;
    public SeriesTransitionListener(SeriesActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // With no poster loaded, only the bitmap step below is skipped; end3 focus handling still
        // runs.

        // Progress exactly 0 or 1 means the transition rests at an endpoint, so the bitmap is set
        // once, not every frame. Moving down picks itemImage unless the last key was RIGHT;
        // otherwise itemImage only after LEFT.
        if (activity.posterBitmap != null && (progress == 0.0F || progress == 1.0F) && (
                endId == R.id.end ||
                        endId == com.maxottactive.app.R.id.end2 ||
                        endId == com.maxottactive.app.R.id.endB ||
                        endId == com.maxottactive.app.R.id.end2B
        )) {
            ((ImageView) ((activity.isMovingDown ? activity.lastKeyCode != KeyEvent.KEYCODE_DPAD_RIGHT : activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                    ? activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage)
                    : activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage2)))
                    .setImageBitmap(activity.posterBitmap);
        }
        // Both checks compare progress with exact float values, so frames in between leave focus
        // alone. Play is focused only after all three buttons are made focusable, because
        // requestFocus does nothing on a view that cannot take focus.
        if (progress == 1.0F && endId == com.maxottactive.app.R.id.end3) {
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusable(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusableInTouchMode(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusable(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusableInTouchMode(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusable(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusableInTouchMode(true);
            ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).requestFocus();
        }

        // Progress 0 with end3 as the target means the layout sits at that transition's start, so
        // the buttons leave the focus order; any other state returns here unchanged.
        if (progress != 0.0F || endId != com.maxottactive.app.R.id.end3)
            return;

        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusable(false);
        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusableInTouchMode(false);
        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusable(false);
        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusableInTouchMode(false);
        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusable(false);
        ((TextView) activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusableInTouchMode(false);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {}

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {}

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {}
}
