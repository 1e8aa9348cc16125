/*
 * Coroutine body that replaces the movie adapter's contents with a new list and replays the
 * RecyclerView's layout animation. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. invokeSuspend has no suspension points, so it runs to completion in one
 * call. The slide direction comes from the activity's movingDown flag, and the adapter must
 * already be assigned on the activity.
 */
package app.movies.ui;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.ui.movies.MoviesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.velvenor.app.ui.movies.MoviesActivity$onMoviesResponse$1", f = "MoviesActivity.kt", l = {}, m = "invokeSuspend")
public final class MoviesResponseContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MoviesActivity activity;
    public final List<MoviesModel> movies;

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> item) {
        // A new instance is built for each invocation, so the captured activity and movies are
        // copied into a body that runs only once.
        return ((MoviesResponseContinuation) (Continuation) this.create(object, item)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The continuation passed in becomes the completion of the new instance. Only the activity
        // and movie list carry over.
        return (Continuation<Unit>) (Continuation) new MoviesResponseContinuation(this.activity, this.movies, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown here, before any view or adapter is
        // touched.
        ResultKt.throwOnFailure(obj);

        // Moving down slides items in from the bottom, and moving up slides them in from the top.
        int animationId = this.activity.movingDown ? R.anim.layout_slide_from_bottom : R.anim.layout_slide_from_top;

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.activity, animationId);
        Intrinsics.checkNotNullExpressionValue(controller, "loadLayoutAnimation(\n   \u2026top\n                    )");

        MoviesAdapter adapter = this.activity.adapter;
        List<MoviesModel> data = this.movies;

        // A missing adapter fails here, before the list is changed, rather than halfway through.
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(data, "data");

        if (adapter.recyclerView != null) {
            adapter.recyclerView.setFocusable(false);
        }

        // All old items are removed before the new ones are added. Both the removal and the
        // insert of data.size() items are signaled.
        int oldSize = adapter.movies.size();
        // oldSize has to be read before this clear, since size() is 0 afterwards. For example,
        // with 20 old items and 12 new ones, items 0 to 19 are reported removed, then 12 inserted
        // at 0.
        adapter.movies.clear();
        adapter.notifyItemRangeRemoved(0, oldSize);
        adapter.movies.addAll(data);
        adapter.notifyItemRangeInserted(0, data.size());

        ((RecyclerView) this.activity._$_findCachedViewById(R.id.rv_Series)).setLayoutAnimation(controller);
        ((RecyclerView) this.activity._$_findCachedViewById(R.id.rv_Series)).scheduleLayoutAnimation();

        // scheduleLayoutAnimation only marks the animation to run on the RecyclerView's next
        // layout pass.
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public MoviesResponseContinuation(MoviesActivity activity, List<MoviesModel> movies, Continuation<? super MoviesResponseContinuation> continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.movies = movies;
    }
}
