/*
 * Sends a profile patch that sets the loyalty id and reports the outcome as an AccountPatchEvent
 * on ApiScreen.sharedLog. The builder creates the task and stores the id, doExecute issues the
 * patch, and two stateless singleton handlers turn the result into events observed on
 * SchedulerProvider's scheduler. Success posts code 200 with the loyalty id echoed back in the
 * server's result. Failure posts the throwable's status code and, for a 400, the parsed error
 * body.
 */
package app.account3

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import app.extensions.parseErrorBody
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import com.dalnotra.api.swagger.models.UpdateCustomerProfile
import retrofit2.HttpException
import threading.SchedulerProvider

class LoyaltyIdUpdateTask : ApiScreen() {

    private var loyaltyId: Int? = null

    companion object {
        val eventBus
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
            // A null id is sent as -1, so LoyaltyIdUpdateBuilder(null) patches loyaltyId to -1.
            api
                .accountPatch(UpdateCustomerProfile().loyaltyId(this.loyaltyId ?: -1))
                .observeOn(SchedulerProvider.scheduler())
                .subscribe(LoyaltyIdUpdateTask.LoyaltyIdSuccessHandler, LoyaltyIdUpdateTask.LoyaltyIdErrorHandler)
    }

    internal object LoyaltyIdSuccessHandler : (AccountInfoResult) -> Unit {

        private fun postLoyaltyId(result: AccountInfoResult) {
            val done = AccountPatchEvent(200)
            done.loyaltyId = result.loyaltyId
            eventBus.post(done)
        }

        /**
         * Invoked with the given parameter.
         */
        override fun invoke(p1: AccountInfoResult) {
            postLoyaltyId(p1)
        }
    }



    internal object LoyaltyIdErrorHandler : (Throwable) -> Unit {

        private fun handleErrors(throwable: Throwable) {
            // Only a 400 has its body parsed; a 500 or a non-HTTP throwable leaves errorResponse
            // null.
            val res = if(throwable is HttpException && throwable.code() == 400) {
                 throwable.parseErrorBody(NewServerErrorResponse::class.java)
            } else null

            val code = throwable.httpStatusCode()
            val err = AccountPatchEvent(code)
            err.errorResponse = res
            err.setError(throwable)
            eventBus.post(err)
        }

        /**
         * Invoked with the given parameter.
         */
        override fun invoke(p1: Throwable) {
            handleErrors(p1)
        }
    }


    class LoyaltyIdUpdateBuilder {
        private var task: LoyaltyIdUpdateTask

        constructor(loyaltyId: Int?)
        {
            task = LoyaltyIdUpdateTask().also {
                it.loyaltyId = loyaltyId
            }
        }

        /**
         * Returns the same task on every call, so two build() calls share one instance and its
         * loyaltyId.
         */
        fun build()= task
    }

}
