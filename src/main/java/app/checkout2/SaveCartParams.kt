/*
 * Groups the optional address and shipping choices used when saving a cart; any of the four values
 * may be null.
 */
package app.checkout2

import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.ShippingMethodItem

data class SaveCartParams(
    val selectedAddress: AddressRequest?,
    val addressId: String?,
    val selectedAddressResult: AddressResult?,
    val selectedShippingMethod: ShippingMethodItem?
)
