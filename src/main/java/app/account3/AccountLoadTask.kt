/*
 * Requests the current account and turns the outcome into a GetAccountEvent. doExecute checks the
 * base URL, then subscribes the singleton success handler and a per-call inner error handler, with
 * results observed on SchedulerProvider's scheduler. A 401 is routed back into the task's own
 * authorize, other failures post an event carrying the throwable's status code, and onAuthRequired
 * posts a code 10000 event. Success and auth-required events go to ApiHolder.settings, while the
 * other errors go to ApiScreen.sharedLog.
 */
package app.account3

import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import app.model.ApiError
import com.dalnotra.api.swagger.models.AccountInfoResult
import retrofit2.HttpException
import threading.SchedulerProvider

class AccountLoadTask : ReauthPresenter() {

    companion object {
        val eventBus
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute()
    {
        // Fails fast, before any request is made, when no base URL is held.
        if (!ApiHolder.hasBaseUrl()) {
            throw IllegalArgumentException("API Token not set before calling Account")
        }

        api.accountGet()
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(AccountSuccessHandler, AccountErrorHandler())
    }

    override fun onAuthRequired() {
        val err: ApiError = GetAccountEvent(10000)
        err.setError(RuntimeException())
        ApiHolder.settings.post(err)
    }

    internal object AccountSuccessHandler : (AccountInfoResult) -> Unit {

        private fun postResult(result: AccountInfoResult) {
            val done = GetAccountEvent(200)
            done.account = result
            ApiHolder.settings.post(done)
        }

        /**
         * Invoked with the given parameter.
         */
        override fun invoke(p1: AccountInfoResult) {
            postResult(p1)
        }
    }



    /**
     * Inner rather than an object so it can call authorize on the owning task; doExecute creates a
     * new instance on each call.
     */
    internal inner class AccountErrorHandler : (Throwable) -> Unit {

        private fun handleErrors(throwable: Throwable) {
            if (throwable is HttpException && throwable.code() == 401) {
                this@AccountLoadTask.authorize()
            } else {
                val err: ApiError = GetAccountEvent(throwable.httpStatusCode())
                err.setError(throwable)
                eventBus.post(err)
            }
        }

        /**
         * Invoked with the given parameter.
         */
        override fun invoke(p1: Throwable) {
            handleErrors(p1)
        }
    }
}
