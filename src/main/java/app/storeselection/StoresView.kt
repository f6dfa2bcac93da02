/*
 * Declares the display calls for the stores screen. They cover favourite and nearby rows with a
 * page count, the empty, error and location states, and loading and refresh progress. They also
 * cover navigation to store details or settings. Row lists are typed Any?, so they may hold more
 * than one row kind and null entries.
 */
package app.storeselection

import app.listeners2.StoreResultListener
import com.dalnotra.api.swagger.models.StoreResult
import ui.BaseView

/**
 * The stores list (my store, favourites, nearby) that StoresPresenter drives. Taps on its rows come
 * back through StoreResultListener.
 */
interface StoresView : BaseView, StoreResultListener {

    fun showStores(favouriteStores: List<Any?>, nearbyStores: List<Any?>, pages: Int?)

    fun showNoStores()

    fun showLoadError()

    fun showBadLocation()

    fun showLocationPermissionRequired()

    fun showNearbyLoading(isLoading: Boolean, isFirstPage: Boolean)

    fun showRefreshing()

    fun onRetryFinished()

    fun showCartProgress(visible: Boolean)

    fun openStoreDetails(store: StoreResult)

    fun onPrimaryStoreSet(store: StoreResult)

    fun requestLocationPermission()

    fun openLocationSettings()

    /**
     * Opens the app's own settings, where the location permission can be granted.
     */
    fun onSelectionCancelled()
}
