/*
 * Forwards the form's save to AddressManager with the fixed address type and turns the callback's
 * event into view calls. The view has to be attached first, since every call is dropped while it
 * is null, including results that arrive after detachView.
 */
package address

import account.address.AddAddressEvent
import app.checkout.AddressManager
import app.view.ErrorView
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import ui.BasePresenter
import ui.BaseView

/**
 * Saves a new address of one type from the add-address form. The form's validity drives the save
 * button; a saved address's id goes back through showTitle, server field errors through
 * showErrors, and any other failure through retry.
 */
class AddNewAddressPresenter(private val addressType: AddressType) : BasePresenter() {
    private var view: ErrorView? = null

    private val callback = object : AddressManager.AddAddressCallback {
        override fun onError(t: Throwable) {
            view?.setLoading(false)
            view?.retry()
        }

        override fun onSuccess(event: AddAddressEvent) {
            view?.setLoading(false)
            if (event.isAddressAddSuccessful) {
                view?.showTitle(event.address.id)
            } else {
                // A failed add that carries a server error list shows those errors; without a list
                // it gets the same retry as a thrown error.
                event.errorResponse?.errors?.let { view?.showErrors(it) } ?: view?.retry()
            }
        }
    }

    override fun attachView(view: BaseView) {
        // Any other BaseView is refused, because the callback needs ErrorView's methods.
        if (view !is ErrorView) throw IllegalArgumentException("Expected ErrorView instance")
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    fun setFormValid(valid: Boolean) {
        view?.setEnabled(valid)
    }

    fun saveAddress(address: AddressResult) {
        view?.hideProgress()
        view?.setLoading(true)
        AddressManager.getInstance().addAddress(callback, address, addressType)
    }
}
