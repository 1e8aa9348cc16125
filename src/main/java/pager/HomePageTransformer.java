package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the home pages as they slide: the page in place is opaque, one a full page away is clear.
 */
public final class HomePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives alpha 1 and ±0.5 gives 0.5. Anything at or beyond ±1 stays at 0.
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
