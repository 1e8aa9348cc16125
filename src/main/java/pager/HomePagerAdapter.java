package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.settings.SettingsFragment;

import ui.lastupdates.LastUpdatesFragment;

/**
 * The home screen's five pages: 0 movies, 1 series, 2 live and 3 all as last-update pages of that
 * type, and 4 the settings page.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public int getCount() {
        // Must cover every position getItem serves: 0 to 3, then 4.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 are passed on as the page type. Any position from 4 up gets the
        // settings page.
        return position < 4 ? new LastUpdatesFragment(position) : new SettingsFragment();
    }
}
