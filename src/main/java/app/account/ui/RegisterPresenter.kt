/*
 * Drives the registration screen: it validates the form fields, starts a registration task and
 * handles the result, which arrives as an event-bus event on the main thread. Each validate method
 * reports its field's state to the attached view and returns a Boolean, and validateRegistration
 * runs all of them together. On a successful result it stores the access token, initializes an
 * AccountManager, logs the session in and merges any guest cart. On failure it maps the status
 * code to view messages. attachView must come before register, or the result event is not
 * received; the registering flag drops repeat taps and any event this presenter did not start.
 */
package app.account.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import app.account3.RegistrationEvent
import app.account3.RegistrationTask
import app.api.ApiHolder
import app.api.services.InterceptorProvider
import app.banner.CartPresenter
import app.checkout.AccountManager
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.LocationTracker
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.account.AccountSection
import app.text.CheckDigits
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import com.dalnotra.api.swagger.models.RegisterField
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.login.AccountLoginView
import io.reactivex.functions.Consumer
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class RegisterPresenter(
    private val authRepository: InterceptorProvider,
    private val manageCartUseCase: CartPresenter
) : BasePresenter() {

    private var view: AccountLoginView? = null
    private var registering = false
    private var pendingRequest: AccountManager? = null

    /**
     * A null loyalty id is valid because the field is optional; any other value is checked by the
     * CheckDigits extension.
     */
    private fun isValidOptionalInt(value: Int?): Boolean = value == null || with(CheckDigits) { value.isValidNumber() }
    /**
     * Null never matches, not even against another null.
     */
    private fun valuesMatch(a: String?, b: String?): Boolean = a != null && a == b

    /**
     * Subscribes to the bus in ApiHolder.settings so onPostRegisterEvent is called; the `as` cast
     * throws ClassCastException for any other view type.
     */
    override fun attachView(view: BaseView) {
        ApiHolder.settings.register(this)
        this.view = view as AccountLoginView
    }

    /**
     * Null and unlisted sections are not tracked but still reach the view.
     */
    fun onLinkClicked(link: AccountSection?) {
        when (link) {
            AccountSection.CONTACT -> AnalyticsManager.trackSimple("Contact Us Tap")
            AccountSection.PRIVACY -> AnalyticsManager.trackSimple("Privacy Tap")
            AccountSection.TERMS -> AnalyticsManager.trackSimple("Terms & Conditions Tap")
            else -> {}
        }
        view?.showError(link)
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        confirmEmail: String,
        password: String,
        loyaltyId: Int?,
        legalAge: Boolean,
        emailPreference: Boolean
    ) {
        Analytics2.logEvent("Register")
        // The "Register" event is logged before this guard, so every tap logs it, even while a
        // request is in flight.
        if (registering) return

        AnalyticsManager.trackSimple("Register Button Tap")
        // When offline, only showProgress is called and no validation runs.
        if (!NetworkStateReceiver.isConnected()) {
            view?.showProgress()
            return
        }

        if (validateRegistration(firstName, lastName, email, confirmEmail, password, loyaltyId, legalAge)) {
            // Locale.ROOT keeps lowercasing independent of the device locale, for example the
            // Turkish dotless i.
            val emailLower = email.lowercase(Locale.ROOT)
            val builder = RegistrationTask.RegistrationBuilder(
                firstName, lastName, emailLower, password, legalAge, loyaltyId, emailPreference
            )
            if (emailPreference) AnalyticsManager.trackSimple("Register Promotions")
            view?.setRegisterMode(true)
            // This must be set before execute, because onPostRegisterEvent ignores results while
            // it is false.
            registering = true
            builder.build().execute()
        } else {
            view?.navigateToHome()
        }
    }

    override fun detachView() {
        ApiHolder.settings.unregister(this)
        view = null
        // pendingRequest is cleared only here and on account error; after a successful
        // registration it stays set.
        pendingRequest?.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRegisterEvent(event: RegistrationEvent) {
        // Resetting the flag first means only the first result after a tap is handled; later
        // events return here.
        if (!registering) return
        registering = false

        // Success needs both no error and a non-empty token; an error-free event with an empty
        // token takes the failure branch.
        if (event.getError() == null && !TextUtils.isEmpty(event.accessToken)) {
            // firstName holds event.logonPassword and lastName holds event.logonId, so
            // StoreSession.login receives logonId, then logonPassword.
            val firstName = event.logonPassword
            val lastName = event.logonId
            val token = event.accessToken
            ApiHolder.setBaseUrl(event.accessToken)
            authRepository.setAuthToken(event.accessToken)
            pendingRequest = AccountManager()
            // The callbacks run later, so they use the values captured above rather than reading
            // the event again.
            pendingRequest!!.initialize(object : AccountManager.AccountListener {
                override fun onAccountReady() {
                    AnalyticsManager.trackSimple("Register Success")
                    // Login is skipped if any captured value is null, but the cart is still
                    // observed.
                    if (firstName != null && lastName != null && token != null) {
                        StoreSession.login(lastName, firstName, token, authRepository)
                    }
                    observeCart()
                }

                override fun onAccountError() {
                    AnalyticsManager.trackWithDefaultState(
                        "Register Error",
                        AnalyticsManager.getAppStatePair(), Pair("app.error", "Fetch Account")
                    )
                    // Token and base URL are both reset before the view leaves register mode.
                    authRepository.setAuthToken("")
                    ApiHolder.setBaseUrl("")
                    if (pendingRequest != null) {
                        pendingRequest!!.clear()
                    }
                    view?.hideProgress()
                    view?.setRegisterMode(false)
                }
            }, LocationTracker.getCurrentLocation())
        } else {
            AnalyticsManager.trackWithDefaultState(
                "Register Error",
                AnalyticsManager.getAppStatePair(),
                Pair("app.error", event.code.toString())
            )
            val respError = event.errorResponse
            // 409 shows the email-taken message; 400 with a body shows per-field server errors;
            // any other code only hides progress. Every failure path ends by leaving register
            // mode.
            if (event.code == 409) {
                view?.showEmailError(true, R.string.error_email_already_taken_register)
                view?.navigateToHome()
            } else if (event.code == 400 && respError != null) {
                showServerErrors(respError)
            } else {
                view?.hideProgress()
            }
            view?.setRegisterMode(false)
        }
        // Runs after both branches, but not when the event was ignored at the guard.
        Analytics2.logEventEnd("Register")
    }

    //region Cart
    @SuppressLint("CheckResult")
    private fun observeCart() {
        // With no cart id there is nothing to merge; otherwise the view update waits for the merge
        // to succeed or fail.
        if (manageCartUseCase.isCartIdEmpty()) {
            view?.setPasswordVisible(false)
        } else {
            manageCartUseCase.mergeGuestCart().subscribe(
                Consumer { cartResponse: CartResponse -> this.loginSuccess(cartResponse) },
                Consumer<Throwable> { throwable -> view?.setPasswordVisible(true) })
        }
    }

    private fun loginSuccess(cartResponse: CartResponse) {
        view?.setPasswordVisible(false)
    }
    //endregion

    //region Validation
    fun validateFirstName(firstName: String?): Boolean {
        val valid = !TextUtils.isEmpty(firstName)
        view?.setEmailEnabled(!valid)
        return valid
    }

    fun validateLastName(lastName: String?): Boolean {
        val valid = !TextUtils.isEmpty(lastName)
        view?.setLoading(!valid)
        return valid
    }

    fun validateEmail(email: String?): Boolean {
        val valid = app.text.TextUtils2.isValidEmail(email)
        view?.showEmailError(!valid, R.string.error_value_required)
        return valid
    }

    fun validateConfirmEmail(email: String?, confirmEmail: String): Boolean {
        val valid = valuesMatch(email, confirmEmail)
        view?.setSubmitEnabled(!valid)
        return valid
    }

    fun validatePassword(password: String?): Boolean {
        // A string of spaces passes; only null or empty fails.
        val valid = !(password == null || password.isEmpty())
        view?.setTabSelected(!valid, R.string.error_value_required)
        return valid
    }

    fun validateTermsAccepted(legalAge: Boolean): Boolean {
        view?.setProgressVisible(!legalAge)
        return legalAge
    }

    private fun validateRegistration(
        firstName: String?,
        lastName: String?,
        email: String?,
        confirmEmail: String,
        password: String?,
        loyaltyId: Int?,
        legalAge: Boolean
    ): Boolean {
        // Every check runs so that each invalid field shows its own error
        val firstNameValid = validateFirstName(firstName)
        val lastNameValid = validateLastName(lastName)
        val emailValid = validateEmail(email)
        val confirmEmailValid = validateConfirmEmail(email, confirmEmail)
        val passwordValid = validatePassword(password)
        // The loyalty id check has no view update, so an invalid id fails registration with no
        // field message.
        val loyaltyIdValid = isValidOptionalInt(loyaltyId)
        val termsAccepted = validateTermsAccepted(legalAge)
        // && only combines results that are already computed, so short-circuiting skips no view
        // update.
        return (firstNameValid
                && lastNameValid
                && emailValid
                && confirmEmailValid
                && passwordValid
                && loyaltyIdValid
                && termsAccepted)
    }
    //endregion

    //region Errors
    private fun showServerErrors(error: NewServerErrorResponse) {
        var displayAllOptions = false
        val errors = error.getErrors()
        // A null error list shows nothing and leaves displayAllOptions false.
        if (errors != null) {
            for (current in errors) {
                val code = current.getCode()
                if (code == RegisterField.FIRST_NAME.value) {
                    view?.showFirstNameError(current.getMessage())
                } else if (code == RegisterField.LAST_NAME.value) {
                    view?.showServerError(current.getMessage())
                } else if (code == RegisterField.LOGON_ID.value) {
                    view?.showToast(current.getMessage())
                } else if (code == RegisterField.LOGON_PASSWORD.value) {
                    view?.showPasswordError(current.getMessage())
                } else {
                    val payLoadRegex = "[a-zA-z]{2}\\d+"
                    // matches needs the whole code to fit: two letters then at least one digit, so
                    // "AB123" matches but "AB" does not.
                    if (current.getCode().matches(Regex(payLoadRegex))) {
                        view?.showLastNameError(current.getMessage())
                        view?.navigateToHome()
                    } else {
                        displayAllOptions = true
                    }
                }
            }
        }

        // Called at most once after the loop, however many codes went unmatched.
        if (displayAllOptions) view?.onLoginSuccess()
    }
    //endregion

}
