/*
 * Loyalty-id update result; the status code goes into the inherited ApiError field, and the other
 * fields start null.
 */
package app.account3

import app.model.ApiError
import com.dalnotra.api.swagger.models.NewServerErrorResponse

/**
 * The outcome of updating the loyalty id: the id the server now holds, or the error and its body.
 */
class AccountPatchEvent(code: Int) : ApiError() {
    var loyaltyId: Int? = null
    var errorResponse: NewServerErrorResponse? = null

    init {
        this.code = code
    }
}
