package media.util;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public class TransportLog {

    /**
     * Returns the coroutine scope stored under the view model's job key, creating and storing a new
     * one if none is set yet.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The scope is kept under the view model's job key, so every reader shares one scope.
        return ViewModelKt.getViewModelScope(viewModel);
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
        return Intrinsics.stringPlus("TransportRuntime.", string);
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
