/*
 * Registers a new account and reports the outcome as a RegistrationEvent on ApiScreen.sharedLog.
 * RegistrationBuilder copies the seven form values onto a fresh task, doExecute packs them into
 * one RegisterRequest, and the result is observed on SchedulerProvider's scheduler. An anonymous
 * success handler captures the task so it can post the returned token alongside the logon id and
 * password that were sent. Failures go to a stateless singleton handler that posts the status code
 * and, for a 400, the parsed error body.
 */
package app.account3

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import app.extensions.parseErrorBody
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import com.dalnotra.api.swagger.models.RegisterRequest
import com.dalnotra.api.swagger.models.RegistrationResponse
import retrofit2.HttpException
import threading.SchedulerProvider

class RegistrationTask : ApiScreen() {

     private var firstName: String? = null
     private var lastName: String? = null
     private var logonId: String? = null
     private var logonPassword: String? = null
     private var loyaltyId: Int? = null
     /**
      * Both flags default to false and are always sent as plain Booleans, while the nullable
      * fields go into the request unchanged even when null.
      */
     private var legalAge = false
     private var emailPreference = false

    companion object {
        val eventBus
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
            api
                .registerPost(RegisterRequest()
                .firstName(this.firstName)
                    .lastName(this.lastName)
                    .logonId(this.logonId)
                    .logonPassword(this.logonPassword)
                    .loyaltyId(this.loyaltyId)
                    .isLegalAge(this.legalAge)
                    .emailPreference(this.emailPreference))
                .observeOn(SchedulerProvider.scheduler())
                .subscribe(object : (RegistrationResponse) -> Unit {
                    // logonId and logonPassword are read from the task fields, not the response;
                    // only the token comes from the server.
                    fun postRegistration(resp: RegistrationResponse) {
                        val ad = RegistrationEvent(200)
                        ad.accessToken = resp.token
                        ad.logonId = logonId
                        ad.logonPassword = logonPassword
                        eventBus.post(ad)
                    }

                    override fun invoke(p1: RegistrationResponse) {
                        postRegistration(p1)
                    }
                }, RegistrationTask.RegistrationErrorHandler)
    }



    internal object RegistrationErrorHandler : (Throwable) -> Unit {

        private fun handleErrors(throwable: Throwable) {
            // A 400 body is parsed into NewServerErrorResponse; any other failure sets
            // errorResponse to null.
            val res = if(throwable is HttpException && throwable.code() == 400) {
                throwable.parseErrorBody(NewServerErrorResponse::class.java)
            } else null

            val code = throwable.httpStatusCode()
            val err = RegistrationEvent(code)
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


    class RegistrationBuilder {
        private var task: RegistrationTask

        /**
         * Parameter order differs from the field order: legalAge comes before loyaltyId, so (…,
         * password, true, 42, false) means legal age, loyalty id 42 and no email preference.
         */
        constructor(firstName: String?, lastName: String?, logonId: String?, logonPassword: String?, legalAge: Boolean, loyaltyId: Int?, emailPreference: Boolean)
        {
            task = RegistrationTask().also {
                it.firstName = firstName
                it.lastName = lastName
                it.logonId = logonId
                it.logonPassword = logonPassword
                it.legalAge = legalAge
                it.emailPreference = emailPreference
                it.loyaltyId = loyaltyId
            }
        }

        /**
         * Returns the same task on every call, so repeated builds share one instance and its
         * fields.
         */
        fun build()= task
    }

}
