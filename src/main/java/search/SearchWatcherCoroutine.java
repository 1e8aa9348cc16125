/*
 * Coroutine body that attaches a SearchTextWatcher to the activity's ed_search field. It never
 * suspends: it checks the resumed result, registers the watcher and returns Unit. create and
 * invoke each build a new instance that holds the same activity.
 */
package search;

import android.widget.EditText;

import kotlin.ResultKt;

import com.maxottactive.app.R;
import com.velvenor.app.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.velvenor.app.ui.search.SearchActivity$search$1", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchWatcherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;

    public SearchWatcherCoroutine(SearchActivity searchActivity, Continuation<? super SearchWatcherCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = searchActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SearchWatcherCoroutine coroutine = new SearchWatcherCoroutine(this.activity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly on the calling thread, so the watcher is already attached
        // when invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchWatcherCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Needs the activity's content view to be set; otherwise findViewById returns null and the
        // next call throws.
        EditText edSearch = (EditText) this.activity.findViewById(R.id.ed_search);
        final SearchActivity searchActivity = this.activity;
        edSearch.addTextChangedListener(new SearchTextWatcher(searchActivity));
        return Unit.INSTANCE;
    }
}
