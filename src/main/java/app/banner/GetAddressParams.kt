package app.banner

import com.dalnotra.api.swagger.models.AddressType

/**
 * @property addressType the address type
 *
 */
data class GetAddressParams(var addressType: AddressType = AddressType.SHIPPING)
