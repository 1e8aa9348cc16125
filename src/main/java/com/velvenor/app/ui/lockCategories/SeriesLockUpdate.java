/*
 * Coroutine body that saves the lock flag of a series category. updateLockCategory launches it for
 * the "series" type. It rebuilds a SeriesCategoriesModel from the category's id, name and parent,
 * applies the flag and writes it with the DAO's insertSeriesCategoryArray.
 */
package com.velvenor.app.ui.lockCategories;

import kotlin.ResultKt;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel$updateLockCategory$3",
        f = "LockCategoriesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
  public final class SeriesLockUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockCategoriesModel category;
    // Holds the lock flag passed to updateLockCategory, which is 0 or 1 when it comes from the
    // activity's click handler, despite the name.
    public final int position;
    public final LockCategoriesViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
            // Rethrows a failure from the resume result before any field is read.
            ResultKt.throwOnFailure(result);
            String categoryId = category.getCategoryId();
            // Any null among id, name or parent throws NullPointerException and aborts the write.
            Intrinsics.checkNotNull(categoryId);
            String categoryName = category.getCategoryName();
            Intrinsics.checkNotNull(categoryName);
            Integer parentId = category.getParentId();
            Intrinsics.checkNotNull(parentId);
            int parent = parentId;
            SeriesCategoriesModel seriesCategory = new SeriesCategoriesModel(categoryId, categoryName, parent, 0, 8, null);
            // The new model takes the flag, so the row written carries the lock state chosen on
            // screen.
            seriesCategory.setLocked(SeriesLockUpdate.this.position);
            this.viewModel.database.insertSeriesCategoryArray(seriesCategory);
            return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the three captured fields into a new instance bound to completion. value is not
        // used.
        return (Continuation<Unit>) (Continuation)(new SeriesLockUpdate(this.category, this.position,this.viewModel, (Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ((SeriesLockUpdate) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public SeriesLockUpdate(LockCategoriesModel category, int position, LockCategoriesViewModel viewModel, Continuation<? super SeriesLockUpdate> completion) {
        super(2, (Continuation) completion);
        this.category = category;
        this.position = position;
        this.viewModel = viewModel;
    }
}
