/*
 * Runs a store detail screen: it first loads the user's primary store from the repository, then
 * shows either a store passed in or one fetched by id, and sends phone, services, location,
 * favourite state and primary state to the attached view. Store fetch results and favourite add
 * and remove results come back as event-bus events, which this presenter receives only between
 * attachView and detachView. selectedStore, primaryStore, currentLocationNumber and phoneNumber
 * are set while a store is shown and read by the user actions (call, maps, find product,
 * favourite, primary toggle). Before a store is shown, those actions have nothing to act on. Every
 * view update goes through the nullable view, so updates after detach are skipped.
 */
package storedetail

import android.annotation.SuppressLint
import android.util.Pair
import app.api.ApiHolder
import app.ui2.ApiCache
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ToggleState as CheckState
import app.checkout.AnalyticsManager
import app.checkout.FavouriteStoreManager
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.stores.FavouriteStoreAddEvent
import app.stores.FavouriteStoreDeleteEvent
import app.stores.StoreByLocationTask
import app.stores.StoreEvent
import ui.BasePresenter
import ui.BaseView
import app.banner.StoreRepository

class StoreDetailPresenter(private val manageMyStoreUseCase: StoreRepository) : BasePresenter() {
    private var view: StoreDetailView? = null
    /**
     * Set last in showStoreDetails. onPutFavouriteStore compares against it so that a
     * primary-toggle result only affects the store on screen.
     */
    private var currentLocationNumber: String? = null
    private var selectedStore: StoreResult? = null
    /**
     * Stays null if the repository load fails, and then isPrimaryStore returns false for every
     * store.
     */
    private var primaryStore: StoreResult? = null
    /**
     * Cached by showPhoneNumber for callStore; it is null until a store has been shown.
     */
    private var phoneNumber: String? = null

    override fun attachView(view: BaseView) {
        // Registering makes the @Subscribe handlers below receive events; detachView must
        // unregister to stop delivery to a dead view.
        ApiHolder.settings.register(this)
        // A view that is not a StoreDetailView leaves this null, so every later view update is
        // skipped.
        this.view = view as? StoreDetailView
    }

    override fun detachView() {
        ApiHolder.settings.unregister(this)
        view = null
    }

    @SuppressLint("CheckResult")
    fun loadStore(store: StoreResult?, storeId: String?) {
        // The primary store must be loaded before either branch runs, because showStoreDetails
        // compares the shown store against primaryStore. If this load fails, the store is still
        // shown, and it is not marked as primary.
        manageMyStoreUseCase.loadStore().subscribe({ result ->
            primaryStore = result
            showRequestedStore(store, storeId)
        }, {
            showRequestedStore(store, storeId)
        })
    }

