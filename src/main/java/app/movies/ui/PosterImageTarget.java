/*
 * Glide target that receives a loaded poster bitmap, stores it as the activity's backdrop and
 * shows it through one of two image views. In the Controls state it sets the bitmap on both
 * itemImage and itemImage2 with no animation. In any other state it picks a transition pair and
 * one image view from movingDown, lastKeyCode and whether the state is Items. It puts the bitmap
 * on that view and runs the content MotionLayout. Moving down starts near the end and runs to the
 * start, and moving up starts near the beginning and runs to the end. MoviesMotionListener reads
 * the stored backdrop when that transition reaches progress 0 or 1.
 */
package app.movies.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.maxottactive.app.R;
import com.velvenor.app.ui.movies.MoviesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PosterImageTarget extends CustomTarget<Bitmap> {


    public final MoviesActivity activity;

    /**
     * Nothing is released when the load is cleared. The last bitmap stays in backdrop and in the
     * image views.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");

        MoviesActivity activity = this.activity;
        // backdrop is set before any transition starts, so MoviesMotionListener finds it non-null
        // when the animation lands.
        activity.backdrop = bitmap;

        // Only the Controls state skips the transition. Every other state runs the animated path.
        if (activity.state != MoviesActivity.Section.Controls) {


            if (activity.movingDown) {
                // Moving down with RIGHT uses the start/end pair (startB/endB in Items) and
                // itemImage. Moving down with any other key uses start2/end2 (start2B/end2B in
                // Items) and itemImage2.
                if (this.activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                    if (this.activity.state != MoviesActivity.Section.Items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(com.karumi.dexter.R.id.start, com.karumi.dexter.R.id.end);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.startB, R.id.endB);
                    }

                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
                } else {

                    if (this.activity.state != MoviesActivity.Section.Items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2, R.id.end2);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2B, R.id.end2B);
                    }

                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
                }

                MotionLayout layout = (MotionLayout) activity._$_findCachedViewById(R.id.contentLayout);
                if (layout != null) {
                    // Jumping to 0.99 and then running to the start plays the transition
                    // backwards. The listener swaps the backdrop in when progress reaches 0.
                    layout.setProgress(0.99f); //End Pos
                }
                ((MotionLayout) activity._$_findCachedViewById(R.id.contentLayout)).transitionToStart();
            } else {
                // Moving up with LEFT uses the start/end pair and itemImage2. Moving up with any
                // other key uses start2/end2 and itemImage. Items again selects the B variants.
                if (this.activity.lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                    if (this.activity.state != MoviesActivity.Section.Items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(com.karumi.dexter.R.id.start, com.karumi.dexter.R.id.end);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.startB, R.id.endB);
                    }

                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
                } else {

                    if (this.activity.state != MoviesActivity.Section.Items) {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2, R.id.end2);
                    } else {
                        ((MotionLayout) this.activity._$_findCachedViewById(R.id.contentLayout)).setTransition(R.id.start2B, R.id.end2B);
                    }

                    ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
                }

                MotionLayout layout = (MotionLayout) activity._$_findCachedViewById(R.id.contentLayout);
                if (layout != null) {
                    // Starting at 0.1 and running to the end plays the transition forwards, so the
                    // listener acts at progress 1.
                    layout.setProgress(0.1f);
                }
                ((MotionLayout) activity._$_findCachedViewById(R.id.contentLayout)).transitionToEnd();
            }
        } else {
            ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage)).setImageBitmap(bitmap);
            ((ImageView) this.activity._$_findCachedViewById(R.id.itemImage2)).setImageBitmap(bitmap);
        }
    }

    /**
     * Keeps the activity whose state, key fields and views each delivered bitmap updates.
     */
    public PosterImageTarget(MoviesActivity activity) {
        super();
        this.activity = activity;
    }
}
