package app.extensions

import app.error.ApiException
import app.error.ErrorHandler
import io.reactivex.h_2

internal fun <T> h_2<T>.handleErrors(errorHandler: ErrorHandler): h_2<T> {
    // An ApiException passes on as is, so it is never wrapped twice. Other errors are wrapped,
    // keeping the original as cause.
    return q { error ->
        if (error is ApiException) {
            h_2.i<T>(error)
        } else {
            h_2.i<T>(
                ApiException(
                    failure = errorHandler.toFailure(error),
                    details = errorHandler.formatDetails(error),
                    message = errorHandler.formatMessage(error),
                    cause = error
                )
            )
        }
    }
}

/**
 * Returns an empty stream when [condition] is true, otherwise [source].
 */
internal fun <T> emptyWhen(source: h_2<T>, condition: Boolean): h_2<T> {
    // The condition is fixed when this is called, not rechecked on subscription.
    return if (condition) h_2.h() else source
}
