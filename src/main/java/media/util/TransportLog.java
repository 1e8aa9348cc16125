package media.util;

import android.util.Log;

import androidx.lifecycle.d0_2;

import app.scheduling.i0_2;
import app.scheduling.l1_2;
import app.scheduling.x_2;
import app.scheduling.z_2;

import app.threadcontext.l_2;

public class TransportLog {

    /**
     * Returns the coroutine scope stored under the view model's job key, creating and storing a new
     * one if none is set yet.
     */
    public static final z_2 getViewModelScope(d0_2 viewModel) {
        // This key string must match the one every other reader of the scope uses, or a second
        // scope would be created.
        z_2 viewModelScope = (z_2) viewModel.a("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (viewModelScope != null) {
            return viewModelScope;
        }
        l1_2 job = new l1_2(null);
        x_2 dispatcher = i0_2.a;
        ob.f_2 context = ob.f_2.b_2.a_2.d(job, l_2.a.A0());
        return (z_2) viewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new androidx.lifecycle.d_2(context));
    }

    public static void logDebug(String driverId, String pos, Object unhandledAugmentations){
        // pos is a format string, so a literal '%' in it must be written as "%%".
        Log.d(tag(driverId), String.format(pos, unhandledAugmentations));
    }
    public static void logDebugArgs(String driverId, String pos, Object... unhandledAugmentations){
        Log.d(tag(driverId), String.format(pos, unhandledAugmentations));
    }
    public static void logError(String driverId, String pos, Throwable mouseMoveOffset){
        Log.e(tag(driverId), pos, mouseMoveOffset);
    }
    public static String tag(String string) {
        // Every log tag shares the prefix "TransportRuntime.".
        return StringConcat.concat("TransportRuntime.", string);
    }

    public static void logInfo(String driverId, String string) {
        Log.i(TransportLog.tag(driverId), string);
    }

    public static String interleave(String a, String b) {
        // Null arguments throw NullPointerException here.
        int bDiff = a.length() - b.length();
        //a must be as long as b or one character longer
        if(bDiff < 0 || bDiff > 1){
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(a.length() + b.length());
        // Characters alternate, starting with a. For example, "abc" and "xy" give "axbyc".
        for (int i = 0; i < a.length(); i++) {
            builder.append(a.charAt(i));
            if(b.length() > i) {
                builder.append(b.charAt(i));
            }
        }
        return builder.toString();
    }
}
