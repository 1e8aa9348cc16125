/*
 * Zero-argument function that returns the fragment it was built with. It is used as the owner
 * producer whose ViewModelStore scopes the category view model.
 */
package favorites.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }
}
