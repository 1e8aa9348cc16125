/*
 * Dialog fragment that lists the favourite categories for one type filter and reports the chosen
 * category id back to the caller. The user can also add a new category from it. newInstance stores
 * the filter and the selection callback. onViewCreated wires the close and add buttons, builds the
 * adapter, pushes the filter into the view model and observes its category list. Picking a row
 * calls the callback with the category id and dismisses the dialog.
 */
package favorites.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.ui.favourites.FavoriteViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import app.db.DispatchingListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class FavoriteCategoryDialogFragment extends HiltFragmentBase {
    /**
     * Type filter handed to the view model and stored on categories added from this dialog. Only
     * newInstance sets it.
     */
    public String filter;
    public RecyclerView categoriesList;
    public FavoriteCategoryAdapter categoriesAdapter;
    /**
     * Must be set before a row is picked, because the selection handler throws on null.
     */
    public OnCategorySelectedListener selectionListener;
    /**
     * Resolves the FavoriteViewModel on first access from this fragment's own ViewModelStore. The
     * view model therefore lives as long as this fragment, not its activity. The null factory
     * argument falls back to the default factory, which the Hilt base class supplies.
     */
    public final Lazy viewModelLazy;
    public Map<Integer, View> viewCache;
    public static final int NO_PARAM = 0;

    public FavoriteCategoryDialogFragment() {
        final FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
        this.viewCache = new LinkedHashMap<>();
    }

    public final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.add_to_favorite_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        view.findViewById(R.id.tv_close).setOnClickListener((View.OnClickListener)new FavoriteClickListener(this, 0));
        view.findViewById(R.id.add_new_cat).setOnClickListener((View.OnClickListener)new FavoriteClickListener(this, 1));
        this.categoriesList = (RecyclerView)view.findViewById(R.id.categories_rv);
        final FavoriteCategoryAdapter categoriesAdapter = new FavoriteCategoryAdapter(this.requireContext());
        categoriesAdapter.onItemClickListener = new CategorySelectionListener();
        this.categoriesAdapter = categoriesAdapter;
        final RecyclerView categoriesList = this.categoriesList;
        // The list view is looked up without a check, so a layout without categories_rv leaves the
        // adapter unattached rather than failing.
        if (categoriesList != null) {
            categoriesList.setAdapter((RecyclerView.Adapter)categoriesAdapter);
        }
        // The filter is pushed each time the view is created. Observation is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        this.getViewModel().typeFilter.setValue(this.filter);
        this.getViewModel().categories.observe(this.getViewLifecycleOwner(), new DispatchingListener(this));
    }

    /**
     * The fields are set directly rather than through fragment arguments, so they hold values only
     * on an instance made here.
     */
    public static final FavoriteCategoryDialogFragment newInstance(final String filter, final OnCategorySelectedListener selectionListener) {
        final FavoriteCategoryDialogFragment favoriteCategoryDialogFragment = new FavoriteCategoryDialogFragment();
        favoriteCategoryDialogFragment.filter = filter;
        favoriteCategoryDialogFragment.selectionListener = selectionListener;
        return favoriteCategoryDialogFragment;
    }

    final class CategorySelectionListener extends Lambda implements Function2 {
        CategorySelectionListener() {
            super(2);
        }

        @Override
        public Object invoke(final Object o, final Object o2) {
            final FavoriteCategory favoriteCategory = (FavoriteCategory)o;
            ((Number)o2).intValue();
            Intrinsics.checkNotNullParameter((Object)favoriteCategory, "favoriteCategory");
            final OnCategorySelectedListener selectionListener = FavoriteCategoryDialogFragment.this.selectionListener;
            Intrinsics.checkNotNull((Object)selectionListener);
            // The caller is notified before dismissing, so it acts while the dialog is still
            // attached.
            selectionListener.onCategorySelected(favoriteCategory.getCategoryId());
            FavoriteCategoryDialogFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(final int categoryId);
    }
}
