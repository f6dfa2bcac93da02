/*
 * Keeps the email so a listener can match the outcome to its request.
 */
package app.account3

import app.model.ApiError

/**
 * The outcome of a password-reset request for an email address.
 */
class PostRegisterEvent(val email: String?, code: Int) : ApiError() {
    init {
        this.code = code
    }
}
