package app.extensions

import app.error.ApiException
import app.error.ErrorHandler
import io.reactivex.t_2

// Resumes with an error that is always an ApiException, wrapping any other throwable.
fun <T> t_2<T>.mapErrors(errorHandler: ErrorHandler): t_2<T> {
	return r { t: Throwable ->
		if (t is ApiException) {
			// Passed on unchanged, keeping its existing failure, details and message.
			return@r t_2.j<T>(t)
		} else {
			return@r t_2.j<T>(
				ApiException(errorHandler.toFailure(t), errorHandler.formatDetails(t),
					errorHandler.formatMessage(t), t)
			)
		}
	}
}
