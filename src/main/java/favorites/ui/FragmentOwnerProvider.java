package favorites.ui;

import androidx.fragment.app.o_2;

/**
 * Supplies the fragment itself as the lazy owner for view model lookup.
 */
public final class FragmentOwnerProvider extends wb.f_2 implements vb.a_2 {

    public final o_2 fragment;

    @Override
    public Object b() {
        return this.fragment;
    }

    public FragmentOwnerProvider(o_2 fragment) {
        super(0);

        this.fragment = fragment;
    }
}
