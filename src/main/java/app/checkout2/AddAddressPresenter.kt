/*
 * Starts saving a new address and routes the outcome to an attached AddressView2. attachView must
 * run first, because saveAddress and the callback reach the view only through a nullable field.
 * Loading is turned on before the AddressManager call and turned off again in both callback paths.
 */
package app.checkout2

import account.address.AddAddressEvent
import app.checkout.AddressManager
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressType
import ui.BasePresenter
import ui.BaseView

class AddAddressPresenter : BasePresenter() {
    private val callback = AddressSaveCallback(this)

    private var view: AddressView2? = null

    /**
     * Defaults to SHIPPING until setAddressType replaces it; null is accepted and passed on
     * unchanged.
     */
    private var addressType: AddressType? = AddressType.SHIPPING

    override fun attachView(view: BaseView) {
        if (view is AddressView2) {
            this.view = view
        } else {
            throw IllegalArgumentException("Expected AddNewAddressView instance")
        }
    }

    fun saveAddress(address: AddressResult) {
        this.view?.setLoading(true)
        AddressManager.getInstance().addAddress(callback, address, addressType)
    }

    fun setAddressType(addressType: AddressType?) {
        this.addressType = addressType
    }

    private class AddressSaveCallback(private val presenter: AddAddressPresenter) :
        AddressManager.AddAddressCallback {
        override fun onError(t: Throwable) {
            presenter.view?.setLoading(false)
            presenter.onSaveError()
        }

        override fun onSuccess(event: AddAddressEvent) {
            presenter.view?.setLoading(false)
            if (event.isAddressAddSuccessful) {
                presenter.view?.showAddress(event.address)
            } else {
                // A failed add with no error list, because errorResponse or its errors is null,
                // falls back to clearing the form.
                event.errorResponse?.errors?.let { errors ->
                    presenter.view?.showErrors(errors)
                } ?: presenter.onSaveError()
            }
        }
    }

    fun onSaveError() {
        view?.clearForm()
    }
}
