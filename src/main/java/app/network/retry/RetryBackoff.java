/*
 * Gates outgoing requests on the codes of earlier responses: onResponse records each code, and
 * canRequest says whether a request may go now. Codes 2xx, 401 and 404 clear the failure count.
 * Any other code raises the count and moves nextAllowedTime ahead, so canRequest stays false until
 * the clock passes that time. Both methods lock the instance, so the count and the time are read
 * and written together.
 */
package app.network.retry;

import java.util.concurrent.TimeUnit;

import com.google.firebase.installations.Utils;

public class RetryBackoff {
    public static final long LONG_DELAY_MS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_DELAY_MS = TimeUnit.MINUTES.toMillis(30L);
    public final Utils clock = Utils.getInstance();
    public int failureCount;
    public long nextAllowedTime;

    public synchronized boolean canRequest() {
        boolean allowed;
        if (this.failureCount != 0) {
            if (this.clock.currentTimeInMillis() <= this.nextAllowedTime) {
                allowed = false;
                return allowed;
            }
        }
        allowed = true;
        return allowed;
    }

    public synchronized void onResponse(int responseCode) {
        boolean success = true;
        if ((responseCode < 200 || responseCode >= 300) && responseCode != 401 && responseCode != 404) {
            success = false;
        }
        if (success) {
            synchronized (this) {
                this.failureCount = 0;
            }
            return;
        }
        this.failureCount++;
        long delay;
        synchronized (this) {
            // Only rate limiting and server errors get an exponential backoff; everything else waits a full day
            if (!(responseCode == 429 || (responseCode >= 500 && responseCode < 600))) {
                delay = LONG_DELAY_MS;
            } else {
                // Example: the third failure waits 2^3 = 8 ms plus 0–999 ms of random jitter. The
                // 30-minute cap of 1,800,000 ms first applies at the 21st failure, since 2^21 =
                // 2,097,152.
                delay = (long) Math.min(Math.pow(2.0d, (double) this.failureCount) + ((long) (Math.random() * 1000.0d)), (double) MAX_DELAY_MS);
            }
        }
        this.nextAllowedTime = delay + this.clock.currentTimeInMillis();
    }
}
