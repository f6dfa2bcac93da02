/*
 * Built only through Builder, since the constructor is private. doExecute sends the reset request
 * and posts exactly one PostRegisterEvent with the same email, on success or on failure.
 */
package app.account3

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.extensions.httpStatusCode
import com.dalnotra.api.swagger.models.PasswordResetRequest
import threading.SchedulerProvider

/**
 * Asks the server to send a password-reset link to an email address, and posts the outcome as a
 * PostRegisterEvent on the shared bus.
 */
class RegistrationRequest private constructor(private val email: String?) : ApiScreen() {

    @SuppressLint("CheckResult")
    override fun doExecute() {
        api.passwordResetPost(PasswordResetRequest().email(email))
            .observeOn(SchedulerProvider.scheduler())
            .subscribe({ sharedLog.post(PostRegisterEvent(email, 200)) }) {
                // A failure carries the throwable's HTTP status code and the throwable itself as
                // the event's error.
                val event = PostRegisterEvent(email, it.httpStatusCode())
                event.error = it
                sharedLog.post(event)
            }
    }

    class Builder(private val email: String?) {
        fun build() = RegistrationRequest(email)
    }
}
