/*
 * Reads a text appearance style into fields: size, text and shadow colors, style, font family,
 * font resource and optional letter spacing. It then applies them to a TextPaint. ensureTypeface
 * gives a typeface at once, either from the family name or from a generic family. fetchFont loads
 * a font resource through ResourcesCompat and records the outcome in fontLoaded, so later calls
 * answer immediately with the stored typeface. updateDrawState applies the current typeface first
 * and then starts the fetch, whose PaintFontCallback reapplies the font to the paint when it
 * arrives.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearance {
    /**
     * This is the only mutable size field. applyToPaint reads it on each call, so changes take
     * effect at the next paint update.
     */
    public float textSize;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public Typeface typeface;
    public final int textStyle;
    public final int fontFamily;
    public final int fontResId;
    public final String familyName;
    /**
     * Becomes true after any result, whether success, failure or no resource to load. From then on
     * fetchFont always answers synchronously and never retries.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        // The numeric arguments are positions in R.styleable.TextAppearance. The array must be
        // recycled before the second obtain below.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = AttributeResources.loadColorStateList(context, obtainStyledAttributes, 3);
        AttributeResources.loadColorStateList(context, obtainStyledAttributes, 4);
        AttributeResources.loadColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // The default 1 makes ensureTypeface fall back to sans-serif when no family is set.
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // app:fontFamily wins over android:fontFamily (10) when both are set. The chosen index supplies both the font
        // resource id and the family name string.
        int fontIndex = obtainStyledAttributes.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : 10;
        // If the chosen attribute holds a plain family name rather than a font resource, the id is
        // 0 and fetchFont skips async loading entirely.
        this.fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.familyName = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AttributeResources.loadColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        // Recorded separately so that applyToPaint only overrides letter spacing when the style
        // sets it, rather than forcing a 0.0 default.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        // Guarantees the callback receives a non-null typeface even when there is no resource to
        // load.
        ensureTypeface();
        int fontId = this.fontResId;
        if (fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // A true second argument marks a synchronous answer from stored state. The async path
            // below passes false.
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontRequestCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    // The loaded family is recreated with the style's textStyle, so, for example,
                    // an italic style still applies to a downloaded font.
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            // A restricted context cannot load fonts, so it gets a failure posted through
            // callbackFailAsync instead of a request.
            if (!context.isRestricted()) {
                ResourcesCompat.getFont(context, fontId, new TypedValue(), 0, fontRequestCallback);
            } else {
                fontRequestCallback.callbackFailAsync(-4, null);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        ensureTypeface();
        // Applying the fallback typeface first lets text draw right away. The fetch may later
        // replace it through PaintFontCallback.
        applyToPaint(textPaint, this.typeface);
        fetchFont(context, new PaintFontCallback(this, textPaint, callback));
        ColorStateList colorStateList = this.textColor;
        // Colors are resolved against the paint's drawableState, so pressed or focused states pick
        // their own entries. With no textColor, a fixed color value is used.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColors = this.shadowColor;
        int shadowColorValue;
        if (shadowColors != null) {
            shadowColorValue = shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor());
        } else {
            shadowColorValue = 0;
        }
        // With no shadow color, color 0 is passed, but radius and offsets still come from the
        // style.
        textPaint.setShadowLayer(radius, dx, dy, shadowColorValue);
    }

    public final void ensureTypeface() {
        Typeface typeface = this.typeface;
        // A family name takes priority. Typeface.create(name, style) builds a typeface from it
        // before the generic family is considered.
        if (typeface == null) {
            String str = this.familyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        Typeface typeface2 = this.typeface;
        if (typeface2 == null) {
            // Mapping: 1 gives sans-serif, 2 serif, 3 monospace, and anything else DEFAULT. For
            // example, fontFamily 2 with textStyle 1 gives a bold serif.
            int family = this.fontFamily;
            if (family == 1) {
                typeface2 = Typeface.SANS_SERIF;
            } else if (family == 2) {
                typeface2 = Typeface.SERIF;
            } else if (family != 3) {
                typeface2 = Typeface.DEFAULT;
            } else {
                typeface2 = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(typeface2, this.textStyle);
        }
    }

    public void applyToPaint(TextPaint textPaint, Typeface typeface) {
        float skew = 0.0f;
        textPaint.setTypeface(typeface);
        // style bits requested but not provided by the typeface itself
        int missingStyle = (~typeface.getStyle()) & this.textStyle;
        boolean skewed = true;
        // Only style bits the typeface lacks are faked. For a BOLD typeface (style 1) with
        // textStyle 3: ~1 & 3 = 2. That gives no fake bold but a skew of -0.25 for italic.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        if ((missingStyle & 2) == 0) {
            skewed = false;
        }
        if (skewed) {
            skew = -0.25f;
        }
        textPaint.setTextSkewX(skew);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
