/*
 * Drives the login screen: validation methods show or clear field errors on the attached view and
 * toggle the sign-in button, and signIn runs the login use case. A successful login then merges a
 * guest cart, if one exists, before the view is told to finish. The view is held only after
 * attachView receives an AccountLoginView; until then every view call is skipped. Analytics pages
 * and Analytics2 events are logged along the way.
 */
package app.account.ui

import android.annotation.SuppressLint
import app.account.AccountSection
import app.analytics.AnalyticsListener
import app.analytics.ScreenEvent
import app.banner.CartPresenter
import app.banner.LoginDataFetchFailureUseCase
import app.checkout.Analytics2
import app.checkout.NetworkStateReceiver
import app.error.ApiException
import app.error.ErrorType
import app.text.TextUtils2
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.lcbo.R
import ui.BasePresenter
import ui.BaseView
import java.util.Locale

class LoginPresenter(
    private val loginDataFetchWithErrorUseCase: LoginDataFetchFailureUseCase,
    private val analyticsProvider: AnalyticsListener,
    private val manageCartUseCase: CartPresenter
) : BasePresenter(), AccountLoginFragmentPresenter {

    /**
     * Null until attachView gets an AccountLoginView; all view calls use ?. so they do nothing
     * while it is unset.
     */
    private var view: AccountLoginView? = null

    override fun validatePassword(password: String?): Boolean {
        val postValidPassword = !(password.isNullOrEmpty())

        if (postValidPassword) {
            view?.resetPasswordInput()
        } else {
            // The first argument is always true here, since this branch runs only for a null or
            // empty password.
            view?.showPasswordError(!postValidPassword, R.string.error_blank_password)
        }

        return postValidPassword
    }

    override fun attachView(view: BaseView) {
        // The safe cast leaves view null for any other BaseView instead of throwing.
        this.view = view as? AccountLoginView
    }

    /**
     * The cart response is not read; reaching this callback only means the merge finished, so the
     * view finishes with true.
     */
    private fun loginSuccess(resp: CartResponse) {
        view?.apply {
            finishWithLogin(true)
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, so the unused-result lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun fetchLoginData() {
        // With no cart id the view finishes with false; otherwise the guest cart is merged, and
        // both its success and its error finish with true.
        if (manageCartUseCase.isCartIdEmpty()) {
            view?.finishWithLogin(false)
        } else {
            manageCartUseCase.mergeGuestCart().subscribe(
                this::loginSuccess,
                { view?.finishWithLogin(true) }
            )
        }
    }

    override fun onLinkClicked(section: AccountSection?) {
        // A null or unmapped section logs no page, but openSection is still called with it.
        when (section) {
            AccountSection.FORGOT_PASSWORD -> ScreenEvent("Forgot Password Tap")
            AccountSection.PRIVACY -> ScreenEvent("Privacy Tap")
            AccountSection.TERMS -> ScreenEvent("Terms & Conditions Tap")
            AccountSection.CONTACT -> ScreenEvent("Contact Us Tap")
            else -> null
        }?.let {
            analyticsProvider.setPage(it)
        }

        view?.openSection(section)
    }

    @SuppressLint("CheckResult")
    override fun signIn(
        email: String?,
        password: String?
    ) {
        Analytics2.logEvent("SignIn")
        // Email is lowercased with the root locale before being sent, as at registration.
        val emailLowercase = email?.lowercase(Locale.ROOT)
        analyticsProvider.setPage(ScreenEvent("Sign In Button Tap"))
        Analytics2.logEventEnd("ClickOnSignIn Button")

        // The connectivity check comes before the empty-field check, so an offline tap shows the
        // alert even with blank fields; the tap events above are logged either way.
        if (!NetworkStateReceiver.isConnected()) {
            view?.showAlertDialog()
            return
        }

        // Returns silently with no error shown; validateInputs and the validators report blank
        // fields.
        if (emailLowercase.isNullOrEmpty() || password.isNullOrEmpty()) return

        // The pair is ordered email first, then password.
        loginDataFetchWithErrorUseCase.execute(Pair(emailLowercase, password))
            .doOnSubscribe { view?.showProgress(true) }
            .doFinally {
                view?.showProgress(false)
                Analytics2.logEventEnd("SignIn")
            }
            .subscribe(
                {
                    analyticsProvider.setPage(ScreenEvent("Sign in Success"))
                    // Login succeeded; the guest-cart step decides how the screen finishes.
                    fetchLoginData()
                },
                {
                    // Errors that are not ApiException, such as transport failures, show the
                    // general error.
                    when (it) {
                        is ApiException -> {
                            // Timeouts and unlisted API errors go to the field; server errors show
                            // the general error.
                            when (it.error) {
                                is ErrorType.TimeoutError ->
                                    view?.showFieldError(it.message, it.code)
                                is ErrorType.ServerError ->
                                    view?.showGeneralError()
                                else ->
                                    view?.showFieldError(it.message, it.code)
                            }
                        }
                        else -> view?.showGeneralError()
                    }
                }
            )
    }

    override fun validateInputs(email: String?, password: String?) {
        val isValid =
            !(email.isNullOrBlank()
                    || password.isNullOrBlank()
                    || !validateEmail(email)
                    || !validatePassword(password)
                    )

        view?.setSignInEnabled(isValid)
    }

    override fun validateEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            view?.showUsernameError(false, R.string.error_blank_email)
            return false
        } else if (!TextUtils2.isValidEmail(email)) {
            view?.showUsernameError(false, R.string.error_email_format)
            return false
        } else {
            view?.resetUsernameInput()
            return true
        }
    }
}
