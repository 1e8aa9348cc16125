package favorites.ui;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

/**
 * Resolves the owner lazily and returns its view model store.
 */
public final class ViewModelStoreProvider extends wb.f_2 implements vb.a_2 {

    public final vb.a_2 ownerProducer;

    @Override
    public Object b() {
        // The owner must implement the store-owner interface, or this cast fails.
        final g0_2 viewModelStore = ((h0_2)this.ownerProducer.b()).getViewModelStore();
        x1.a_2.e((Object)viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(vb.a_2 ownerProducer) {
        super(0);

        this.ownerProducer = ownerProducer;
    }
}
