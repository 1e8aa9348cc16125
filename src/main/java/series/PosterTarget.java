/*
 * Receives a loaded poster bitmap, stores it on the activity, and shows it in one of two image
 * views. A MotionLayout transition is chosen from the activity's focusState, isMovingDown and
 * lastKeyCode. In Controls focus, both images get the bitmap without animation, and onLoadCleared
 * leaves the views as they are.
 */
package series;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.maxottactive.app.R;
import com.velvenor.app.ui.series.SeriesActivity;
import com.velvenor.app.ui.series.SeriesActivity.FocusState;

public final class PosterTarget extends CustomTarget<Bitmap> {
    public final SeriesActivity activity;

    public PosterTarget(
            SeriesActivity seriesActivity) {
        this.activity = seriesActivity;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // Stored before any view work, whichever branch follows.
        this.activity.posterBitmap = bitmap;
        FocusState focusState = this.activity.focusState;
        // Controls skips to the end, where both images get the same bitmap.
        if (focusState != FocusState.Controls) {
            FocusState items = FocusState.Items;
            // When moving down, DPAD_RIGHT fills itemImage and any other key fills itemImage2; the
            // layout then jumps near the end and runs back to the start. Example: Items focus with
            // DPAD_RIGHT uses startB/endB, puts the bitmap in itemImage, sets progress to 0.99,
            // then calls transitionToStart.
            if (this.activity.isMovingDown) {
                // The right and left D-pad keys, together with the direction, pick the transition
                // and which image gets the new poster.
                if (this.activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Items focus takes the B transitions, and every other state except Controls
                    // takes the plain ones.
                    if (focusState != items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(com.karumi.dexter.R.id.start, com.karumi.dexter.R.id.end);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.startB, R.id.endB);
                    }
                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
                } else {
                    // Other keys use the second transition pair, again with B for Items focus.
                    if (focusState != items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2, R.id.end2);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2B, R.id.end2B);
                    }
                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
                }
                MotionLayout layout = (MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout);
                // Progress is set only when the layout is found.
                if (layout != null) {
                    layout.setProgress(0.99f);
                }
                ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).transitionToStart();
                return;
            }
            // When not moving down, the case above is mirrored: DPAD_LEFT fills itemImage2 and any
            // other key fills itemImage. The layout starts near the beginning and runs to the end.
            if (this.activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (focusState != items) {
                    ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(com.karumi.dexter.R.id.start, com.karumi.dexter.R.id.end);
                } else {
                    ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.startB, R.id.endB);
                }
                ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
            } else {
                if (focusState != items) {
                    ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2, R.id.end2);
                } else {
                    ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2B, R.id.end2B);
                }
                ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
            }
            MotionLayout layout = (MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout);
            if (layout != null) {
                // At 0.1 the run starts just past the start, so transitionToEnd animates from
                // there.
                layout.setProgress(0.1f);
            }
            ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).transitionToEnd();
            return;
        }
        ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
        ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
    }
}
