package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A heart beat store specialized for heart beat local storage. */
public class HeartBeatStore {

    /**
     * SimpleDateFormat is not thread-safe. It is only used inside the synchronized recordIfNewDay.
     * Days are compared as calendar dates in the default time zone, not as 24-hour spans.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");

    public final SharedPreferences prefs;

    public static HeartBeatStore instance;

    public HeartBeatStore(Context context) {
        prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }

    /**
     * Records the current time for the given key if we don't have a previously recorded time for the
     * same period. Returns whether the current time was recorded.
     */
    public synchronized boolean recordIfNewDay(String key, long currentTimeMillis) {
        // A key with no stored value always counts as a new day.
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, currentTimeMillis).apply();
            return true;
        }
        long previousTime = prefs.getLong(key, -1L);
        Date previousDate = new Date(previousTime);
        Date currentDate = new Date(currentTimeMillis);
        // Any change in the formatted day/month/year/zone string rewrites the stored time. For
        // example, 23:59 followed by 00:01 counts as a new day.
        if (!DATE_FORMAT.format(previousDate).equals(DATE_FORMAT.format(currentDate))) {
            prefs.edit().putLong(key, currentTimeMillis).apply();
            return true;
        }
        return false;
    }

}
