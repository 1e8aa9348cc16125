/*
 * Static helpers for a coroutine runtime, plus a few general utilities. createCoroutine turns a
 * two-argument suspending function into a continuation that has not started. intercepted then asks
 * that continuation's context for a ContinuationInterceptor once and caches the answer.
 * handleCoroutineException routes failures to a handler, and resumeCancellableWith delivers a
 * task's outcome, optionally inside the dispatched thread context. addSuppressed, closeFinally and
 * sneakyThrow work together on exception chaining. appendElement, compareValues, buildPathString
 * and isActiveState stand alone.
 */
package favorites;

import checks.Intrinsics;

import continuations.ContextContinuation;
import continuations.ContinuationImpl;
import continuations.SuspendLambda;

import coroutine.Continuation;
import coroutine.ContinuationInterceptor;
import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;

import functions.Function1;
import functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import base.Unit;

import app.movies.ui.Preconditions;

import platform.SuppressSupport;

import scheduling.CoroutineExceptionHandlerKt;
import app.scheduling.Task;
import scheduling.UndispatchedCoroutine;
import scheduling.UndispatchedHelper;

import threadcontext.DispatchedContinuation;
import app.threadcontext.ThreadContextUtils;

import typecheck.TypeIntrinsics;

import java.io.Closeable;
import java.io.IOException;

