/*
 * Fetches service messages from the generated client as a Maybe that expects exactly one emission.
 * Failures go through the ErrorHandler via handleErrors, and results are delivered on the main
 * thread.
 */
package api.catalog

import app.error.ErrorHandler
import app.extensions.handleErrors
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.ServiceMessage
import io.reactivex.Maybe
import app.rx.Schedulers

class ServiceMessageRepository(
    private val api: DefaultApi,
    private val errorHandler: ErrorHandler
) {

    fun getServiceMessages(): Maybe<List<ServiceMessage>> {
        return api.serviceMessagesGet()
            .singleOrError()
            .toMaybe()
            .handleErrors(errorHandler)
            .observeOn(Schedulers.mainThread())
    }

}
