package p1;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener LiveZalPlayer_ViewBinding wires: ButterKnife's debouncing listener.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
