package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a dispatched task, so the caller always resumes through the dispatcher.
suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context, Runnable {
        // Resuming through intercepted() instead of cont directly keeps the exception delivery on
        // the coroutine's dispatcher.
        cont.intercepted().resumeWithException(exception)
    })
    // Returning this marker means the caller never gets a direct return; it resumes only when the
    // posted Runnable runs.
    COROUTINE_SUSPENDED
}
