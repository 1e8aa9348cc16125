// Stands in for TastyToast (com.sdsmdg.tastytoast), a styled-toast library that no registry here serves:
// makeText gives a plain Android Toast with the message; the type (success, warning, error...) is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static Toast makeText(Context context, String msg, int length, int type) {
        return Toast.makeText(context, msg, length == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
