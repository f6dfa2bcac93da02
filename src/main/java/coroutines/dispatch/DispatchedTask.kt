/*
 * Base for a runnable task that delivers a stored result to a coroutine continuation. Subclasses
 * supply the delegate, and takeState supplies the state. run installs the coroutine's thread
 * context, then resumes the inner continuation with one of three outcomes: the exception from a
 * CompletedExceptionally state, the Job's cancellation exception if the Job is no longer active,
 * or the successful value. Anything thrown by this machinery or by the task context's afterTask is
 * reported through handleFatalException.
 */
package coroutines.dispatch

import coroutines.internal.DispatchedContinuation
import coroutines.internal.NO_THREAD_ELEMENTS
import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import coroutines.scheduling.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : Task() {
    internal abstract val delegate: Continuation<T>

    /**
     * Read once per run or resume; getExceptionalResult and getSuccessfulResult then interpret the
     * returned value.
     */
    internal abstract fun takeState(): Any?

    internal open fun cancelCompletedResult(takenState: Any?, cause: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Any state that is not CompletedExceptionally yields null here and is treated as a success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // When updateThreadContext reports NO_THREAD_ELEMENTS, no completion is asked to take
            // over the context, so the finally block always restores it.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The Job is consulted only for a successful state in cancellable mode 1 or 2. An
                // exceptional state is delivered unchanged even when the Job was cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode()) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // The taken state is not delivered, so the subclass gets a chance to release
                    // it before the continuation receives the cancellation exception instead.
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // The context is restored here unless an undispatched completion still holds it
                // and clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when resuming threw. Its own failure is captured rather than
            // thrown, so both exceptions reach handleFatalException.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Reports an exception thrown by the task or by [afterTask] to the coroutine's exception handler.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both fail, the afterTask failure is attached as suppressed to the task's exception,
        // which becomes the reported cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(this.delegate.context, reason)
    }
}
