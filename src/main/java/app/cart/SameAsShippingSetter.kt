/*
 * Writes the same-as-shipping flag onto a CartAddressRequest; updateAddress hands it to
 * applyIfNotNull.
 */
package app.cart

import com.dalnotra.api.swagger.models.CartAddressRequest

internal object SameAsShippingSetter : Function2<CartAddressRequest, Boolean?, Unit> {
    override fun invoke(request: CartAddressRequest, sameAsShipping: Boolean?) {
        request.sameAsShipping(sameAsShipping)
    }
}
