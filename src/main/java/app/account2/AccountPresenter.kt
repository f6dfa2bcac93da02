/*
 * Connects an AccountView to the session and account events. attachView registers on both the
 * settings bus and the UI bus, stores the view and pushes the current login state at once.
 * Main-thread handlers then save fetched accounts, store patched loyalty ids and toggle the view's
 * loading state. openStoreDetails starts the loyalty-id update task. Events reach the view only
 * between attachView and detachView, because the view is null outside that span.
 */
package app.account2

import app.account3.AccountPatchEvent
import app.account3.GetAccountEvent
import app.account3.LoyaltyIdUpdateTask
import app.api.ApiHolder
import app.checkout.BusProvider
import app.checkout.StoreSession
import app.holders.EnabledHolder
import app.text.CheckDigits
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class AccountPresenter : BasePresenter() {
  private var view: AccountView? = null

  override fun attachView(view: BaseView) {
    ApiHolder.settings.register(this)
    BusProvider.getUiBus().register(this)
    // Only an AccountView is accepted; any other BaseView fails this cast.
    this.view = view as AccountView
    updateAccountView()
  }

  /** Leaves both buses, so a drawer whose view is gone is no longer kept or updated. */
  override fun detachView() {
    ApiHolder.settings.unregister(this)
    BusProvider.getUiBus().unregister(this)
    view = null
  }

  /**
   * Shows the spinner before reporting the session. This method never hides it; the authentication
   * and patch handlers do.
   */
  private fun updateAccountView() {
    val loggedIn = StoreSession.isLoggedIn()
    view?.showLoading()
    view?.onSessionChanged(loggedIn)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAuthenticationChangedEvent(event: EnabledHolder?) {
    updateAccountView()
    view?.hideLoading()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGetAccountEvent(event: GetAccountEvent) {
    // A failed fetch changes nothing, so the saved account and the loyalty display stay as they
    // were.
    if (event.error == null) {
      StoreSession.saveAccount(event.account)
      view?.onLoyaltyRefresh()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPostAccountPatchEvent(event: AccountPatchEvent?) {
    // On success the loyalty id is stored and the cart is reset through the main activity. On
    // error only the spinner is hidden.
    if (event?.error == null) {
      StoreSession.setLoyaltyId(event?.loyaltyId)
      view?.hideLoading()
      view?.mainActivity?.cartUseCase?.resetCart()
    } else {
      view?.hideLoading()
    }
  }

  fun openStoreDetails(loyaltyCardId: Int?) {
    // A null id skips validation and goes straight to the task. A non-null id that fails the
    // check-digit test is dropped without any feedback.
    if (loyaltyCardId != null && !with(CheckDigits) { loyaltyCardId.isValidNumber() }) {
      return
    }
    LoyaltyIdUpdateTask.LoyaltyIdUpdateBuilder(loyaltyCardId).build().execute()
  }
}
