/*
 * Changes the account password and reports the outcome as a PutPasswordEvent on
 * ApiScreen.sharedLog. The builder stores both passwords on a new task, doExecute sends them in
 * one PutPasswordRequest, and results are observed on SchedulerProvider's scheduler. Success is
 * handled by a lambda that reads the task's own newPassword, while failures go to a stateless
 * singleton handler. When reauthorization is required, a GetAccountEvent with code 10000 is posted
 * to ApiHolder.settings instead.
 */
package app.account3

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import app.extensions.parseErrorBody
import app.model.ApiError
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import com.dalnotra.api.swagger.models.PutPasswordRequest
import retrofit2.HttpException
import threading.SchedulerProvider

class PasswordUpdateTask : ReauthPresenter() {

    /**
     * Both passwords are nullable and go into the request unchanged, null included.
     */
    private var oldPassword: String? = null
    private var newPassword: String? = null

    companion object {
        val eventBus
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        api
                .passwordPut(PutPasswordRequest().oldPassword(this.oldPassword).newPassword(this.newPassword))
                .observeOn(SchedulerProvider.scheduler())
                .subscribe({ this.postSuccess() }, PasswordUpdateTask.PasswordErrorHandler)
    }

    private fun postSuccess()
    {
        val ev = PutPasswordEvent(200)
        ev.password = this.newPassword
        eventBus.post(ev)
    }

    override fun onAuthRequired() {
        val err: ApiError = GetAccountEvent(10000)
        err.setError(NetworkErrorException("Network Error reauthorizing PutPassword."))
        ApiHolder.settings.post(err)
    }

    internal object PasswordErrorHandler : (Throwable) -> Unit {
        private fun handleErrors(throwable: Throwable) {
            // HTTP failures post an event with their status code. Any other throwable posts an
            // event with the network error code.
            if (throwable is HttpException) {
                val code = throwable.httpStatusCode()
                val err = PutPasswordEvent(code)
                // 400 and 403 also carry a parsed error body; a 401 or 500 keeps its status code
                // but leaves errorResponse unset.
                if (throwable.code() == 400 || throwable.code() == 403) {
                    val errorBody = throwable.parseErrorBody(NewServerErrorResponse::class.java)
                    err.errorResponse = errorBody
                }
                err.setError(throwable)
                eventBus.post(err)
            } else {
                val err = PutPasswordEvent(10000)
                err.setError(throwable)
                eventBus.post(err)
            }
        }

        override fun invoke(p1: Throwable) {
            handleErrors(p1)
        }
    }

    class PasswordUpdateBuilder {
        private var task: PasswordUpdateTask

        constructor(oldPassword: String?, newPassword: String?)
        {
            task = PasswordUpdateTask().also {
                it.oldPassword = oldPassword
                it.newPassword = newPassword
            }
        }

        /**
         * Returns the same task on every call, so repeated builds share one instance.
         */
        fun build()= task
    }
}
