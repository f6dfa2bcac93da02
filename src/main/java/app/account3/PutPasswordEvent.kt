/*
 * Password change result; the code goes into ApiError's inherited field, while password and error
 * body start null until set.
 */
package app.account3

import app.model.ApiError
import com.dalnotra.api.swagger.models.NewServerErrorResponse

/**
 * The outcome of a password change: the new password on success, or the error and its body.
 */
class PutPasswordEvent(code: Int) : ApiError() {
    var password: String? = null
    var errorResponse: NewServerErrorResponse? = null

    init {
        this.code = code
    }
}
