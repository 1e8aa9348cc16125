/*
 * Is passed to ViewModelLazy as its factory source; on each invoke it returns the wrapped
 * activity's current default factory, which ViewModelLazy asks for only when it has to create the
 * view model.
 */
package com.velvenor.app.ui.auth.userPass;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's default view-model factory. */
public final class AuthActivityFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AuthActivityFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
