/*
 * Wraps a caller's font callback so that a retrieved typeface is first applied to one TextPaint
 * through TextAppearance.applyToPaint and then passed on. A failure is passed on unchanged and
 * leaves the paint as it was.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearanceFontCallback callback;
    public final TextAppearance appearance;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback callback) {
        super();
        this.paint = textPaint;
        this.callback = callback;
        this.appearance = textAppearance;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        // The paint is updated before the caller hears of the new font, so the caller can redraw
        // with the paint already changed.
        this.appearance.applyToPaint(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
