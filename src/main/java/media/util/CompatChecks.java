package media.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.List;

/** Compatibility utility methods. */
public class CompatChecks {

    /** Throws an {@link IllegalStateException} if not called on the main thread. */
    public static void checkMainThread() {
        // Comparing loopers also rejects threads that have no looper at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    /**
     * Throws an {@link NullPointerException} if the passed reference is null, else returns the
     * reference.
     *
     * @param reference an object reference.
     * @param errorMessage an object containing an error message.
     * @return the non-{@code null} reference that was validated.
     * @throws NullPointerException if {@code reference} is null.
     */
    public static <T> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static int requireNonNegative(int i) {
        // Zero is accepted. The exception carries no message.
        if( i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    /**
     * Returns {@code value} restricted to the range [ {@code min}, {@code max} ].
     */
    public static int clamp(int value, int min, int max) {
        // Assumes min <= max. Otherwise values below min give min and all others give max.
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Checks a permission for the current process, including its app op.
     *
     * @param context The context from which to check for permissions.
     * @param ptr The permission to check.
     * @return 0 if granted, -1 if the permission is denied, -2 if the app op is denied.
     */
    public static int hasPermission(Context context, String ptr) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int response = context.checkPermission(ptr, pid, uid);
        // -1 is PackageManager.PERMISSION_DENIED. A denied permission skips the app-op check.
        if (response == -1) {
            return -1;
        }
        String op = null;
        if (Build.VERSION.SDK_INT >= 23) {
            // Before API 23, op stays null, so a granted permission alone returns 0.
            op = AppOpsManager.permissionToOp(ptr);
        }
        if (op == null) {
            // Security checks not necessary.
            return 0;
        }
        // Without a package name, the first package sharing this uid is used. With none, the
        // result is denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // noteProxyOpNoThrow records the access as well as checking it. Only MODE_ALLOWED
            // counts as granted; any other mode gives -2.
            int mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
            response = mode == AppOpsManager.MODE_ALLOWED ? 0 : -2;
        } else {
            response = -2;
        }
        return response;
    }

    /** Conditionally sets an integer key in the given format. */
    public static void putIntIfSet(MediaFormat format, String key, int digraphs) {
        // -1 means "not set", so the format keeps its existing value or default for this key.
        if (digraphs != -1) {
            format.setInteger(key, digraphs);
        }
    }

    /** Sets the csd buffers in the given format. */
    public static void putCsdBuffers(MediaFormat format, List<byte[]> hex) {
        for (int k = 0; k < hex.size(); k++) {
            // The list index forms the key suffix, so list order decides which buffer goes under
            // which key. ByteBuffer.wrap shares the array instead of copying it.
            format.setByteBuffer("csd-" + k, ByteBuffer.wrap(hex.get(k)));
        }
    }
}
