/*
 * Static UI helpers for activities and views: toasts, focus effects on cards, duration and density
 * conversions, full-screen setup, and decoding of server responses. parseObject and parseList
 * share one path: decrypt the response, read it as UTF-8 text, Base64-decode that, then parse the
 * JSON with Moshi. Both print and swallow any exception, returning null or an empty list. Only
 * parseList registers skipPastFactory.
 */
package app.ui.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import codec.Base64Utils;

import com.maxottactive.app.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class UiUtils {
    // Factory that hands each type on to the next registered factory.
    public static JsonAdapter.Factory skipPastFactory;

    public static final void showToast(Context context, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Duration 0 is Toast.LENGTH_SHORT; only message is null-checked here, not context.
        Toast.makeText(context, (CharSequence) message, 0).show();
    }

    public static final void showSnackbar(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Shows a Toast built by the toast library rather than a Snackbar; the 1 and 3 arguments
        // are passed through as given.
        Toast toast = TastyToast.makeText(context, message, 1, 3);
        toast.show();
    }

    public static final void setFocusBackground(Context context, View card, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(card, "card");
        // card must contain a view with id itemName that is a TextView; otherwise the null check
        // or the cast below throws.
        View itemName = card.findViewById(R.id.itemName);
        Intrinsics.checkNotNullExpressionValue(itemName, "card.findViewById(R.id.itemName)");
        TextView textView = (TextView) itemName;
        card.setOnFocusChangeListener((View.OnFocusChangeListener) (new FocusBackgroundListener(callback, card, context, textView)));
    }

    @SuppressLint("DefaultLocale")
    public static final String formatDuration(Context context, long milliseconds) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Each unit is its total minus what the larger unit already covers. Example: 3,725,000 ms
        // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, formatted as 01:02:05;
        // hours above 99 print with more digits.
        long hoursLong = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minutesLong = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds));
        long secondsLong = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
        Object[] args = new Object[]{hoursLong, minutesLong, secondsLong};
        return String.format("%02d:%02d:%02d", args);
    }

    public static final int getDeviceType(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        boolean isTouchScreen = context.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
        int deviceType = context.getResources().getInteger(R.integer.device_type);
        // Devices without a touchscreen always get 2; the rest get the device_type integer
        // resource.
        return !isTouchScreen ? 2 : deviceType;
    }

    public static void setFocusAnimation(Context context, View card, Function1<? super Boolean, Unit> callback, int padding) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(card, "card");

        // Both sets run their three animators together for 200 ms: gaining focus raises elevation
        // to 20 and scale to 1.2, losing it returns them to 0 and 1.0. Each animator gets only an
        // end value, so it starts from the view's current value.
        long duration = 200L;
        float targetElevation = 20.0F;
        float targetScale = 1.2F;
        ObjectAnimator elevationUp = ObjectAnimator.ofFloat(card, "elevation", (float[]) (new float[]{targetElevation}));
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(card, "scaleX", (float[]) (new float[]{targetScale}));
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(card, "scaleY", (float[]) (new float[]{targetScale}));
        elevationUp.setDuration(duration);
        scaleXUp.setDuration(duration);
        scaleYUp.setDuration(duration);

        ObjectAnimator elevationDown = ObjectAnimator.ofFloat(card, "elevation", (float[]) (new float[]{0.0F}));
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(card, "scaleX", (float[]) (new float[]{1.0F}));
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(card, "scaleY", (float[]) (new float[]{1.0F}));
        elevationDown.setDuration(duration);
        scaleXDown.setDuration(duration);
        scaleYDown.setDuration(duration);
        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.play(elevationUp).with(scaleXUp).with(scaleYUp);
        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.play(elevationDown).with(scaleXDown).with(scaleYDown);

        // The listener holds both prebuilt sets, so focus changes only start existing animators.
        card.setOnFocusChangeListener((View.OnFocusChangeListener) (new FocusScaleListener(null, scaleUpSet, scaleDownSet)));
    }

    /** Immersive sticky full screen, as the screens' DEFAULT_FLAGS: the system bars stay hidden. */
    public static void setupActivity(android.app.Activity activity) {
        // The flags are OR-ed into one mask that replaces the decor view's current visibility; the
        // LAYOUT_ flags lay content out as if the navigation bar were hidden, with stable insets,
        // so it does not jump when the bars show.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static final int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (int) (dp * scale + 0.5F);
    }

    public static final <T> T parseObject(String response, Class<T> classType) {
        Intrinsics.checkNotNullParameter(response, "response");
        Object gson = null;

        try {
            // A null result from decrypt fails the next check; that exception, like any other in
            // this block, is caught and the method returns null.
            byte[] decrypted = new Decrypter().decrypt(response);
            Intrinsics.checkNotNull(decrypted);
            String vector = new String(decrypted, Charsets.UTF_8);
            Moshi.Builder builder = new Moshi.Builder();
            // Built without skipPastFactory, unlike parseList.
            JsonAdapter gson2 = builder.build().adapter(classType);
            byte[] bytes = Base64Utils.base64Decode(vector);
            Intrinsics.checkNotNullExpressionValue(bytes, "base64Decode(decrypted)");
            String str = new String(bytes, Charsets.UTF_8);
            // Logs only the decoded payload length at error level.
            Log.e("base64Decode", "length " + str.length());
            gson = gson2.fromJson((String) str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) gson;
    }

    public static final <T> List<T> parseList(String response, Class<T> classType) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Kept when anything fails or the JSON yields null, so callers always get a non-null list.
        List list = new ArrayList();
        try {
            byte[] decrypted = new Decrypter().decrypt(response);
            String vector;
            // vector stays null when decryption yields nothing and is then handed to base64Decode
            // as is; a null result there fails the check below.
            if (decrypted == null) {
                vector = null;
            } else {
                vector = new String(decrypted, Charsets.UTF_8);
            }
            Moshi.Builder builder = new Moshi.Builder();

            JsonAdapter.Factory factory = skipPastFactory;
            // User factories are added ahead of Moshi's built-in ones, so this factory sees each
            // requested type first.
            builder.add(factory);
            Moshi moshi = builder.build();

            JsonAdapter adapter;
            Class<List> class2 = List.class;
            Type[] types = new Type[]{classType};
            // Requests an adapter for List<classType>; Foo.class, for example, yields List<Foo>.
            adapter = moshi.adapter(Types.newParameterizedType((Type) class2, types));

            Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(type1)");

            byte[] bytes = Base64Utils.base64Decode(vector);
            Intrinsics.checkNotNullExpressionValue(bytes, "base64Decode(decrypted)");
            String str = new String(bytes, Charsets.UTF_8);
            List parsed = (List) adapter.fromJson((String) str);
            if (parsed != null) {
                list = parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    static {
        // Runs during class initialization, so the field is set before any static method here
        // reads it.
        skipPastFactory = (JsonAdapter.Factory) (new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
                Intrinsics.checkNotNullParameter(type, "type");
                Type canonicalType = Util.canonicalize(type);
                // The factory finds itself in the builder's list; it must be registered or lookup
                // fails.
                // Only factories after this one are tried, so the first later factory that
                // accepts the type wins.
                // Thrown when no later factory handles the type.
                // The found adapter is wrapped before being returned.
                return moshi.nextAdapter(this, canonicalType, annotations).serializeNulls();
            }

        });
    }
}
