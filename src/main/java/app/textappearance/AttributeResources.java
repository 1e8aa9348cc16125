/*
 * Reads color-state lists and drawables from styled attribute arrays, trying AppCompatResources
 * before the array's own lookup. It also offers two font-scale tests against fixed thresholds. The
 * same fallback logic appears three times, for TintTypedArray colors, TypedArray colors and
 * TypedArray drawables.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class AttributeResources {
    /**
     * Each loader resolves a nonzero resource id through AppCompatResources first. It falls back to
     * the array's own lookup when the attribute is absent, the id is 0, or the compat lookup
     * returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        // The assignment happens inside the condition, so resourceId is only read when hasValue is
        // true. A literal color with no resource id gives 0 and goes straight to the array's own
        // lookup.
        if (tintTypedArray.hasValue(i) && (resourceId = tintTypedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
            return tintTypedArray.getColorStateList(i);
        }
        return tintTypedArray.getColorStateList(i);
    }

    /**
     * This is the same resolution as resolveColorStateList, but for a plain TypedArray, which
     * TextAppearance uses for its text and shadow colors.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
            return typedArray.getColorStateList(i);
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * The drawable variant follows the same order: the compat drawable for a nonzero id, and the
     * array's drawable otherwise.
     */
    public static Drawable loadDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
            return typedArray.getDrawable(i);
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive. A fontScale of 1.3 returns true and 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        // Also inclusive. A scale of 2.0 counts as extra large, while 1.3 is only large.
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
