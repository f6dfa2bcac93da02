/*
 * Account load result; the constructor stores the status code in ApiError's code, and account
 * starts null.
 */
package app.account3

import app.model.ApiError
import com.dalnotra.api.swagger.models.AccountInfoResult

/**
 * The outcome of loading the account: the account on success (code 200), else the error.
 */
class GetAccountEvent(code: Int) : ApiError() {
    var account: AccountInfoResult? = null

    init {
        this.code = code
    }
}
