/*
 * Runs the reset form. setUri keeps the link's two query values, and changePassword checks
 * connectivity and input, sends one confirm request carrying both values and the new password, and
 * passes the outcome to the view. setUri has to run first, because the request sends whatever was
 * read, which is null where the link lacked a value. detachView disposes the request in flight and
 * drops the view, and every callback goes through a null-safe view.
 */
package app.forgotpassword

import android.annotation.SuppressLint
import android.net.Uri
import app.api.ApiHolder
import app.api.services.InterceptorProvider
import app.checkout.NetworkStateReceiver
import app.rx.Schedulers
import com.dalnotra.api.swagger.models.ConfirmPasswordRequest
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import ui.BasePresenter
import ui.BaseView

/**
 * Sets a new password from a password-reset link. The link names the account (logonId) and
 * carries the reset token (resetToken); the server checks both. The session store the app
 * component hands in is left as it is: the reset signs no one in or out.
 */
@Suppress("UNUSED_PARAMETER")
class UpdatePasswordPresenter(authRepository: InterceptorProvider) : BasePresenter() {
    /**
     * attachView casts to LoginView, so any other view throws ClassCastException.
     */
    private var view: LoginView? = null
    private var logonId: String? = null
    private var resetToken: String? = null
    private var request: Disposable? = null

    override fun attachView(view: BaseView) {
        this.view = view as LoginView
    }

    override fun detachView() {
        request?.dispose()
        view = null
    }

    /**
     * Reads the account and the token from the link, and shows the account's email.
     */
    fun setUri(uriSpec: String?) {
        // A null spec clears both values, so none are kept from an earlier link.
        val uri = uriSpec?.let { Uri.parse(it) }
        logonId = uri?.getQueryParameter("logonId")
        resetToken = uri?.getQueryParameter("resetToken")
        logonId?.let { view?.showMessage(it) }
    }

    @SuppressLint("CheckResult")
    fun changePassword(newPassword: String?) {
        // This is checked first, so when offline even an empty password gets the network dialog
        // and not the field error.
        if (!NetworkStateReceiver.isConnected()) {
            view?.showErrorDialog()
            return
        }
        // An empty password marks the field and sends nothing.
        if (newPassword.isNullOrEmpty()) {
            view?.setPasswordError(true)
            return
        }
        // Clears a field error left by an earlier empty attempt.
        view?.setPasswordError(false)
        view?.setProgressVisible(true)
        // Only the callbacks move to the main thread, which is where the view is touched.
        request = ApiHolder.getApi()
            .confirmPasswordPut(ConfirmPasswordRequest().logonId(logonId).resetToken(resetToken).newPassword(newPassword))
            .observeOn(Schedulers.mainThread())
            .subscribe({
                view?.setProgressVisible(false)
                view?.showPasswordChanged()
            }, { error ->
                view?.setProgressVisible(false)
                // A refused link or password is a 400; anything else is a general failure.
                if (error is HttpException && error.code() == 400) {
                    view?.showGeneralErrorDialog()
                } else {
                    view?.showGeneralError()
                }
            })
    }

    /**
     * Leaves the flow for the main screen once the password is changed.
     */
    fun onDone() {
        view?.openMainScreen()
    }
}
