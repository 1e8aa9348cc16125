/*
 * Callback contract that is handed a string key and its Bundle.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleListener {
    void dispatch(String key, Bundle bundle);
}
