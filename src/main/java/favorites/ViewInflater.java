/*
 * Inflates a layout through LayoutInflater, and throws a Kotlin null-check error that names
 * resultName if inflation returns null.
 */
package favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean shouldAttachToParentImmediately, String resultName) {
        View inflated = LayoutInflater.from(context).inflate(layoutId, parent, shouldAttachToParentImmediately);
        // resultName is used only as the text of that error.
        Intrinsics.checkNotNullExpressionValue(inflated, resultName);
        return inflated;
    }
}
