package p1;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups the adapters' and NewGuideActivity's view bindings call: b finds a required view,
 * a casts it (ButterKnife's Utils).
 */
public final class c_2 {
    /**
     * b throws when source holds no view with id, and names who in the message.
     */
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * a throws when the view is not a cls, and names who.
     */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
