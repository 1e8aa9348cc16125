package app.ui.livesearch;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import wb.f_2;

/**
 * Lazily resolves the owner and returns its ViewModelStore, checking the store is not null.
 */
public final class ViewModelStoreProvider extends f_2 implements vb.a_2 {

  @Override
  public Object b() {
    g0_2 viewModelStore = ((h0_2)this.ownerProducer.b())
        .getViewModelStore();
    x1.a_2.e(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public final vb.a_2 ownerProducer;

  public ViewModelStoreProvider(vb.a_2 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
