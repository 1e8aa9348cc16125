/*
 * Screen for locking and unlocking content categories. onCreate picks a phone or regular layout,
 * tags the live, movie and series tabs, and attaches focus and click listeners to each tab.
 * showCategories receives a list, stores it and posts it to the recycler view. A click on a
 * category flips its in-memory lock flag and asks the view model to persist the change. View
 * lookups go through a per-activity map cache, and the view model is created lazily on first use.
 */
package com.velvenor.app.ui.lockCategories;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import clicks.LayoutClickListener;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.LockCategoriesModel;

import app.live.FocusListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import app.ui.lockcategories.LockCategoriesAdapter;
import app.ui.lockcategories.LockCategoriesBaseActivity;

import runnables.RecordingsLoadedRunnable;

import app.ui.util.UiUtils;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class LockCategoriesActivity extends LockCategoriesBaseActivity implements LockCategoriesAdapter.OnCategoryClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A ViewModelLazy built in the constructor. The view model is obtained on the first
     * getViewModel call, from the activity's store and default factory.
     */
    public final Lazy viewModel$delegate;
    public LockCategoriesAdapter adapter;
    /**
     * Mirror of the list last passed to showCategories. It is cleared on each call, even when the
     * new list is empty.
     */
    public final ArrayList<LockCategoriesModel> categories;
    /**
     * Cache for _$_findCachedViewById, keyed by resource id. It only holds views that were
     * actually found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final LockCategoriesViewModel getViewModel() {
        return (LockCategoriesViewModel)viewModel$delegate.getValue();
    }

   @Override
   public void onCreate(Bundle sevedInstanceState){
        super.onCreate(sevedInstanceState);
        // Device type 0 selects the phone layout. Any other value selects the regular one.
        this.setContentView(UiUtils.getDeviceType(this) == 0 ? R.layout.activity_lock_categories_phone : R.layout.activity_lock_categories);
        ((ProgressBar)this._$_findCachedViewById(R.id.progress)).setVisibility(View.VISIBLE);
        ((LinearLayout)this._$_findCachedViewById(R.id.linearLive)).setTag("live");
        ((LinearLayout)this._$_findCachedViewById(R.id.linearMovies)).setTag("movie");
        ((LinearLayout)this._$_findCachedViewById(R.id.linearSeries)).setTag("series");
        // The three tags match the content-type strings that
        // LockCategoriesViewModel.requestCategory switches on. After the listeners are bound, the
        // series tab takes focus.
        LinearLayout tab = (LinearLayout)this._$_findCachedViewById(R.id.linearLive);
        Intrinsics.checkNotNullExpressionValue(tab, "linearLive");
        this.bindTabListeners(tab);
        tab = (LinearLayout)this._$_findCachedViewById(R.id.linearMovies);
        Intrinsics.checkNotNullExpressionValue(tab, "linearMovies");
        this.bindTabListeners(tab);
        tab = (LinearLayout)this._$_findCachedViewById(R.id.linearSeries);
        Intrinsics.checkNotNullExpressionValue(tab, "linearSeries");
        this.bindTabListeners(tab);
        ((LinearLayout)this._$_findCachedViewById(R.id.linearSeries)).requestFocus();
   }

    @Override
    public void onStart() {
        super.onStart();
        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        // Reapplied on every start, so full-screen immersive mode returns after the activity comes
        // back to the foreground.
        view.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                             |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                             |View.SYSTEM_UI_FLAG_LOW_PROFILE
                             |View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                             |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }


    /**
     * Hides the spinner first, so an empty result still clears the loading state.
     */
    public final void showCategories(List<LockCategoriesModel> categoriesList) {
        ProgressBar progress = (ProgressBar)this._$_findCachedViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        this.categories.clear();
        // For an empty list, nothing is posted and categories stays empty.
        if (!categoriesList.isEmpty()) {
            this.categories.addAll(categoriesList);
            RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.lock_category_rv);
            // Posting queues the runnable on the recycler view's UI message queue, so it runs
            // after the current frame work rather than inline.
            Runnable task = (Runnable)(new RecordingsLoadedRunnable(this,categoriesList));
            recyclerView.post(task);
        }

    }

    public final void bindTabListeners(LinearLayout tab) {
            tab.setOnFocusChangeListener(new FocusListener(this));
            tab.setOnClickListener(new LayoutClickListener(this));
        }

    /**
     * Returns the cached view, or looks it up and caches it. A miss returns null without caching,
     * so later calls retry findViewById. Callers cast and use the result without a null check.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCategoryClick(LockCategoriesModel category, int position) {
        // Toggles the flag. Only a stored value of 1 counts as locked. null, 0 or any other value
        // leads to the else branch, which sets 1. For example, a category with isLocked null
        // becomes 1 and is saved with 1.
        Integer locked = category.isLocked();
        if (locked != null && locked == 1) {
            category.setLocked(0);
            // The adapter may still be null if no list has been bound yet, so the refresh is
            // skipped in that case.
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(position, 1);
            }
            LockCategoriesViewModel viewModel = this.getViewModel();
            // The second argument is the new lock flag, not the row position. The view model
            // forwards it into the database record.
            viewModel.updateLockCategory(category, 0);
        }else {

            // In this branch the refresh is requested before setLocked(1). The persisted value is
            // still 1.
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(position, 1);
            }
            category.setLocked(1);
            getViewModel().updateLockCategory(category, 1);
        }
    }

        /**
         * The store and factory providers receive this activity, so the view model is scoped to
         * its ViewModelStore.
         */
        public LockCategoriesActivity() {
            this.viewModel$delegate = (Lazy)(new ViewModelLazy(Reflection.getOrCreateKotlinClass(LockCategoriesViewModel.class), new StoreProvider(this), new FactoryProvider(this)));
            this.categories = new ArrayList();
        }



}
