/*
 * Applies a time zone picked in the selection dialog: it stores the name under the time_zone
 * preference, discards every cached EPG column and rebuilds the time slots.
 */
package guide;

import android.content.SharedPreferences;

import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.SelectionListener;

public class TimeZoneSelectedListener implements SelectionListener {
    public final NewGuideActivity activity;

    public TimeZoneSelectedListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    public void onSelected(String selectedTimezone, int index) {
        SharedPreferences.Editor editor = this.activity.account.preferences.edit();
        // A null name throws here, before the preference is written or any column cleared.
        Intrinsics.checkNotNull(selectedTimezone);
        // New timezone has been selected
        editor.putString("time_zone", selectedTimezone).apply();
        // We clear all cached epg elements
        this.activity.epgColumns.clear();
        this.activity.populateTimeSlots();
    }
}
