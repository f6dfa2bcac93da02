/*
 * Writes the given address onto a CartAddressRequest; updateAddress hands it to applyIfNotNull
 * with the address.
 */
package app.cart

import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.CartAddressRequest

internal object AddressSetter : Function2<CartAddressRequest, AddressRequest?, Unit> {
    override fun invoke(request: CartAddressRequest, address: AddressRequest?) {
        request.address(address)
    }
}
