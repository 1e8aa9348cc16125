package com.velvenor.app.ui.lockCategories;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;

import base.k_2;

import ob.d_2;

import qb.e_2;
import qb.h_2;

import vb.p_2;

import x1.a_2;

@e_2(
        c = "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel$updateLockCategory$3",
        f = "LockCategoriesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
  public final class SeriesLockUpdate extends h_2 implements p_2 {
    public final LockCategoriesModel category;
    public final int position;
    public final LockCategoriesViewModel viewModel;

    @Override
    public final Object m(Object result) {
            ma.p_2.s(result);
            String categoryId = category.getCategoryId();
            a_2.d(categoryId);
            String categoryName = category.getCategoryName();
            a_2.d(categoryName);
            // A null parent id cannot be unboxed to int in the next step and throws
            // NullPointerException.
            Integer parentId = category.getParentId();
            a_2.d(parentId);
            int parent = parentId;
            // Only id, name and parent are copied; the remaining constructor arguments are fixed.
            SeriesCategoriesModel seriesCategory = new SeriesCategoriesModel(categoryId, categoryName, parent, 0, 8, null);
            // The lock flag comes from position, which carries 0 or 1 rather than a row index.
            seriesCategory.setLocked(SeriesLockUpdate.this.position);
            this.viewModel.database.insertSeriesCategoryArray(seriesCategory);
            return k_2.a;
    }

    // Creates a fresh instance with the same captured values and the given completion.
    @Override
    public final d_2<k_2> a(Object value, d_2<?> completion) {
        return (d_2<k_2>) (d_2)(new SeriesLockUpdate(this.category, this.position,this.viewModel, (d_2) completion));
    }

    @Override
    public Object i(Object scope, Object completion) {
        ((SeriesLockUpdate)this.a(scope, (d_2<?>) completion)).m(k_2.a);
        return k_2.a;
    }

    public SeriesLockUpdate(LockCategoriesModel category, int position, LockCategoriesViewModel viewModel, d_2<? super SeriesLockUpdate> completion) {
        super(2, (d_2) completion);
        this.category = category;
        this.position = position;
        this.viewModel = viewModel;
    }
}
