/*
 * Focus listener that forwards focus changes to an optional callback, then plays a prebuilt
 * scale-up animator set on focus gain and a scale-down set on focus loss.
 */
package app.ui.util;

import android.animation.AnimatorSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Function1<? super Boolean, Unit> listener = callback;
        AnimatorSet scaleUp = scaleUpSet;
        AnimatorSet scaleDown = scaleDownSet;
        // callback may be null; setFocusAnimation in UiUtils builds this listener with a null
        // callback.
        if (listener != null) {
            listener.invoke(hasFocus);
        }

        if (hasFocus) {
            scaleUp.start();
        } else {
            scaleDown.start();
        }

    }

    public final Function1<? super Boolean, Unit> callback;
    public final AnimatorSet scaleUpSet;
    public final AnimatorSet scaleDownSet;

    public FocusScaleListener(Function1<? super Boolean, Unit> callback, AnimatorSet scaleUpSet, AnimatorSet scaleDownSet) {
        this.callback = callback;
        this.scaleUpSet = scaleUpSet;
        this.scaleDownSet = scaleDownSet;
    }
}
