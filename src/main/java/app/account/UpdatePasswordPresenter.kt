/*
 * Runs the update-password screen. submitPasswordChange checks the network and both inputs, puts
 * the view into a busy state and starts a PasswordUpdateTask. The result comes back later as a
 * PutPasswordEvent on the API bus, and onPutPasswordEvent handles it on the main thread.
 * attachView must run first, because it sets the view and registers the presenter on that bus;
 * detachView unregisters it but keeps the view reference. The submitting flag is set once a task
 * starts and cleared when an event arrives, so taps made in between are ignored.
 */
package app.account

import android.text.TextUtils
import android.util.Pair
import app.account3.PasswordUpdateTask
import app.account3.PutPasswordEvent
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import com.dalnotra.api.swagger.models.NewServerErrorItem
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import com.dalnotra.api.swagger.models.PutPasswordField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class UpdatePasswordPresenter : BasePresenter() {
    private var view: SettingsView? = null
    /**
     * True from the start of a task until its PutPasswordEvent arrives; while true,
     * submitPasswordChange returns at once.
     */
    private var submitting: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPutPasswordEvent(event: PutPasswordEvent) {
        val error = event.errorResponse
        // A result counts as success only when event.error is null and the password is non-empty;
        // every other event takes the failure branch.
        if ((event.error != null) || TextUtils.isEmpty(event.password)) {
            // With no error body the failure is tracked with code "0" and the banner is hidden;
            // with a body, event.code is tracked and the body's items are shown.
            if (error == null) {
                AnalyticsManager.trackWithDefaultState("Update Password Error", null, Pair("app.error", "0"))
                view?.hideBanner()
            } else {
                AnalyticsManager.trackWithDefaultState("Update Password Error", null, Pair("app.error", "${event.code}"))
                showErrorResponse(error)
                AnalyticsManager.trackSimple("Update Password Button Tap")
            }
        } else { // Success
            AnalyticsManager.trackSimple("Update Password Success")
            // Only the success path stores the password carried by the event.
            event.password?.let { StoreSession.savePassword(it) }
            view?.showLoading()
        }
        // Cleared on both paths, so the next tap can submit again.
        submitting = false
        view?.setProgressVisible(false)
    }

    fun checkOldPassword(oldPasswordText: String?) {
        // The enabled state follows emptiness: an empty old password gives setEnabled(true), and a
        // non-empty one gives setEnabled(false).
        view?.setEnabled(TextUtils.isEmpty(oldPasswordText))
    }

    fun checkNewPassword(newPasswordText: String?) {
        view?.setSwitchChecked(TextUtils.isEmpty(newPasswordText))
    }

    override fun attachView(v: BaseView) {
        // The cast throws a ClassCastException if the attached view is not a SettingsView, and the
        // presenter is then not registered on the bus.
        view = v as SettingsView
        BusProvider.getApiBus().register(this)
        view?.setBannerVisible(true)
        AnalyticsManager.trackScreen("account: update password", "account")
    }

    override fun detachView() {
        BusProvider.getApiBus().unregister(this)
    }

    fun navigateBack() {
        view?.showRetry()
    }

    /**
     * The tap is tracked before any check, so it is counted even when the call stops at the
     * network or input checks. The old password is checked before the new one, so if both are
     * empty only setEnabled(true) happens.
     */
    fun submitPasswordChange(oldPasswordText: String?, newPasswordText: String?) {
        if (submitting) {
            return
        }
        AnalyticsManager.trackSimple("Update Password Button Tap")
        if (!NetworkStateReceiver.isConnected()) {
            view?.showNetworkError()
            return
        }
        if (TextUtils.isEmpty(oldPasswordText)) {
            view?.setEnabled(true)
            return
        }
        if (TextUtils.isEmpty(newPasswordText)) {
            view?.setSwitchChecked(true)
            return
        }
        view?.setEnabled(false)
        view?.setSwitchChecked(false)
        view?.setProgressVisible(true)
        PasswordUpdateTask.PasswordUpdateBuilder(oldPasswordText, newPasswordText).build().execute()
        // The flag is set only after the task has started; every early return above leaves it
        // false.
        submitting = true
    }

    private fun showErrorResponse(error: NewServerErrorResponse) {
        val items = error.errors
        // A null or empty errors list falls back to refresh().
        if (items.isNullOrEmpty()) {
            view?.refresh()
        } else {
            showErrorItems(items)
        }
    }

    /**
     * Each item first clears the subtitle, title and message, so only the text routed for the last
     * item stays on screen.
     */
    private fun showErrorItems(items: List<NewServerErrorItem>) {
        items.forEach {
            var showEmptyError = false
            view?.showSubtitle("")
            view?.showTitle("")
            view?.showMessage("")

            when (it.code) {
                PutPasswordField.OLD_PASSWORD.value -> view?.showSubtitle(it.message)
                PutPasswordField.NEW_PASSWORD.value -> view?.showTitle(it.message)
                else -> {
                    // A code such as "ab12" is shown as the message, while a code such as "12"
                    // shows the empty state and then triggers refresh().
                    if (Regex("[a-zA-z]{2}\\d+").matches(it.code)) {
                        view?.showMessage(it.message)
                    } else {
                        showEmptyError = true
                        view?.showEmpty()
                    }
                }
            }
            if (showEmptyError) {
                view?.refresh()
            }
        }
    }
}
