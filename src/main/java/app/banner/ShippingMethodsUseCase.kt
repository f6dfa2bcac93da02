/*
 * Fetches the shipping methods available for a cart and postal code.
 */
package app.banner

import app.error.ErrorHandler
import app.extensions.mapErrors
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.ShippingMethodItem
import io.reactivex.Single

/**
 * UseCase to call shippingMethodCartIdPostalCodeGet api
 *
 */
class ShippingMethodsUseCase(private val api: DefaultApi, private val errorHandler: ErrorHandler) :
        UseCase<GetShippingMethodParams, List<ShippingMethodItem>>() {

    public override fun execute(params: GetShippingMethodParams): Single<List<ShippingMethodItem>> {
        val single = api.shippingMethodCartIdPostalCodeGet(params.cartId, params.postalCode).singleOrError()
        // Errors, including the singleOrError failure when the stream does not emit exactly one
        // list, go through mapErrors with errorHandler.
        return single.mapErrors(errorHandler)
    }
}
