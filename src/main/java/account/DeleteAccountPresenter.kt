/*
 * Drives the delete-account screen by checking the password, starting the delete request and
 * turning the returned ServerErrorHolder event into a view callback. attachView must run first,
 * because it stores the view and registers the presenter on the API bus; detachView undoes both.
 * Every view call goes through a nullable reference, so events that arrive with no view attached
 * do nothing.
 */
package account

import app.checkout.BusProvider
import app.checkout.StoreSession
import com.dalnotra.lcbo.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class DeleteAccountPresenter : BasePresenter() {
    private var view: ViewCallbacks? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAccountEvent(deleteAccountEvent: ServerErrorHolder) {
        // Loading is cleared before any branch, so each outcome ends the spinner started in
        // deleteAccount.
        view?.setLoading(false)

        // A holder with no error counts as success, whatever its code.
        if (deleteAccountEvent.error == null) {
            view?.onCancel()
            return
        }

        val serverError = deleteAccountEvent.serverError
        // The 403 check comes before the parsed body, so a forbidden reply always shows the
        // incorrect-password text. For example, a 400 with one server error shows that error's
        // message, and a 500 with no body falls through to onRetry.
        if (deleteAccountEvent.code == 403) {
            view?.onSelected(R.string.incorrect_password)
        } else if (serverError != null && !serverError.errors.isNullOrEmpty()) {
            view?.showMessage(serverError.errors[0].message)
        } else {
            view?.onRetry()
        }
    }

    /**
     * Null and "" are both treated as blank.
     */
    fun validatePassword(password: String?) {
        if (!password.isNullOrEmpty()) {
            view?.onInit()
            view?.setVisible(true)
        } else {
            view?.showErrorCode(R.string.error_blank_password)
            view?.setVisible(false)
        }
    }

    fun deleteAccount(password: String?) {
        // Loading stays on until onDeleteAccountEvent clears it.
        view?.setLoading(true)

        // request account deletion
        val account = StoreSession.getAccount()
        DeleteAccountRequest.Builder(
            account?.logonId,
            password,
        ).build().execute()
    }

    override fun attachView(baseView: BaseView?) {
        // Throws if the view is not a ViewCallbacks, and then the bus registration below never
        // happens.
        val view = baseView as ViewCallbacks
        this.view = view

        // listen to api events
        BusProvider.getApiBus().register(this)

        // The title is shown only when both an account and its logonId are present.
        val account = StoreSession.getAccount()
        val logonId = account?.logonId
        logonId?.let { view.showTitle(it) }
    }

    override fun detachView() {
        // Clearing the view first leaves any late callback as a no-op.
        view = null
        BusProvider.getApiBus().unregister(this)
    }
}
