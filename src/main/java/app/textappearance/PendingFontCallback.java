/*
 * Applies an asynchronously loaded typeface to a FontApplier's helper, or the fallback typeface
 * given at construction if loading fails. Once cancelled, it ignores every later result. The
 * holder must be a FontApplier, because every access casts it. A refresh on the helper happens
 * only when its typeface actually changes.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;
import collapsing.FontApplier;

public final class PendingFontCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final FontHolder holder;
    public final Typeface typeface;

    /**
     * This is a marker type only. The code reaches the helper by casting to FontApplier.
     */
    public interface FontHolder {
    }

    public PendingFontCallback(FontHolder fontHolder, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.holder = fontHolder;
    }

    public final void applyFont(Typeface typeface) {
        if (this.cancelled) {
            return;
        }
        // Whatever callback the helper currently holds is marked cancelled. If that is this
        // callback, it applies its font once and ignores further results.
        PendingFontCallback fontCallback = ((FontApplier) this.holder).helper.fontCallback;
        if (fontCallback != null) {
            fontCallback.cancelled = true;
        }
        boolean changed = true;
        // This is a reference comparison. Delivering the same Typeface instance the helper already
        // has changes nothing and skips the refresh.
        if (((FontApplier) this.holder).helper.typeface != typeface) {
            ((FontApplier) this.holder).helper.typeface = typeface;
        } else {
            changed = false;
        }
        if (changed) {
            ((FontApplier) this.holder).helper.refresh();
        }
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        // A failed load falls back to the typeface supplied at construction, so the helper still
        // ends up with a usable font.
        applyFont(this.typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        applyFont(typeface);
    }
}
