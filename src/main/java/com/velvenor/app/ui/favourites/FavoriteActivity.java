/*
 * Shows the user's favorites as a category list and an item list, picking a phone or TV layout.
 * onCreate attaches FavoriteObserver to the view model's categories and items, builds both
 * adapters, and sends the intent's "type" extra into typeFilter; the view model derives categories
 * from that filter. Clicking or focusing a category writes its id to categoryFilter, which drives
 * the item list. Selecting an item opens a live stream URL, a movie info screen or a series info
 * screen, depending on the item's type.
 */
package com.velvenor.app.ui.favourites;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;
import com.velvenor.app.ui.movies.info.MoviesInfoActivity;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.series.info.SeriesInfoActivity;

import favorites.ui.FavoriteCategoryAdapter;
import favorites.BaseFavoriteActivity;
import favorites.FavoriteAdapter;
import favorites.FavoriteObserver;
import app.prefs.AppPrefs;
import app.ui.util.UiUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavoriteActivity extends BaseFavoriteActivity {
   public static final int defaultId;
   public AppPrefs preferencesHelper;
   public String type;
   public FavoriteCategoryAdapter categoryAdapter;
   public FavoriteAdapter favoritesAdapter;
   public final Lazy viewModelDelegate;
   public FavoriteAdapter.FavoriteItemListener itemClickListener;
   public Map<Integer, View> viewCache;

   static {
      defaultId = 0;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(UiUtils.getDeviceType(this) == 0 ? R.layout.activity_favorite_phone : R.layout.activity_favorite_tv);
      // FavoriteObserver's second argument tells the two observers apart: 0 for categories, 1 for
      // items.
      this.getViewModel().categories.observe(this, new FavoriteObserver(this, 0));
      this.getViewModel().items.observe(this, new FavoriteObserver(this, 1));
      // itemClickListener is assigned in the constructor, so it is already non-null here.
      this.favoritesAdapter = new FavoriteAdapter(this, this.itemClickListener);
      FavoriteCategoryAdapter adapter = new FavoriteCategoryAdapter(this);
      final class CategoryClickListener extends Lambda implements Function2 {
         @Override
         public Object invoke(Object category, Object position) {
            this.onCategoryClick((FavoriteCategory)category, ((Number)position).intValue());
            return Unit.INSTANCE;
         }

         private void onCategoryClick(FavoriteCategory favoriteCategory, int position) {
            Intrinsics.checkNotNullParameter(favoriteCategory, "favoriteCategory");

            // Changing categoryFilter makes the view model switch items to that category's list.
            FavoriteActivity.this.getViewModel().categoryFilter.setValue(favoriteCategory.getCategoryId());
         }

         public CategoryClickListener() {
            super(2);
         }
      }
      adapter.onItemClickListener = new CategoryClickListener();
      final class CategoryFocusListener extends Lambda implements Function3 {
         @Override
         public Object invoke(Object hasFocus, Object category, Object position) {
            this.onCategoryFocus((Boolean)hasFocus, (FavoriteCategory)category, ((Number)position).intValue());
            return Unit.INSTANCE;
         }

         private void onCategoryFocus(boolean hasFocus, FavoriteCategory favoriteCategory, int position) {
            Intrinsics.checkNotNullParameter(favoriteCategory, "favoriteCategory");


            // Focus events set the same filter as clicks, so on a TV moving the selection is
            // enough to load a category's items.
            FavoriteActivity.this.getViewModel().categoryFilter.setValue(favoriteCategory.getCategoryId());
         }

         public CategoryFocusListener() {
            super(3);
         }
      }
      adapter.onItemFocusListener = new CategoryFocusListener();
      this.categoryAdapter = adapter;
      this.getHelper().getUserName();
      this.getHelper().getPassword();
      // Throws if the current layout has no loginLoadingView.
      ProgressBar loadingView = (ProgressBar)this._$_findCachedViewById(R.id.loginLoadingView);
      Intrinsics.checkNotNull(loadingView);
      loadingView.setVisibility(View.VISIBLE);
      // getStringExtra yields null when the extra is absent, and that null is still posted to
      // typeFilter; a posted value makes the categories switchMap run.
      if (this.getIntent() != null) {
         this.type = this.getIntent().getStringExtra("type");
         this.getViewModel().typeFilter.setValue(this.type);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Redraws every row when the activity returns to the foreground, for example after coming
      // back from the player or an info screen.
      if (this.favoritesAdapter != null) {
         FavoriteAdapter adapter = this.favoritesAdapter;
         Intrinsics.checkNotNull(adapter);
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      View decorView = this.getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
      // Applied on every start, not only on creation.
      decorView.setSystemUiVisibility(4871);
   }

   public FavoriteActivity() {
      FavoriteActivityFactoryProvider factoryProvider = new FavoriteActivityFactoryProvider(this);
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), new FavoriteActivityStoreProvider(this), factoryProvider);
      // Ignores a null item, an item with a null type and any type other than live, movie or
      // series.
      this.itemClickListener = new FavoriteAdapter.FavoriteItemListener() {
         @Override
         public void onItemClick(FavoriteItem item) {
            String itemType = item == null ? null : item.getType();
            if (itemType == null) {
               return;
            }
            Intent intent;
            switch (itemType) {
               case "live": {
                  // Builds <server>/live/<user name>/<password>/<id>.ts; an item with id 42 ends
                  // in "/42.ts". It needs preferencesHelper, since getHelper throws while it is
                  // unset.
                  String url = FavoriteActivity.this.getHelper().getServerUrl() + "/live/"
                        + FavoriteActivity.this.getHelper().getUserName() + '/'
                        + FavoriteActivity.this.getHelper().getPassword() + '/'
                        + item.getId() + ".ts";
                  PlayerExo.launchUrl(FavoriteActivity.this, url, "live");
                  return;
               }
               case "movie":
                  intent = new Intent(FavoriteActivity.this, MoviesInfoActivity.class);
                  // The id is passed as a String, not as a number.
                  intent.putExtra("VodId", String.valueOf(item.getId()));
                  break;
               case "series":
                  intent = new Intent(FavoriteActivity.this, SeriesInfoActivity.class);
                  intent.putExtra("SeriesId", String.valueOf(item.getId()));
                  break;
               default:
                  return;
            }
            FavoriteActivity.this.startActivity(intent);
         }
      };
      this.viewCache = new LinkedHashMap<>();
   }

   public final FavoriteViewModel getViewModel() {
      return (FavoriteViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * A cache hit returns the stored view; on a miss, findViewById runs and only a non-null result
    * is cached, so an id missing from the layout is looked up again on each call.
    */
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view;
      if ((view = cache.get(id)) == null) {
         View found = this.findViewById(id);
         if (found == null) {
            view = null;
         } else {
            cache.put(id, found);
            view = found;
         }
      }

      return view;
   }

   /**
    * Throws UninitializedPropertyAccessException naming "helper" when preferencesHelper was never
    * assigned.
    */
   public final AppPrefs getHelper() {
      AppPrefs helper = this.preferencesHelper;
      if (helper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("helper");
         throw null;
      }
      return helper;
   }
}
