/*
 * Builds a one-line tooltip. Builder collects the anchor, text, colours and gravity; build() hands
 * the builder to the constructor, which wraps a TextView in a PopupWindow sized to its content;
 * show() then drops that window below the anchor.
 */
package app.tooltip;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text tooltip shown beside an anchor view.
 */
public class PopupController {
    public final View anchor;
    public final PopupWindow popupWindow;
    public final int gravity;

    public PopupController(Builder builder) {
        this.anchor = builder.anchor;
        this.gravity = builder.gravity;
        // The text view takes the anchor's context, so the anchor must be non-null when build()
        // runs.
        TextView textView = new TextView(anchor.getContext());
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setBackgroundColor(builder.backgroundColor);
        // These values are in pixels, not density-independent units, so the margins look smaller
        // on denser screens.
        textView.setPadding(12, 6, 12, 6);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        // Gravity.BOTTOM (the builder's default) places the tooltip under the anchor.
        popupWindow.showAsDropDown(anchor);
    }

    public static class Builder {
        public final View anchor;
        public String text;
        /**
         * Colours left unset stay 0, which as an ARGB value is fully transparent, so text and
         * background are invisible until given.
         */
        public int backgroundColor;
        public int textColor;
        public int gravity = Gravity.BOTTOM;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public PopupController build() {
            return new PopupController(this);
        }
    }
}
