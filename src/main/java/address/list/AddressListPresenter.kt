/*
 * Drives the address list screen. attachView checks the view type, stores it and registers with
 * the API bus, and detachView clears the view and unregisters. While registered, it receives
 * network flag results and address validation results. submitAddress picks a path from
 * checkoutMode, the saved-address flag and the login state, and may start an
 * AddressValidationAction. The AddressSaveEvent it posts comes back to onValidateAddress.
 */
package address.list

import account.address.AddressSaveEvent
import account.address.AddressValidationAction
import app.api.FlagResult
import app.checkout.BusProvider
import app.checkout.StoreSession
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListFragment
import org.greenrobot.eventbus.Subscribe
import ui.BasePresenter
import ui.BaseView

class AddressListPresenter : BasePresenter() {
    private var view: AddressListView? = null
    private var checkoutMode = false

    private fun dispatchAddressResult(addressResult: AddressResult?) {
        view?.onAddressConfirmed(addressResult)
    }

    @Subscribe
    fun onNetworkChangedEvent(event: FlagResult?) {
        // Null events and events that carry an error leave the network state unchanged.
        if (event != null && event.error == null) {
            view?.setNetworkAvailable(event.flag)
        }
    }

    @Subscribe
    fun onValidateAddress(validateAddressEvent: AddressSaveEvent) {
        // A failure is reported through showValidationError only when it has no invalid-field
        // list; in either case the progress indicator is hidden.
        if (validateAddressEvent.getSuccess())
            dispatchAddressResult(validateAddressEvent.getResult())
        else if (validateAddressEvent.getFieldError()?.getInvalidFields() == null)
            showValidationError()

        view?.setProgressVisible(false)
    }

    override fun attachView(baseView: BaseView) {
        // Any view that is not an AddressListFragment is rejected before it is stored or bus
        // registration happens.
        if (baseView !is AddressListFragment)
            throw IllegalArgumentException("Expected AddressListView instance")

        view = baseView
        BusProvider.getApiBus().register(this)
    }

    fun attachViewWithMode(baseView: BaseView, inCheckoutMode: Boolean) {
        // checkoutMode has to be set before attaching, because submitAddress reads it on every
        // call.
        checkoutMode = inCheckoutMode
        attachView(baseView)
    }

    /**
     * In checkout mode, a saved address from a logged-out user starts validation, and progress
     * stays visible until onValidateAddress runs. Outside checkout, only logged-in users with a
     * saved address reach showAddress; any other case hides progress at once.
     */
    fun submitAddress(addressResult: AddressResult?, savedAddress: Boolean, addressType: AddressType?) {
        view?.setProgressVisible(true)
        if (checkoutMode) {
            if (savedAddress) {
                if (StoreSession.isLoggedIn())
                    view?.showAddress(addressResult, addressType)
                else
                    AddressValidationAction.Builder(addressResult, addressType).build().execute()
            } else {
                dispatchAddressResult(addressResult)
            }
        } else if (StoreSession.isLoggedIn() && savedAddress) {
            view?.showAddress(addressResult, addressType)
        } else {
            view?.setProgressVisible(false)
        }
    }

    /**
     * Example: with no modified address the button is disabled; with a modification but no saved
     * addresses, it is enabled only in checkout mode once saved addresses are loaded.
     */
    fun updateSaveButton(hasModifiedAddress: Boolean, hasSavedAddresses: Boolean, hasLoadedSavedAddresses: Boolean) {
        val view2 = view ?: return

        if (hasModifiedAddress) {
            if (hasSavedAddresses)
                view2.setActionButtonEnabled(true)
            else
                view2.setActionButtonEnabled(checkoutMode && hasLoadedSavedAddresses)
        } else
            view2.setActionButtonEnabled(false)
    }

    fun showValidationError() {
        view?.onAddressFailed()
    }

    override fun detachView() {
        view = null
        // Unregistering stops bus events from reaching this presenter after its view is cleared.
        BusProvider.getApiBus().unregister(this)
    }
}
