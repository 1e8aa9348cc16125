/*
 * A zero-argument function that returns the fragment it was built with, used as the view-model
 * store owner producer for ViewModelStoreProvider.
 */
package app.ui.livesearch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public final Fragment fragment;

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
