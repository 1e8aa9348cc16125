/*
 * Reacts to MotionLayout progress, using the backdrop bitmap, movement direction and last key code
 * held by the MoviesActivity it was built with. Only onTransitionChange does anything, and only
 * while the activity's backdrop is non-null. When the end, end2, endB or end2B transition sits
 * exactly at progress 0 or 1, it copies the backdrop into one of the two item image views. On the
 * end3 transition it makes the play, trailer and favorite buttons focusable at progress 1 and
 * focuses play, then removes their focusability at progress 0.
 */
package app.movies.ui;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.karumi.dexter.R;
import com.velvenor.app.ui.movies.MoviesActivity;

public final class MoviesMotionListener implements MotionLayout.TransitionListener {
    public final MoviesActivity activity;

    /**
     * Completion, start and trigger events are ignored. All work is keyed off progress values in
     * onTransitionChange.
     */
    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
        if (this.activity.backdrop != null) {
            boolean z = false;
            // Exact float comparison: only progress reported as exactly 0.0 or 1.0 passes, and
            // every in-between frame is ignored.
            boolean z2 = f == 0.0f;
            if (f == 1.0f) {
                z = true;
            }
            if ((z2 || z) && (i2 == R.id.end || i2 == com.maxottactive.app.R.id.end2 || i2 == com.maxottactive.app.R.id.endB || i2 == com.maxottactive.app.R.id.end2B)) {
                // The choice of view mirrors the one made in PosterImageTarget.
                ImageView imageView = this.activity.movingDown ? this.activity.lastKeyCode != KeyEvent.KEYCODE_DPAD_RIGHT ? (ImageView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage) : (ImageView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage2) : this.activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT ? (ImageView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage) : (ImageView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.itemImage2);
                // View chosen: moving down with last key not RIGHT gives itemImage, moving down
                // with RIGHT gives itemImage2, moving up with LEFT gives itemImage, and moving up
                // otherwise gives itemImage2.
                imageView.setImageBitmap(this.activity.backdrop);
            }

            boolean z4 = f == 1.0f;
            // The buttons are made focusable before requestFocus, because a view that cannot take
            // focus ignores the request.
            if (z4 && i2 == com.maxottactive.app.R.id.end3) {
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusable(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusableInTouchMode(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusable(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusableInTouchMode(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusable(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusableInTouchMode(true);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).requestFocus();
            }

            boolean z5 = f == 0.0f;
            // At progress 0 of end3 the three buttons lose focusability, so D-pad focus cannot
            // reach them until end3 reaches progress 1 again.
            if (z5 && i2 == com.maxottactive.app.R.id.end3) {
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusable(false);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.playBtn)).setFocusableInTouchMode(false);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusable(false);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.trailerBtn)).setFocusableInTouchMode(false);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusable(false);
                ((TextView) this.activity._$_findCachedViewById(com.maxottactive.app.R.id.addToFavorite)).setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean z, float f) {
    }

    /**
     * Keeps the activity whose fields and cached views every callback reads.
     */
    public MoviesMotionListener(MoviesActivity moviesActivity) {
        this.activity = moviesActivity;
    }
}
