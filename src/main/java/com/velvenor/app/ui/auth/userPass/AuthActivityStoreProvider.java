package com.velvenor.app.ui.auth.userPass;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import vb.a_2;
import wb.f_2;

/** Supplies the activity's view-model store. */
public final class AuthActivityStoreProvider extends f_2 implements a_2 {
   public final ComponentActivity activity;

   /**
    * Returns the activity's own store, so the view model is scoped to this activity and kept
    * across recreation.
    */
   public AuthActivityStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object b() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      x1.a_2.e(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
}
