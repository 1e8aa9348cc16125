package p1;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups LiveZalPlayer_ViewBinding calls: ButterKnife's required-view lookup and cast.
 */
public final class ViewFinder {
    /**
     * Throws when source holds no view with id; who names the field in the message.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
