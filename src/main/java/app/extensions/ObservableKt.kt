/*
 * RxJava Maybe helpers: one normalizes any error into ApiException through ErrorHandler, and the
 * other swaps a source for an empty stream when a condition holds.
 */
package app.extensions

import app.error.ApiException
import app.error.ErrorHandler
import io.reactivex.Maybe

internal fun <T> Maybe<T>.handleErrors(errorHandler: ErrorHandler): Maybe<T> {
    return onErrorResumeNext { error: Throwable ->
        if (error is ApiException) {
            Maybe.error<T>(error)
        } else {
            // Any other throwable is wrapped and kept as throwable; code takes formatMessage and
            // message takes formatDetails.
            Maybe.error<T>(
                ApiException(
                    error = errorHandler.toFailure(error),
                    message = errorHandler.formatDetails(error),
                    code = errorHandler.formatMessage(error),
                    throwable = error
                )
            )
        }
    }
}

/**
 * Returns an empty stream when [condition] is true, otherwise [source].
 */
internal fun <T> emptyWhen(source: Maybe<T>, condition: Boolean): Maybe<T> {
    return if (condition) Maybe.empty() else source
}
