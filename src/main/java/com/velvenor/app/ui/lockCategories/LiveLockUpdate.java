package com.velvenor.app.ui.lockCategories;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;

import base.k_2;

import ob.d_2;

import qb.e_2;
import qb.h_2;

import vb.p_2;

import x1.a_2;

@e_2(
        c = "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel$updateLockCategory$1",
        f = "LockCategoriesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
 public final class LiveLockUpdate extends h_2 implements p_2 {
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
                // Only id, name and parent come from the row; the other constructor arguments are
                // fixed here.
                LiveCategoriesModel liveCategory = new LiveCategoriesModel(categoryId, categoryName, parent, 0, 8, null);
                // position holds the lock value, 0 or 1, not a list index.
                liveCategory.setLocked(LiveLockUpdate.this.position);
                LiveLockUpdate.this.viewModel.database.insertLiveCategory(liveCategory);
                return k_2.a;
        }

        // Each start gets a new instance carrying the same category, lock value and view model,
        // plus the given completion.
        @Override
        public final d_2<k_2> a(Object value, d_2<?> completion) {
            return (d_2<k_2>) (d_2)(new LiveLockUpdate(category,position,viewModel,(d_2) completion));
        }

        // Runs the new instance's body at once and returns k_2.a.
        @Override
        public Object i(Object scope, Object completion) {
            ((LiveLockUpdate)this.a(scope, (d_2<?>) completion)).m(k_2.a);
            return k_2.a;
        }

        public LiveLockUpdate(LockCategoriesModel category, int position, LockCategoriesViewModel viewModel, d_2<? super LiveLockUpdate> completion) {
            super(2, (d_2) completion);
            this.category = category;
            this.position = position;
            this.viewModel = viewModel;
        }

}
