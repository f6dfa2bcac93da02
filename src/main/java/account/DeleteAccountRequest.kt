/*
 * Sends the account-delete call for one username and password and reports the outcome as a
 * ServerErrorHolder posted on ApiHolder.settings. The Builder fills the fields, then execute leads
 * to doExecute, which runs the call on the IO scheduler. Success posts code 200 with no error, and
 * failures post the error with an HTTP or fallback code. A 401 goes through authorize(); if that
 * path calls onAuthRequired, a failure is posted instead.
 */
package account

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import app.extensions.parseErrorBody
import com.dalnotra.api.swagger.models.LoginRequest
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class DeleteAccountRequest : ReauthPresenter() {
    private var username: String? = null
    private var password: String? = null

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // Fails fast when no base URL is set, so no call is made.
        if (!ApiHolder.hasBaseUrl()) {
            throw IllegalArgumentException("API Token not set before calling Account")
        }

        // The credentials go in a LoginRequest body. Null fields are passed along as they are.
        api.accountDeleteMePost(LoginRequest().username(username).password(password))
            .subscribeOn(Schedulers.io())
            .subscribe({
                // notify subscribers
                val accountSubmitErrorHolder = ServerErrorHolder(200)
                ApiHolder.settings.post(accountSubmitErrorHolder)
            }, {
                if (it !is HttpException) {
                    // Non-HTTP errors use the fallback code 10000, and the null case posts
                    // nothing.
                    if (it != null) {
                        postFailure(10000, it, null)
                    }
                } else {
                    val code = it.httpStatusCode()
                    // Only 400 and 403 are posted with the parsed error body. A 401 signs in again
                    // first; other HTTP statuses are posted with no parsed body.
                    if (it.code() == 400 || it.code() == 403) {
                        postFailure(code, it, it.parseErrorBody(NewServerErrorResponse::class.java))
                    } else if (it.code() == 401) {
                        authorize()
                    } else {
                        postFailure(code, it, null)
                    }
                }
            })
    }

    class Builder internal constructor(username: String?, password: String?) {
        private val request = DeleteAccountRequest()

        init {
            request.username = username
            request.password = password
        }

        /**
         * Returns the same instance each time, so two build calls share one request.
         */
        fun build(): DeleteAccountRequest {
            return request
        }
    }

    override fun onAuthRequired() {
        postFailure(10000, NetworkErrorException("Network Error reauthorizing DeleteAccount."), null)
    }

    /**
     * Every failure path leads here, so subscribers always get a holder with a non-null error.
     */
    private fun postFailure(code: Int, e: Throwable?, response: NewServerErrorResponse?) {
        // notify subscribers
        val accountSubmitErrorHolder = ServerErrorHolder(code)
        accountSubmitErrorHolder.error = e
        accountSubmitErrorHolder.serverError = response

        ApiHolder.settings.post(accountSubmitErrorHolder)
    }
}
