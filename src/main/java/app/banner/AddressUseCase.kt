/*
 * Fetches account addresses of one address type from the generated API as a use case: execute
 * hands off to fetchAddresses, which turns the call into a Single and routes failures through
 * mapErrors.
 */
package app.banner

import app.error.ErrorHandler
import app.extensions.mapErrors
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.AddressResultList
import io.reactivex.Single

/***
 * {@link AddressUseCase}
 * context: get account addresses easy API call with error handling
 */
class AddressUseCase constructor(
    private val api: DefaultApi,
    private val errorHandler: ErrorHandler
) : UseCase<GetAddressParams, AddressResultList>() {

    override fun execute(params: GetAddressParams): Single<AddressResultList> {
        return fetchAddresses(params)
    }


    fun fetchAddresses(params: GetAddressParams): Single<AddressResultList> {
        // singleOrError fails if the stream is empty or emits more than one item.
        val single = api.accountAddressGet(params.addressType).singleOrError()
        return single.mapErrors(errorHandler)
    }
}
