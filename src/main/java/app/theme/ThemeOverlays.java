package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
    public final static int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public final static int[] overlayAttrs = {com.maxottactive.app.R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        // Reusing a ContextThemeWrapper that already carries this overlay stops the same overlay being
        // wrapped twice on nested inflation.
        boolean wrapped = (context instanceof ContextThemeWrapper) && (((ContextThemeWrapper) context).getThemeResId() == themeOverlayId);
        // An overlay id of 0 means the attribute is unset, so the caller's context is returned as
        // is.
        if (themeOverlayId != 0 && !wrapped) {
            // Wrap the given context with a Context that has the theme overlay.
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeOverlayId);
            // Get theme id from given attribute set and apply to themed context.
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = ta.getResourceId(0, 0);
            // Retrieve app:theme as a fallback
            int androidTheme = ta.getResourceId(1, 0);
            ta.recycle();
            // android:theme wins; the second attribute is read only when the first is absent.
            theme = theme == 0 ? androidTheme : theme;
            if (theme != 0) {
                // Forced so the view's own theme overrides the overlay's values.
                overlayContext.getTheme().applyStyle(theme, true);
            }
            return overlayContext;
        }
        return context;
    }
}
