/*
 * Registration result holding a status code in ApiError's field; the token, logon id, password and
 * error body are mutable and stay null until the sender sets them.
 */
package app.account3

import app.model.ApiError
import com.dalnotra.api.swagger.models.NewServerErrorResponse

/**
 * The outcome of a registration: the new account's token and the credentials it was registered
 * with, or the error and its body.
 */
class RegistrationEvent(code: Int) : ApiError() {
    var accessToken: String? = null
    var logonId: String? = null
    var logonPassword: String? = null
    var errorResponse: NewServerErrorResponse? = null

    init {
        this.code = code
    }
}
