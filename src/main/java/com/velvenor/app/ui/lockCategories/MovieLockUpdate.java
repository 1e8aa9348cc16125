/*
 * Coroutine body that saves the lock flag of a movie category. updateLockCategory launches it for
 * the "movie" type. It rebuilds a MoviesCategoriesModel from the category's id, name and parent,
 * applies the flag and passes the result to the DAO's insertMovieCategories.
 */
package com.velvenor.app.ui.lockCategories;

import kotlin.ResultKt;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.movie.MoviesCategoriesModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel$updateLockCategory$2",
        f = "LockCategoriesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MovieLockUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockCategoriesModel category;
    // Carries the lock flag given to updateLockCategory, which is 0 or 1 from the activity's click
    // handler, not a list position.
    public final int position;
    public final LockCategoriesViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
            // A failed resume result is rethrown here, so the insert below is skipped.
            ResultKt.throwOnFailure(result);
            String categoryId = category.getCategoryId();
            // A null id, name or parent throws NullPointerException and ends the coroutine with no
            // database write.
            Intrinsics.checkNotNull(categoryId);
            String categoryName = category.getCategoryName();
            Intrinsics.checkNotNull(categoryName);
            Integer parentId = category.getParentId();
            Intrinsics.checkNotNull(parentId);
            int parent = parentId;
            MoviesCategoriesModel movieCategory = new MoviesCategoriesModel(categoryId, categoryName, parent, 0, 8, null);
            // Only the flag comes from outside the category. The other values are the fixed
            // constructor arguments above.
            movieCategory.setLocked(MovieLockUpdate.this.position);
            this.viewModel.database.insertMovieCategories(movieCategory);
            return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is unused. The new instance shares the same category, flag and view model and is
        // tied to completion.
        return (Continuation<Unit>) (Continuation)(new MovieLockUpdate(this.category, this.position, this.viewModel, (Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ((MovieLockUpdate) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public MovieLockUpdate(LockCategoriesModel category, int position, LockCategoriesViewModel viewModel, Continuation<? super MovieLockUpdate> completion) {
        super(2, (Continuation) completion);
        this.category = category;
        this.position = position;
        this.viewModel = viewModel;
    }


}
