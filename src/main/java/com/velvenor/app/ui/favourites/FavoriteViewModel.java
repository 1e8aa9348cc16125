/*
 * Chains two filters into the lists FavoriteActivity shows: each typeFilter value selects a
 * categories source, and each categoryFilter value selects an items source. Both lists are built
 * by FavoriteViewModelFunction, whose second argument picks the categories or the items mapping.
 */
package com.velvenor.app.ui.favourites;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;

import app.data.dao.ContentDao;
import app.repository.DbAccess;

import favorites.FavoriteViewModelFunction;

import java.util.List;

public final class FavoriteViewModel extends ViewModel {
   public final DbAccess repository;

   public final ContentDao database;

   /**
    * Written by FavoriteActivity from the intent's "type" extra.
    */
   public MutableLiveData<String> typeFilter;

   public LiveData<List<FavoriteCategory>> categories;

   /**
    * Written with the category id on every category click or focus.
    */
   public MutableLiveData<Integer> categoryFilter;

   public LiveData<List<FavoriteItem>> items;

   public FavoriteViewModel(DbAccess repository, ContentDao db) {
      super();
      Intrinsics.checkNotNullParameter(db, "db");
      this.repository = repository;
      this.database = db;
      // Categories follow the type filter, items follow the selected category
      this.categories = Transformations.switchMap(this.typeFilter = new MutableLiveData<>(), new FavoriteViewModelFunction(this, 0));
      this.items = Transformations.switchMap(this.categoryFilter = new MutableLiveData<>(), new FavoriteViewModelFunction(this, 1));
   }

}
