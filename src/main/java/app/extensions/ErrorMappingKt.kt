package app.extensions

import app.error.ApiException
import app.error.ErrorHandler
import io.reactivex.Single

// Resumes with an error that is always an ApiException, wrapping any other throwable.
fun <T> Single<T>.mapErrors(errorHandler: ErrorHandler): Single<T> {
	return onErrorResumeNext { t: Throwable ->
		if (t is ApiException) {
			// Passed on unchanged, keeping its existing failure, details and message.
			return@onErrorResumeNext Single.error<T>(t)
		} else {
			return@onErrorResumeNext Single.error<T>(
				ApiException(errorHandler.toFailure(t), errorHandler.formatDetails(t),
					errorHandler.formatMessage(t), t)
			)
		}
	}
}
