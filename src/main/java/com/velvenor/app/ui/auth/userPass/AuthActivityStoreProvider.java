/*
 * Is handed to ViewModelLazy as its store source, so the view model is kept in the activity's
 * ViewModelStore and reused from it across configuration changes. The Kotlin check throws when the
 * activity reports a null store.
 */
package com.velvenor.app.ui.auth.userPass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's view-model store. */
public final class AuthActivityStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AuthActivityStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
}
