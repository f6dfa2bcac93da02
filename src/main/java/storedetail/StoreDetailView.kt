/*
 * Data comes in as a whole store plus its coordinates, service string resource ids and a nullable
 * phone number; actions go out through callPhoneNumber, openMap and showProductsForStore.
 */
package storedetail

import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.common.views.ToggleState
import ui.BaseView

/**
 * One store's details as StoreDetailPresenter shows them: the store, its map, hours, services,
 * phone, favourite and my-store toggles.
 */
interface StoreDetailView : BaseView {

    fun showStore(storeData: StoreResult)

    fun showStoreLocation(latitude: Double, longitude: Double)

    /**
     * Each id is a string resource.
     */
    fun showServices(serviceStringIds: List<Int>)

    fun showPhoneNumber(phone: String?)

    fun showLoading()

    fun hideLoading()

    fun showNoConnection(networkUnavailable: Boolean)

    /**
     * Sets the toggle's state, which is separate from the success flag that onFavouriteResult
     * receives.
     */
    fun setFavouriteState(state: ToggleState)

    fun onFavouriteResult(success: Boolean)

    fun setPrimaryStoreChecked(isChecked: Boolean)

    fun setPrimaryToggleEnabled(isEnabled: Boolean)

    fun showLoginRequired()

    fun callPhoneNumber(phone: String?)

    fun openMap(latitude: Double, longitude: Double, friendlyName: String?)

    fun showProductsForStore()
}
