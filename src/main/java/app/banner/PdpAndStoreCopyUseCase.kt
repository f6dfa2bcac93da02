/*
 * Fetches content-management copy for three strings, passed in order. The API observable becomes a
 * Single that errors unless exactly one item arrives, and its errors are routed through mapErrors
 * with the error handler.
 */
package app.banner

import app.extensions.mapErrors
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.PdpAndStoreCopy
import app.error.ErrorHandler
import io.reactivex.Single

class PdpAndStoreCopyUseCase(private val api: DefaultApi,
                             private val errorHandler: ErrorHandler) :
    UseCase<Triple<String, String, String>, PdpAndStoreCopy>() {

    override fun execute(
        params: Triple<String, String, String>
    ): Single<PdpAndStoreCopy> =
        api.contentManagementGet(params.first, params.second, params.third)
            .singleOrError()
            .mapErrors(errorHandler)
}
