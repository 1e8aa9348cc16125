/*
 * Callback contract that receives a Bundle of data under a string key.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleHandler {
    void deliver(String key, Bundle data);
}
