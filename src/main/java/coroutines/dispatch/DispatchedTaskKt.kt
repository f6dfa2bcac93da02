/*
 * Decides how a DispatchedTask delivers its result: through the continuation's dispatcher, on the
 * current thread's unconfined event loop, or by resuming the delegate directly. dispatch uses the
 * dispatcher only when the delegate is a DispatchedContinuation and the requested and stored modes
 * agree on cancellability. resume turns the taken state into a Result and, for undispatched
 * delivery, wraps the call in the coroutine's thread context as DispatchedTask.run does.
 */
@file:JvmName("DispatchedTaskKt")

package coroutines.dispatch

import coroutines.internal.DispatchedContinuation
import coroutines.internal.NO_THREAD_ELEMENTS
import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // Mode 4 resumes the continuation without dispatching
    val undispatched = mode == 4
    // Example: a stored resumeMode of 1 and a requested mode of 2 are both cancellable, so the
    // dispatcher path is taken; a requested mode of 0 against a stored 1 falls through to resume.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode() == resumeMode.isCancellableMode()) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When the dispatcher declines, the task runs on the calling thread through the unconfined
        // loop instead of being queued.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

// Modes 1 and 2 are cancellable
internal fun Int.isCancellableMode(): Boolean = this == 1 || this == 2

internal fun Int.isReusableMode(): Boolean = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // This resume is never cancellable. The result is always delivered to delegate continuation.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(getSuccessfulResult(state))
    }
    if (undispatched) {
        // Undispatched resume requires a DispatchedContinuation; any other delegate fails this
        // cast with an exception.
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // A nested resume queues onto the loop that is already running instead of recursing into
    // another resume.
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active, queue this task on it
        eventLoop.dispatchUnconfined(this)
    } else { // Otherwise, run unconfined loop
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate, undispatched = true)
            // Drains events queued by nested resumes until none remain.
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            // The decrement runs even on failure, keeping the loop's use count balanced with the
            // increment above.
            eventLoop.decrementUseCount(true)
        }
    }
}
