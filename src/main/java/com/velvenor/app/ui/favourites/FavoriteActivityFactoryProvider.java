package com.velvenor.app.ui.favourites;

import androidx.activity.ComponentActivity;

import vb.a_2;
import wb.f_2;

/** Supplies the activity's default view-model factory. */
public final class FavoriteActivityFactoryProvider extends f_2 implements a_2 {
   public final ComponentActivity activity;

   /**
    * Handed to the lazy view model so it can get the activity's default factory when the model is
    * first needed.
    */
   public FavoriteActivityFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object b() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
