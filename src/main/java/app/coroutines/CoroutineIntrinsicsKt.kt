/*
 * Thin wrappers that expose the standard library's unintercepted coroutine creation and
 * continuation interception under this package, for use together.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createStdlibCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    createStdlibCoroutineUnintercepted(receiver, completion)

fun <T> Continuation<T>.intercepted(): Continuation<T> =
    interceptedContinuation()
