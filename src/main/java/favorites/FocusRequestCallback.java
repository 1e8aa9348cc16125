package favorites;

import wb.f_2;

import lb.k_2;

import vb.l_2;

// Focus callback that ignores the reported focus state.
public final class FocusRequestCallback extends f_2 implements l_2 {
    /**
     * Shared instance, since the callback holds no state.
     */
    public static final FocusRequestCallback INSTANCE = new FocusRequestCallback();

    public FocusRequestCallback() {
        super(1);
    }

    @Override
    public Object j(Object p1) {
        ((Boolean) p1).booleanValue();
        return k_2.a;
    }
}
