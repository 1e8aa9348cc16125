/*
 * Reads the data collection default once, at construction, from a per-name SharedPreferences file,
 * and when nothing is stored there, from the app manifest meta-data, falling back to true. The
 * resolved context, preferences and publisher are kept in final fields, and the result goes into a
 * mutable public flag that other code can change later.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

public class DataCollectionSettings {
  public final Context context;
  public final SharedPreferences prefs;
  public boolean dataCollectionEnabled;
  public final Publisher callbacks;

  public DataCollectionSettings(Context context, String prefsName, Publisher callbacks) {
    // On API 24+ the preferences live in device-protected storage.
    Context deviceProtectedContext;
    // From API 24 the preferences and the package lookup go through a device-protected storage
    // context, so they can be read before the user unlocks the device; older versions use the
    // context as given.
    if (Build.VERSION.SDK_INT >= 24) {
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 24) {
        deviceProtectedContext = context.createDeviceProtectedStorageContext();
      } else {
        deviceProtectedContext = null;
      }
    } else {
      deviceProtectedContext = context;
    }

    this.context = deviceProtectedContext;

    // The file name is the fixed prefix plus prefsName, so each prefsName gets its own file; mode
    // 0 is MODE_PRIVATE.
    SharedPreferences contentResolver = deviceProtectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + prefsName, 0);
    this.prefs = contentResolver;
    this.callbacks = callbacks;

    boolean dataCollection = true;
    // A stored value always wins over the manifest, and because contains was checked first, the
    // default passed to getBoolean is never used here.
    if (contentResolver.contains("firebase_data_collection_default_enabled")) {
      dataCollection = contentResolver.getBoolean(
          "firebase_data_collection_default_enabled",
          dataCollection
      );
    } else {
      // No stored value: fall back to the manifest meta-data.
      PackageManager packageManager = deviceProtectedContext.getPackageManager();
      if (packageManager != null) {
        try {
          ApplicationInfo appInfo = packageManager.getApplicationInfo(
              deviceProtectedContext.getPackageName(),
              PackageManager.GET_META_DATA
          );
          Bundle metaData;
          if (appInfo != null) {
            metaData = appInfo.metaData;
            // If the key is missing, or the package lookup throws NameNotFoundException,
            // dataCollection stays true.
            if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
              dataCollection = appInfo.metaData.getBoolean(
                  "firebase_data_collection_default_enabled"
              );
            }
          }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
      }
    }

    this.dataCollectionEnabled = dataCollection;
  }

}
