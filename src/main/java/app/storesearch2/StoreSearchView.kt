/*
 * Declares the display calls for store search results: stores with the search type and count, the
 * empty and error states, and opening or choosing a store. Loading is reported separately for the
 * whole screen and per page.
 */
package app.storesearch2

import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.stores.model.StoreSearchType
import ui.BaseView

/**
 * The paged results of a store search by city or postal code, as StoreSearchPresenter drives them.
 */
interface StoreSearchView : BaseView {

    fun showStores(storeItemsList: List<Any>, searchType: StoreSearchType?, count: Int?)

    fun clearResults()

    fun showNoResults()

    fun showNetworkError()

    fun showPageLoading(loading: Boolean, isFirstPage: Boolean)

    fun showLoading(isLoading: Boolean)

    fun openStoreDetails(storeData: StoreResult)

    fun onStoreSelected(selectedStore: StoreResult)
}
