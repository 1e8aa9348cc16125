package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The screens' short messages. The type (1 success ... 3 error) picks the style of the message;
 * here every type shows as a plain toast.
 */
public final class ToastHelper {

    /**
     * length goes straight to Toast.makeText, so it takes Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static Toast makeText(Context context, String message, int length, int type) {
        return Toast.makeText(context, message, length);
    }

    public static Toast makeText(Context context, String message, int length) {
        return Toast.makeText(context, message, length);
    }
}
