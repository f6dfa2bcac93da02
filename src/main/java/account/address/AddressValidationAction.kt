/*
 * Sends an address to the server for validation and posts an AddressSaveEvent to sharedLog. A
 * Builder sets the private address and type fields before execution. doExecute turns a
 * NoSuchElementException or NullPointerException into a successful result with an empty
 * AddressFieldError. Any other failure becomes an unsuccessful event that holds the parsed field
 * errors when the status is 400.
 */
package account.address

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import app.extensions.parseErrorBody
import com.dalnotra.api.swagger.models.AddressFieldError
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.ValidateAddressRequest
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import app.rx.Schedulers as UiSchedulers
import java.net.HttpURLConnection
import java.util.NoSuchElementException

class AddressValidationAction : ApiScreen() {
    /**
     * Stays null unless given through the Builder; with null fields, doExecute still sends a
     * request in which every field is null.
     */
    private var addressResult: AddressResult? = null
    private var addressType: AddressType? = null

    @SuppressLint("CheckResult")
    override fun doExecute() {
        val validateAddressRequest = ValidateAddressRequest()
                .firstName(addressResult?.getFirstName())
                .lastName(addressResult?.getLastName())
                .address1(addressResult?.getAddress1())
                .address2(if(addressResult?.getAddress2().isNullOrEmpty()) null else addressResult?.getAddress2())
                .postalCode(addressResult?.getPostalCode())
                .city(addressResult?.getCity())
                .province(addressResult?.getProvince())
                .country(addressResult?.getCountry())
                .phoneNumber(addressResult?.getPhoneNumber())
                .type(addressType)

        api.validateAddressPost(validateAddressRequest)
                .observeOn(UiSchedulers.mainThread())
                .onErrorResumeNext { e: Throwable ->
                    // an empty or missing response body counts as a result without field errors
                    if (e is NoSuchElementException) {
                        // For example, if the call ends with no element, subscribers still get a
                        // successful event with an AddressFieldError that holds no field data.
                        Single.just(AddressFieldError()).toObservable()
                    } else {
                        if (e is NullPointerException) Single.just(AddressFieldError()).toObservable() else Observable.error(e)
                    }
                }
                .subscribe({ addressFieldError ->
                    val addressSaveEvent = AddressSaveEvent(true, addressFieldError, addressResult, HttpURLConnection.HTTP_OK)
                    // The success event always reports HTTP_OK, including results recovered from
                    // the two exception types above.
                    sharedLog.post(addressSaveEvent)
                }) { throwable ->
                    val addressFieldError = if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_BAD_REQUEST)
                        // Field errors are parsed only from a 400 response; any other failure
                        // posts a null fieldError.
                        throwable.parseErrorBody(AddressFieldError::class.java) else null

                    // The status code comes from the httpStatusCode extension on the throwable.
                    val addressSaveEvent = AddressSaveEvent(false, addressFieldError, addressResult, throwable.httpStatusCode())
                    addressSaveEvent.error = throwable
                    sharedLog.post(addressSaveEvent)
                }
    }

    /**
     * The action is created and its fields are set when the Builder is constructed, so every build
     * call returns that same instance.
     */
    class Builder(addressResult: AddressResult?, addressType: AddressType?) {
        private val presenter: AddressValidationAction

        init {
            presenter = AddressValidationAction()
            presenter.addressResult = addressResult
            presenter.addressType = addressType
        }

        fun build(): AddressValidationAction {
            return presenter
        }
    }
}