    private fun showRequestedStore(store: StoreResult?, storeId: String?) {
        // A passed-in store wins over storeId. With neither, the exception is thrown inside the
        // subscribe callback of loadStore.
        when {
            store != null -> {
                selectedStore = store
                showStoreDetails(store)
            }
            // The result arrives asynchronously as a StoreEvent in onGetStoreDetailEvent.
            storeId != null -> fetchStore(storeId)
            else -> throw IllegalStateException("Store detail fragment must be initialized with store id or store items")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStoreDetailEvent(event: StoreEvent) {
        // Loading is hidden on error too, but nothing else is shown for a failed fetch.
        view?.hideLoading()
        if (event.error == null) {
            // The fetched store is the one shown, so map, call and favourite act on it.
            selectedStore = event.store
            showStoreDetails(event.store)
        }
    }

    private fun fetchStore(storeId: String) {
        // Offline, no task starts. The no-connection state is cleared later by
        // showNoConnection(false) in showStoreDetails.
        if (!NetworkStateReceiver.isConnected) {
            view?.showNoConnection(true)
            return
        }

        view?.showLoading()
        StoreByLocationTask.Builder(storeId).build().execute()
    }

    /**
     * No thread mode is given, so this runs on EventBus's default posting thread rather than the
     * main thread.
     */
    @Subscribe
    @Throws(IOException::class)
    fun onPutFavouriteStore(event: FavouriteStoreAddEvent) {
        ApiCache.clearFavouriteStoresCache()

        // Works out to CHECKED when the add succeeded and UNCHECKED when it failed.
        var checkState: CheckState? = null
        if (event.error == null) {
            checkState = CheckState.CHECKED
        }

        if (checkState == null) {
            checkState = CheckState.UNCHECKED
        }
        view?.onFavouriteResult(event.error == null)
        view?.setFavouriteState(checkState)

        // Only favourites added under this tag drive the primary switch; plain favourite adds
        // leave it alone.
        if ("primaryToggleTransaction" == event.tag) {
            if (event.error == null) {
                // A late result for a store that is no longer shown must not tick the switch for
                // the current one.
                if (event.store.locationNumber == currentLocationNumber) {
                    view?.setPrimaryStoreChecked(true)
                    selectedStore?.let {
                        StoreSession.setPrimaryStore(it, false)
                    }
                }
            } else {
                view?.setPrimaryStoreChecked(false)
            }
            view?.setPrimaryToggleEnabled(true)
        }
    }

    @Subscribe
    @Throws(IOException::class)
    fun onDeleteFavouriteItem(event: FavouriteStoreDeleteEvent) {
        ApiCache.clearFavouriteStoresCache()

        // The primary toggle is re-enabled whether or not the delete succeeded.
        if ("primaryToggleTransaction" == event.tag) {
            view?.setPrimaryToggleEnabled(true)
        }
        view?.onFavouriteResult(event.error == null)
        // On failure the store is still a favourite, so the CHECKED state is put back.
        if (event.error == null) {
            view?.setFavouriteState(CheckState.UNCHECKED)
        } else {
            view?.setFavouriteState(CheckState.CHECKED)
        }
    }

    fun callStore() {
        val state = AnalyticsManager.getAppStatePair()
        // No null check here: with no store shown, the location number tracked is null and
        // callPhoneNumber gets a null number.
        AnalyticsManager.trackWithDefaultState("Click to Call", state,
                Pair("app.store", selectedStore?.locationNumber))
        view?.callPhoneNumber(phoneNumber)
    }

    fun findProductHere() {
        if (selectedStore == null) {
            return
        }
        val state = AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState("Find Product Here", state,
                Pair("app.store", selectedStore?.locationNumber))
        // Finding products here also makes this the primary store, so both events are tracked.
        AnalyticsManager.trackWithSupplier("Make Primary Store", "app.store" to selectedStore?.locationNumber)
        // The view only moves to the product list if the repository reports the save succeeded.
        if (manageMyStoreUseCase.saveStore(selectedStore!!)) {
            view?.showProductsForStore()
        }
    }

    fun openInMaps() {
        if (selectedStore == null) {
            return
        }
        val state = AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState("Open in Maps", state,
                Pair("app.store", selectedStore?.locationNumber))
        view?.let {
            val latitude = selectedStore!!.latitude.toDouble()
            val longitude = selectedStore!!.longitude.toDouble()
            it.openMap(latitude, longitude, selectedStore!!.locationName)
        }
    }

    @SuppressLint("CheckResult")
    fun toggleFavourite() {
        // Being offline also leads to the login-required prompt, the same as being logged out.
        if (!StoreSession.isLoggedIn() || !NetworkStateReceiver.isConnected) {
            view?.showLoginRequired()
        } else {
            selectedStore?.let {
                val storeNumber = it.locationNumber
                // Uses FavouriteStoreManager's local set rather than the store's own flag;
                // showStoreDetails keeps that set in step.
                if (FavouriteStoreManager.isFavouriteStore(storeNumber)) {
                    unfavouriteStore(it)
                } else {
                    addFavourite("addFavouriteStoreTransaction", it)
                }
            }
        }
    }

    private fun addFavourite(transactionName: String, event: StoreResult) {
        // IN_PROGRESS stays until onPutFavouriteStore or onDeleteFavouriteItem sets the final
        // state.
        view?.setFavouriteState(CheckState.IN_PROGRESS)
        val state = AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState("Favourite Store", state,
                Pair("app.store", event.locationNumber))
        FavouriteStoreManager.addFavouriteStore(transactionName, event)
    }

    private fun unfavouriteStore(event: StoreResult) {
        view?.setFavouriteState(CheckState.IN_PROGRESS)
        val state = AnalyticsManager.getAppStatePair()
        AnalyticsManager.trackWithDefaultState("Unfavourite Store", state,
                Pair("app.store", event.locationNumber))
        FavouriteStoreManager.sendStoreRequest("removeFavouriteStoreTransaction", event)
    }

    /**
     * The view is filled first, then the primary state, and currentLocationNumber is recorded
     * last.
     */
    private fun showStoreDetails(selectedStore: StoreResult) {
        showPhoneNumber(selectedStore)
        showServices(selectedStore)
        view?.let {
            it.showNoConnection(false)

            // If the server marks the store as a favourite but the local set lacks it, the number
            // is added so toggleFavourite removes it instead of adding it again.
            if (selectedStore.isIsFavorite
                    && !FavouriteStoreManager.isFavouriteStore(selectedStore.locationNumber)) {
                FavouriteStoreManager.addFavouriteStoreNumber(selectedStore.locationNumber)
            }

            it.showStore(selectedStore)
            it.showStoreLocation(selectedStore.latitude.toDouble(), selectedStore.longitude.toDouble())
        }
        updatePrimaryState(selectedStore)

        currentLocationNumber = selectedStore.locationNumber
        AnalyticsManager.trackStoreDetails(selectedStore)
    }

    private fun showServices(store: StoreResult) {
        // Each true flag adds one string resource, in this fixed order. With no flags set, an
        // empty list is still passed to the view.
        val services = mutableListOf<Int>().apply {
            if (store.isClickAndCollectAvailable) add(R.string.sameday_pickup_available_label)
            if (store.isTransitAccessCode) add(R.string.store_details_transit)
            if (store.isWheelChairCode) add(R.string.store_details_wheelchair)
            if (store.isVintageCornerCode) add(R.string.store_details_vintage)
            if (store.isWineConsultantCode) add(R.string.store_details_consultant)
            if (store.isTastingBarCode) add(R.string.store_details_tasting)
            if (store.isBeerColdRoomCode) add(R.string.store_details_beer_room)
            if (store.isFrenchLanguageCode) add(R.string.store_details_bilingual)
            if (store.isParkingAvailable) add(R.string.store_details_parking)
        }

        view?.showServices(services)
    }

    private fun showPhoneNumber(phoneNumber: StoreResult) {
        this.phoneNumber = phoneNumber.phoneNumber1
        view?.showPhoneNumber(this.phoneNumber)
    }

    private fun isPrimaryStore(store: StoreResult): Boolean {
        val storeLocationNumber = store.locationNumber
        val primaryStoreLocationNumber = primaryStore?.locationNumber
        // For example, "217" against a primary of "217" gives true. A blank location number gives
        // false even when the primary's is also blank.
        return !storeLocationNumber.isBlank() && primaryStore != null && storeLocationNumber == primaryStoreLocationNumber
    }

    private fun updatePrimaryState(selectedStore: StoreResult) {
        val isPrimary = isPrimaryStore(selectedStore)
        view?.setPrimaryStoreChecked(isPrimary)
    }

    fun togglePrimaryStore(checked: Boolean) {
        // Checking saves the shown store. If saveStore returns false, the switch is not set and
        // nothing is tracked.
        if (checked) {
            selectedStore?.let {
                if (manageMyStoreUseCase.saveStore(it)) {
                    AnalyticsManager.trackWithSupplier("Make Primary Store", "app.store" to it.locationNumber)
                    view?.setPrimaryStoreChecked(checked)
                }
            }
        } else {
            // Unchecking resets the repository's store unconditionally and unticks the switch.
            manageMyStoreUseCase.resetStore()
            view?.setPrimaryStoreChecked(checked)
        }
    }

    companion object
}
