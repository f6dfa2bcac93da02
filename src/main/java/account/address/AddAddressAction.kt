/*
 * Sends a new address to the account address endpoint and reports the outcome by posting an
 * AddAddressEvent to ApiHolder.settings. doExecute builds an AddressRequest from the given
 * AddressResult, switches to the main thread and hands the response to handleSuccess or to
 * handleError. Both handlers post an event that carries the addressType given at construction, so
 * listeners get it back with the result. Equality and hashing depend only on the address and its
 * type.
 */
package account.address

import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ReauthPresenter
import app.checkout.StoreSession
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import app.extensions.parseErrorBody
import retrofit2.HttpException
import app.rx.Schedulers as UiSchedulers
import java.net.HttpURLConnection

class AddAddressAction(private val addressResult: AddressResult, private val addressType: AddressType) : ReauthPresenter() {

    /**
     * Read once at construction, so a later login or logout does not change it; null whenever the
     * session is not logged in.
     */
    private val logonId: String? = if (StoreSession.isLoggedIn()) StoreSession.getAccount()?.logonId else null

    override fun onAuthRequired() {
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // Fails before any request is built when ApiHolder has no base URL, so nothing is sent and
        // no event is posted.
        if (!ApiHolder.hasBaseUrl()) throw IllegalArgumentException("API Token not set before calling Account")

        // addressType is not part of the request body; it is only copied into the posted event.
        api
            .accountAddressPost(
                AddressRequest()
                    .firstName(addressResult.firstName)
                    .lastName(addressResult.lastName)
                    .address1(addressResult.address1)
                    .address2(addressResult.address2)
                    .postalCode(addressResult.postalCode)
                    .city(addressResult.city)
                    .province(addressResult.province)
                    .country(addressResult.country)
                    .phoneNumber(addressResult.phoneNumber)
            )
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ handleSuccess(it) }) { handleError(it) }
    }

    private fun handleError(throwable: Throwable) {
        val httpException = throwable as? HttpException
        // errors without an HTTP response are reported with code 10000
        val statusCode = httpException?.code() ?: 10000
        // Only a 400 response has its body parsed. For example, a 500 gives code 500 with a null
        // errorResponse, and a failure with no HTTP response gives 10000 with a null
        // errorResponse.
        val errorResponse = if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST && httpException != null)
            httpException.parseErrorBody(NewServerErrorResponse::class.java)
        else
            null

        val addAddressEvent = AddAddressEvent(addressResult, false, errorResponse, addressType, statusCode)
        // The throwable is not a constructor parameter, so it is attached after the event is
        // created.
        addAddressEvent.error = throwable
        ApiHolder.settings.post(addAddressEvent)
    }

    private fun handleSuccess(addressResult: AddressResult) {
        // The server-assigned id is copied back into the AddressResult this action was built with,
        // while the posted event carries the server's returned instance.
        this.addressResult.id = addressResult.id
        val addAddressEvent = AddAddressEvent(addressResult, true, null, addressType, HttpURLConnection.HTTP_OK)
        ApiHolder.settings.post(addAddressEvent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAddressAction) return false

        if (addressResult != other.addressResult) return false
        return addressType == other.addressType
    }

    override fun hashCode(): Int {
        var result = addressResult.hashCode()
        result = 31 * result + addressType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddAddress(addressResult=$addressResult, addressType=$addressType)"
    }
}
