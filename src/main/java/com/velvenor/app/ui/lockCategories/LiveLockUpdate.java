/*
 * Kotlin coroutine body that writes the lock flag of a live category to the database.
 * LockCategoriesViewModel.updateLockCategory launches it for the "live" type. It copies the
 * category's id, name and parent into a new LiveCategoriesModel, sets that model's lock flag and
 * hands it to the DAO's insertLiveCategory. create and invoke rebuild the lambda from the three
 * captured fields before each run.
 */
package com.velvenor.app.ui.lockCategories;

import kotlin.ResultKt;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel$updateLockCategory$1",
        f = "LockCategoriesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
 public final class LiveLockUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
        public final LockCategoriesModel category;
         // Despite its name, this holds the lock flag passed to updateLockCategory, which is 0 or
         // 1 when it comes from LockCategoriesActivity.onCategoryClick.
         public final int position;
         public final LockCategoriesViewModel viewModel;

        @Override
        public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, so nothing is written in
                // that case.
                ResultKt.throwOnFailure(result);
                String categoryId = category.getCategoryId();
                // Each checkNotNull throws NullPointerException on a null id, name or parent,
                // which fails the coroutine before any insert happens.
                Intrinsics.checkNotNull(categoryId);
                String categoryName = category.getCategoryName();
                Intrinsics.checkNotNull(categoryName);
                Integer parentId = category.getParentId();
                Intrinsics.checkNotNull(parentId);
                int parent = parentId;
                LiveCategoriesModel liveCategory = new LiveCategoriesModel(categoryId, categoryName, parent, 0, 8, null);
                liveCategory.setLocked(LiveLockUpdate.this.position);
                LiveLockUpdate.this.viewModel.database.insertLiveCategory(liveCategory);
                return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Ignores value and copies the captured category, flag and view model into a fresh
            // instance bound to completion.
            return (Continuation<Unit>) (Continuation)(new LiveLockUpdate(category,position,viewModel,(Continuation) completion));
        }

        // Runs the new instance's body at once and returns Unit.
        @Override
        public Object invoke(Object scope, Object completion) {
            ((LiveLockUpdate) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        public LiveLockUpdate(LockCategoriesModel category, int position, LockCategoriesViewModel viewModel, Continuation<? super LiveLockUpdate> completion) {
            // Arity 2 matches Function2, the scope-plus-continuation shape that launch invokes.
            super(2, (Continuation) completion);
            this.category = category;
            this.position = position;
            this.viewModel = viewModel;
        }

}
