/*
 * A zero-argument function that returns the ViewModelStore of whatever owner its producer yields.
 * The producer is called on each invoke, so the owner is resolved only when the view model is
 * actually created.
 */
package app.ui.livesearch;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  @Override
  public Object invoke() {
    // Throws ClassCastException if the producer returns something that is not a
    // ViewModelStoreOwner.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke())
        .getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public final Function0 ownerProducer;

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