public class CoroutineUtilsKt {
    /**
     * The result is neither started nor intercepted. The first resume runs function2 with r, and
     * the final value goes to continuation.
     */
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        Continuation createCoroutineUnintercepted;
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A SuspendLambda already is a state machine, so create builds one bound to r and the
        // completion.
        if (function2 instanceof SuspendLambda) {
            createCoroutineUnintercepted = ((SuspendLambda) function2).create(r, continuation);
        } else {
            CoroutineContext c = continuation.getContext();
            // Without a context, ContinuationImpl is used. Otherwise ContextContinuation keeps the
            // context, so intercepted can later look up the interceptor in it.
            createCoroutineUnintercepted = c == EmptyCoroutineContext.INSTANCE ? new ContinuationImpl(continuation) {
                public int label;

                @Override
                public Object invokeSuspend(Object obj) {
                    // label tracks progress: 0 means not started, 1 means the function has run and
                    // may be suspended, and 2 means a result was returned.
                    int i = this.label;
                    if (i == 0) {
                        this.label = 1;
                        Preconditions.throwOnFailure(obj);
                        Function2 function22 = function2;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function22, 2);
                        // If the function suspends, this returns its suspension marker, and the
                        // later resume re-enters with label 1.
                        return function22.invoke(r, this);
                    } else if (i != 1) {
                        // Any label other than 0 or 1 means this continuation already produced its
                        // result once.
                        throw new IllegalStateException("This coroutine had already completed".toString());
                    } else {
                        this.label = 2;
                        Preconditions.throwOnFailure(obj);
                        // On the second entry, throwOnFailure rethrows a failed result; otherwise
                        // the value becomes the coroutine's result as is.
                        return obj;
                    }
                }
            } : new ContextContinuation(continuation, c) {
                public int label;

                @Override
                public Object invokeSuspend(Object obj) {
                    int i = this.label;
                    if (i == 0) {
                        this.label = 1;
                        Preconditions.throwOnFailure(obj);
                        Function2 function22 = function2;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function22, 2);
                        return function22.invoke(r, this);
                    } else if (i != 1) {
                        throw new IllegalStateException("This coroutine had already completed".toString());
                    } else {
                        this.label = 2;
                        Preconditions.throwOnFailure(obj);
                        return obj;
                    }
                }
            };
        }
        return createCoroutineUnintercepted;
    }

    /**
     * Prefers the CoroutineExceptionHandler found in the context. Without one, the exception falls
     * through to the uncaught-exception path.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineExceptionHandler.Key.e);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                // A handler that returns normally has consumed the exception; nothing else is
                // reported.
                return;
            }
        } catch (Throwable th2) {
            // A handler that rethrows th itself is reported unchanged. Any other failure is
            // wrapped with th2 as cause and th as suppressed, so both reach the uncaught path.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            CoroutineExceptionHandlerKt.handleUncaughtCoroutineException(coroutineContext, th);
            return;
        }
        CoroutineExceptionHandlerKt.handleUncaughtCoroutineException(coroutineContext, th);
    }

    /**
     * Only a ContextContinuation is wrapped; any other continuation is returned as given.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContextContinuation contextContinuation = continuation instanceof ContextContinuation ? (ContextContinuation) continuation : null;
        if (contextContinuation != null) {
            continuation = contextContinuation.intercepted;
            if (continuation == null) {
                // first call: ask the context's interceptor once and cache the result
                CoroutineContext context = contextContinuation.context;
                Intrinsics.checkNotNull(context);
                ContinuationInterceptor continuationInterceptor = context.get(ContinuationInterceptor.Key.INSTANCE);
                if (continuationInterceptor == null) {
                    // With no interceptor, the continuation itself is cached, so later calls skip
                    // the lookup and return it.
                    continuation = contextContinuation;
                } else {
                    continuation = continuationInterceptor.interceptContinuation(contextContinuation);
                }
                // Caching means the interceptor is consulted at most once per continuation.
                contextContinuation.intercepted = (Continuation<Object>) continuation;
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final void addSuppressed(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same instance is skipped.
        if (th != th2) {
            SuppressSupport.INSTANCE.addSuppressed(th, th2);
        }
    }

    /**
     * Order of choice: the converter function if given, then t as a CharSequence, then a Character
     * appended as a char, else String.valueOf(t).
     */
    public static final <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
        CharSequence charSequence;
        if (function1 != null) {
            charSequence = function1.invoke(t);
        } else if (t instanceof CharSequence) {
            charSequence = (CharSequence) t;
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
            return;
        } else {
            // String.valueOf turns a null t into the text "null".
            charSequence = String.valueOf(t);
        }
        appendable.append(charSequence);
    }

    /**
     * Closes closeable, if non-null, at the end of a block that may have failed with th. It never
     * rethrows th; the caller does that.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no earlier failure, an exception from close propagates through the outer
                // catch.
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    // With an earlier failure, a close failure is only recorded as suppressed on
                    // th, so th stays the primary exception.
                    addSuppressed(th, th2);
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked exception such as IOException from close escape, although this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders nulls first and returns 0 for the same reference. For example, compareValues(null, 5)
     * gives -1 and compareValues(5, null) gives 1. Two non-null values use compareTo.
     */
    public static final <T extends Comparable<?>> int compareValues(T t, T t2) {
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return ((Comparable<Object>) t).compareTo(t2);
    }

    /**
     * Joins the first i path entries after a leading '$'. For example, i=2 with codes {1,3}, names
     * {null,"id"} and indexes {4,0} gives "$[4].id".
     */
    public static String buildPathString(int i, int[] iArr, String[] strArr, int[] iArr2) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            // Codes 1 and 2 add a bracketed index, and codes 3 to 5 add '.' plus the name if it is
            // non-null. Any other code adds nothing.
            if (i3 != 1 && i3 != 2) {
                if (i3 == 3 || i3 == 4 || i3 == 5) {
                    sb.append('.');
                    // A null name still leaves the '.' in place.
                    if (strArr[i2] != null) {
                        sb.append(strArr[i2]);
                    }
                }
            } else {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            }
        }
        return sb.toString();
    }

    /**
     * True only for state codes 1 and 2.
     */
    public static final boolean isActiveState(int i) {
        return i == 1 || i == 2;
    }

    /**
     * Resumes continuation with the task's outcome: a failure wrapping its exception if one is
     * present, otherwise its successful result.
     */
    public static final <T> void resumeCancellableWith(Task<? super T> task, Continuation<? super T> continuation, boolean z) {
        Object state = task.getState();
        Throwable exceptionOrNull = task.getExceptionOrNull(state);
        Object result = exceptionOrNull != null ? Preconditions.createFailure(exceptionOrNull) : task.getSuccessfulResult(state);
        // When z is false, the outcome is delivered on the current thread with no thread-context
        // handling.
        if (!z) {
            continuation.resumeWith(result);
            return;
        }
        // When z is true, continuation must be a DispatchedContinuation, or this cast throws
        // ClassCastException.
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        Continuation continuation2 = dispatchedContinuation.continuation;
        CoroutineContext c = continuation2.getContext();
        Object obj = dispatchedContinuation.value;
        Object updateThreadContext = ThreadContextUtils.updateThreadContext(c, obj);
        // An undispatched-coroutine record is taken only when the update actually installed
        // thread-context elements.
        UndispatchedCoroutine startUndispatched = updateThreadContext != ThreadContextUtils.noThreadElements ? UndispatchedHelper.startUndispatched(continuation2, c, updateThreadContext) : null;
        try {
            dispatchedContinuation.continuation.resumeWith(result);
        } finally {
            // Runs even if resumeWith throws. The context is restored unless the undispatched
            // record's shouldRestore returns false.
            if (startUndispatched == null || startUndispatched.shouldRestore()) {
                ThreadContextUtils.restoreThreadContext(c, updateThreadContext);
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast to T is not checked, so thrown leaves unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
