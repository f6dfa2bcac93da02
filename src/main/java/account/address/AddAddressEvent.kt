/*
 * Holds the result of an add-address request; init copies httpStatusCode into the inherited
 * ApiError code, so both hold the same value.
 */
package account.address

import app.model.ApiError
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.NewServerErrorResponse

data class AddAddressEvent(
   val address: AddressResult,
   val isAddressAddSuccessful: Boolean,
   val errorResponse: NewServerErrorResponse?,
   val addressType: AddressType,
   val httpStatusCode: Int
): ApiError() {
   init { code = httpStatusCode }
}
