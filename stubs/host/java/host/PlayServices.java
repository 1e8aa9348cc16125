// Stand-in for the Google Play services (and the Play Store beside it) of a phone that has them, as
// its package manager knows them: the two packages, signed with Google's certificate (the copy that
// play-services-basement checks signatures against), at the library's version and enabled. That is
// what GoogleApiAvailability.isGooglePlayServicesAvailable reads.
package host;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

public final class PlayServices {
  private PlayServices() {
  }

  /**
   * Only package entries are made; unlike on a real phone, no Play services code runs behind them.
   */
  public static void install(Context context) throws Exception {
    // The library keeps Google's certificates in a class of its own that has no public member.
    Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
    certificates.setAccessible(true);
    Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
    bytes.setAccessible(true);
    Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
    for (String name : new String[] {GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
      info.signatures = new Signature[] {google};
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = name;
      info.applicationInfo.enabled = true;
      shadowOf(context.getPackageManager()).installPackage(info);
    }
  }
}
