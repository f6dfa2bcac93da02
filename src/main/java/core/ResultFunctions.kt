/*
 * Builds Failure markers for Outcome values, and rethrows the exception stored in one.
 */
package core

import core.Outcome.Failure

internal fun createFailure(exception: ExceptionCause): Any = Failure(exception = exception)

internal fun throwOnFailure(value: Any?) {
    if (value is Failure) throw value.exception
}
