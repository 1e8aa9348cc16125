package app.ui.livesearch;

import androidx.fragment.app.o_2;

import wb.f_2;

/**
 * Supplies the given fragment as the ViewModel store owner.
 */
public final class FragmentOwnerProvider extends f_2 implements vb.a_2 {

  @Override
  public Object b() {
    return this.fragment;
  }

  public final o_2 fragment;

  public FragmentOwnerProvider(o_2 fragment) {
    super(0);
    this.fragment = fragment;
  }
}
