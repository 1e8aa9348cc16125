/*
 * Kotlin one-argument function object shared as INSTANCE, which FavoriteAdapter passes to
 * UiUtils.setFocusBackground.
 */
package favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



// Focus callback that ignores the reported focus state.
public final class FocusRequestCallback extends Lambda implements Function1 {
    public static final FocusRequestCallback INSTANCE = new FocusRequestCallback();

    public FocusRequestCallback() {
        super(1);
    }

    /**
     * Unboxing throws on a null or non-Boolean argument. Otherwise the value is dropped and Unit
     * is returned.
     */
    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }
}
