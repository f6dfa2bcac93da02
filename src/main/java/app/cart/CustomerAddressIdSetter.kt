/*
 * Writes a customer address id onto a CartAddressRequest; updateAddress hands it to
 * applyIfNotNull.
 */
package app.cart

import com.dalnotra.api.swagger.models.CartAddressRequest

internal object CustomerAddressIdSetter : Function2<CartAddressRequest, String?, Unit> {
    override fun invoke(request: CartAddressRequest, customerAddressId: String?) {
        request.customerAddressId(customerAddressId)
    }
}
