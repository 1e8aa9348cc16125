/*
 * Focus listener that reports each focus change to a callback, then switches a card between a
 * focused drawable background and a plain unfocused color, and marks a text view selected exactly
 * while the card holds focus.
 */
package app.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.maxottactive.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        // Invoked unchecked and before the background changes, so callback must be non-null.
        callback.invoke(hasFocus);
        if (hasFocus) {
            card.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
        } else {
            card.setBackgroundColor(ContextCompat.getColor(context, R.color.unFocusColor));
        }
        textView.setSelected(hasFocus);
    }

    public final Function1<? super Boolean, Unit> callback;
    public final View card;
    public final Context context;
    public final TextView textView;

    public FocusBackgroundListener(Function1<? super Boolean, Unit> callback, View card, Context context, TextView textView) {
        this.callback = callback;
        this.card = card;
        this.context = context;
        this.textView = textView;
    }
}
