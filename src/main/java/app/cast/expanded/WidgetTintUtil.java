package app.cast.expanded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.cast.internal.Logger;

/**
 * Widget tint utility.
 */
public final class WidgetTintUtil {

    /**
     * Log.
     */
    public static final Logger LOG = new Logger("WidgetUtil");

    /**
     * Tints drawable.
     *
     * @param context                 context
     * @param colorResourceId         color resource identifier
     * @param drawableResourceId      drawable resource identifier
     * @param colorAttributeId        color attribute identifier
     * @param fallbackColorResourceId fallbackColor identifier
     *
     * @return        drawable tint
     */
    public static Drawable tintDrawable(Context context, int colorResourceId, int drawableResourceId, int colorAttributeId, int fallbackColorResourceId) {
        // mutate() gives this drawable its own state, so tinting does not change other users of
        // the same resource.
        Drawable drawable = context.getResources().getDrawable(drawableResourceId).mutate();
        drawable = DrawableCompat.wrap(drawable);
        // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the tint.
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        ColorStateList colorStateList;
        // A nonzero color resource wins. Otherwise the theme attribute is tried, then the fallback
        // resource.
        if (colorResourceId != 0) {
            colorStateList = ContextCompat.getColorStateList(context, colorResourceId);
        } else {
            int color = 0;

            if (colorAttributeId != 0) {
                TypedArray typedArray = context.obtainStyledAttributes(new int[] {colorAttributeId});
                // An attribute that does not resolve yields color 0.
                color = typedArray.getColor(0, 0);
                typedArray.recycle();
            } else {
                color = ContextCompat.getColor(context, fallbackColorResourceId);
            }

            // The second state's color is the base color passed through setAlphaComponent with 128.
            int opaqueColor = ColorUtils.setAlphaComponent(color, 128);
            // ColorStateList uses the first matching spec: the listed state, then its negation,
            // paired in order with color and opaqueColor.
            colorStateList = new ColorStateList(new int[][] {{16842910}, {-16842910}}, new int[] {color, opaqueColor});
        }

        drawable.setTintList(colorStateList);
        return drawable;
    }

    /**
     * Tints foreground drawable.
     *
     * @param context                 context
     * @param colorResourceId         color resource identifier
     * @param drawableResourceId      drawable resource identifier
     *
     * @return        drawable tint
     */
    public static Drawable tintDrawableForeground(Context context, int colorResourceId, int drawableResourceId) {
        // android.R.attr.colorForeground is nonzero, so the fallback 0 is never read unless
        // colorResourceId is 0.
        return tintDrawable(context, colorResourceId, drawableResourceId, android.R.attr.colorForeground, 0);
    }

}
