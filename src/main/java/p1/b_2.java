package p1;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the adapters' view bindings wire: ButterKnife's debouncing listener, whose
 * click arrives in a.
 */
public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void a(View view);

    /**
     * ButterKnife's debounce drops quick repeat clicks before this point; every click that gets
     * through goes to a.
     */
    @Override
    public void doClick(View view) {
        a(view);
    }
}
