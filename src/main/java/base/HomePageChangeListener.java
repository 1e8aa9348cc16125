package base;

import androidx.viewpager.widget.ViewPager;

import com.velvenor.app.ui.home.HomeActivity;

/**
 * Keeps the home screen's tabs in step with the page the pager shows.
 */
public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used as the tab index, so pages and tabs must keep the same order.
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
