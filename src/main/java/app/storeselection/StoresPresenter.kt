/*
 * Drives a store screen that lists favourite stores and pages of nearby stores around the device
 * location. Requests go out through FavouriteStoreManager and StoresSearchTask with fixed tags.
 * The results come back as bus events, and onGetFavouriteStores and onGetStoresEvent match them by
 * tag before filling favouriteItems and nearbyItems and calling updateView. attachView must run
 * first, because it registers with both buses and sets the view, and most work is skipped while
 * view is null. pendingRequestCount counts outstanding retry work and tells the view when it
 * reaches zero.
 */
package app.storeselection

import android.location.Location
import android.util.Pair
import app.banner.CartPresenter
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.FavouriteStoreManager
import app.checkout.LocationStatus
import app.checkout.LocationTracker
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.holders.LocationHolder
import app.holders.QuantityHolder
import app.listing.HoursFilterType
import app.listitems.LoadingItem
import app.rx2.SchedulerProvider
import app.stores.StoreListEvent
import app.stores.StoreSearchEvent
import app.stores.StoresSearchTask
import com.dalnotra.api.swagger.models.StoreResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView
import java.util.Calendar

open class StoresPresenter : BasePresenter(){

    companion object {
        private fun invokeOnSubscribe(
            function: Function1<Any?, Unit>,
            any: Any?
        ) {
            function.invoke(any)
        }

        /**
         * Does nothing once the view has been detached.
         */
        private fun hideCartProgress(storesPresenter: StoresPresenter) {
            val view: StoresView? = storesPresenter.view
            if (view != null) {
                view.showCartProgress(false)
            }
        }

        private fun invokeOnSuccess(
            function: Function1<Any?, Unit>,
            any: Any?
        ) {
            function.invoke(any)
        }

        private fun invokeOnError(function: Function1<Any?, Unit>, any: Any?) {
            function.invoke(any)
        }
    }

    private var filter: StoreFilter = StoreFilter.NONE
    /**
     * Starts at 1. Page 1 is treated as the first page, and the same number is sent as the search
     * radius in loadNearbyStoresAt.
     */
    private var page = 1
    private var myStore: StoreResult? = null
    protected var view: StoresView? = null
    private var selectedIndex = -1
    private var favouritesLoaded = false
    private var nearestResultReceived = false
    private var searchTerm: String? = null
    private var hasFetchedNearest: Boolean = false
    /**
     * Next-page value passed to the view with the lists. It is the count from the last nearby
     * result, or 0 when a page came back empty.
     */
    private var nextPage = 0
    private var locationStatus: LocationStatus? = null
    private val disposables = DisposableBag()
    /**
     * retryLoad sets this to 2, one for the nearby search and one for the favourites search. Each
     * reply or location failure lowers it by one.
     */
    private var pendingRequestCount = 0
    private val favouriteItems = mutableListOf<Any>()
    private val nearbyItems = mutableListOf<Any>()
    /**
     * Blocks a second nearby search until the current one is answered or the view detaches.
     */
    private var nearestRequestInFlight = false
    lateinit var manageCartUseCase: CartPresenter
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Placeholder row added to nearbyItems while a later page loads, and removed by identity when
     * the result arrives.
     */
    private val loadingFooter = LoadingItem()

    private fun isFirstPage(): Boolean {
        return page == 1
    }

    /**
     * Never goes below zero, so replies outside a retry leave it at 0. Example: retryLoad sets 2
     * and the status is BAD_LOCATION. loadNearbyStores and refreshLocation each decrement, and the
     * second call reaches 0 and fires onRetryFinished.
     */
    private fun decrementPending() {
        if (pendingRequestCount > 0) {
            pendingRequestCount -= 1
            if (pendingRequestCount == 0) {
                view?.onRetryFinished()
            }
        }
    }

    /**
     * Only later pages carry the footer row. The first page relies on the view's own spinner,
     * which is hidden in both cases.
     */
    private fun removeLoadingFooter() {
        if (!isFirstPage()) {
            nearbyItems.remove(loadingFooter)
        }
        view?.showNearbyLoading(false, isFirstPage())
    }

    private fun appendNearbyStores(list: List<StoreResult>, nextPage: Int) {
        nearbyItems.addAll(list)
        this.nextPage = nextPage
        updateView()
    }

    /**
     * Loads favourites when the location is usable. The failure branches mirror loadNearbyStores,
     * so each of the two calls decrements once. A GOOD status with no current location sends
     * nothing.
     */
    private fun refreshLocation() {
        if (view != null) {
            locationStatus = LocationTracker.getStatus()
            val currentLocation: Location? = LocationTracker.getCurrentLocation()
            when (locationStatus) {
                LocationStatus.GOOD -> if (currentLocation != null) {
                    favouritesLoaded = false
                    loadFavouriteStores(LocationTracker.getCurrentLocation())
                }

                LocationStatus.BAD_LOCATION -> {
                    view?.showBadLocation()
                    decrementPending()
                }

                LocationStatus.NEED_PERMISSIONS -> {
                    view?.showLocationPermissionRequired()
                    decrementPending()
                }

                else -> {}
            }
        }
    }

    private fun resetAvailabilityFilter() {
        // Runs when the first nearby page has no content. If stores were already fetched, or the
        // filter is already ANY_TIME, nothing is left to widen and the empty state shows.
        // Otherwise only the session's time type changes.
        if (hasFetchedNearest || StoreSession.getTimeType() === HoursFilterType.ANY_TIME) {
            view?.showNoStores()
        } else {
            StoreSession.setTimeType(HoursFilterType.ANY_TIME)
        }
    }

    fun setSearchTerm(term: String?) {
        searchTerm = term
    }

    fun setMyStore(store: StoreResult?) {
        myStore = store
    }

    private fun addLoadingFooter() {
        // Later pages get a footer row and a redraw with a null next page. On the first page, the
        // spinner is shown as a first-page load only when no retry is pending.
        if (!isFirstPage()) {
            nearbyItems.add(loadingFooter)
            view?.showStores(favouriteItems, nearbyItems, null)
        }
        view?.showNearbyLoading(true, isFirstPage() && pendingRequestCount == 0)
    }

    private fun updateView() {
        // The footer row counts as an item, so the empty state never shows while it is present.
        if (favouriteItems.isEmpty() && nearbyItems.isEmpty()) {
            view?.showNoStores()
            return
        }
        view?.showStores(favouriteItems, nearbyItems, nextPage)
    }

    fun setFavouriteStores(storeList: List<StoreResult>) {
        favouriteItems.clear()
        favouriteItems.addAll(storeList)
        updateView()
    }

    fun setFilter(filterType: StoreFilter) {
        filter = filterType
    }

    override fun attachView(view: BaseView) {
        // Registration happens before the view is set. The bus handlers ignore events while view
        // is null.
        BusProvider.getUiBus().register(this)
        BusProvider.getApiBus().register(this)
        this.view = view as StoresView?
        AnalyticsManager.trackScreen("stores", "store search")
        // Cleared so that an empty first page can widen the time filter again.
        hasFetchedNearest = false
    }

    fun refresh() {
        // Does nothing while offline. Otherwise it starts the nearby search and then the
        // favourites search, and each one answers through its own bus event.
        if (NetworkStateReceiver.isConnected) {
            view?.showRefreshing()
            loadNearbyStores()
            refreshLocation()
        }
    }

    fun loadNearbyStores() {
        // Repeated calls are dropped while a search is in flight. A GOOD status with no current
        // location sends nothing and leaves pendingRequestCount unchanged.
        if (view != null && !nearestRequestInFlight) {
            nearestResultReceived = false
            locationStatus = LocationTracker.getStatus()
            val currentLocation: Location? = LocationTracker.getCurrentLocation()
            when (locationStatus) {
                LocationStatus.GOOD -> if (currentLocation != null) {
                    addLoadingFooter()
                    nearestRequestInFlight = true
                    loadNearbyStoresAt(currentLocation)
                }

                LocationStatus.BAD_LOCATION -> {
                    view?.showBadLocation()
                    decrementPending()
                }

                LocationStatus.NEED_PERMISSIONS -> {
                    view?.showLocationPermissionRequired()
                    decrementPending()
                }

                else -> {}
            }
        }
    }

    fun onStoreTapped(store: StoreResult?) {
        if (store != null) {
            AnalyticsManager.trackWithDefaultState(
                "Store Card Tap",
                AnalyticsManager.getAppStatePair(),
                Pair("app.store", store.locationNumber)
            )
            val props: MutableMap<String, Any> = HashMap<String, Any>()
            val locationNumber2 = store.locationNumber
            // The section label is My Store when the location number matches myStore's. Otherwise
            // it is Favourite Stores when the store is in favouriteItems, and Nearby Stores in all
            // other cases.
            props.put(
                "app.mystoredetailsselect",
                if (locationNumber2 == myStore?.locationNumber) "My Store" else if (favouriteItems.contains(
                        store
                    )
                ) "Favourite Stores" else "Nearby Stores"
            )
            AnalyticsManager.trackMap("store details tap", props)
            view?.openStoreDetails(store)
        }
    }

    fun retryLoad() {
        if (NetworkStateReceiver.isConnected) {
            // Two replies are expected, one nearby and one favourites. onRetryFinished fires once
            // both have been counted down.
            pendingRequestCount = 2
            resetAndReload()
        }
    }

    fun resetAndReload() {
        // The page is reset before refresh so that the new search uses radius 1 and first-page
        // handling. Before that, the view is given empty lists with a next page of 0.
        page = 1
        nearbyItems.clear()
        favouriteItems.clear()
        view?.showRefreshing()
        view?.showStores(favouriteItems, nearbyItems, 0)
        refresh()
    }


    fun setPage(page: Int) {
        this.page = page
    }

    override fun detachView() {
        BusProvider.getUiBus().unregister(this)
        BusProvider.getApiBus().unregister(this)
        view = null
        // Cleared so that a search still unanswered at detach does not block loadNearbyStores
        // after the next attach. disposables.clear cancels any running pickup-store request.
        nearestRequestInFlight = false
        disposables.clear()
    }

    fun trackPrimaryStoreTap(store: StoreResult) {
        AnalyticsManager.trackWithSupplier("Make Primary Store", kotlin.Pair("app.store", store.locationNumber))
        var indexOf: Int
        val indexOf2: Int
        val containsNearby = nearbyItems.contains(store)


        // Positions are reported 1-based, skipping my store when it is listed before the tapped store
        var myStoreIndex: Int? = null
        // Nearby is checked first, so it wins when the store is in both lists. A store in neither
        // list sends only the first event. Example: nearbyItems is [A, myStore, B] and B is
        // tapped. indexOf2 is 2 and myStoreIndex is 1, which is lower, so indexOf becomes 1 and
        // Nearby Stores|2 is sent.
        when {
            containsNearby ->{
                indexOf2 = nearbyItems.indexOf(store)
                myStoreIndex = myStore?.let { nearbyItems.indexOf(it) }
                indexOf = if (myStoreIndex != null && myStoreIndex > -1 && myStoreIndex < indexOf2) indexOf2 - 1 else indexOf2
                AnalyticsManager.trackWithSupplier("set as my store tap", kotlin.Pair("app.setmystoreheader", "Nearby Stores|" + (indexOf + 1)))
            }
            favouriteItems.contains(store) ->{
                indexOf2 = favouriteItems.indexOf(store)
                myStoreIndex = myStore?.let { nearbyItems.indexOf(it) }
                indexOf = if (myStoreIndex != null && myStoreIndex > -1 && myStoreIndex < indexOf2) indexOf2 - 1 else indexOf2
                AnalyticsManager.trackWithSupplier("set as my store tap", kotlin.Pair("app.setmystoreheader", "Favourite Stores|" + (indexOf + 1)))
            }
        }
    }

    fun setPrimaryStore(selectedStore: StoreResult) {
        trackPrimaryStoreTap(selectedStore)
        // With a cart, the pickup store is changed first, and the view gets onPrimaryStoreSet only
        // on success; errors go to an empty handler. Without a cart id, the view is told right
        // away.
        if (!manageCartUseCase.getCartId2().isNullOrEmpty()) {

            // Callbacks run on the main thread. doFinally hides the progress after success, error
            // or disposal. The subscription is kept in disposables so that detachView cancels it.
            val pickupRequest = manageCartUseCase.selectPickupStore(selectedStore).observeOn(schedulerProvider.mainThread())
            val onSubscribe: Function1<Any?, Unit> = { view?.showCartProgress(true) }
            val request = pickupRequest.doOnSubscribe { any -> invokeOnSubscribe(onSubscribe, any) }.doFinally {
                hideCartProgress(this)}
            val onResponse: Function1<Any?, Unit> = { view?.onPrimaryStoreSet(selectedStore) }
            val onError: Function1<Any?, Unit> = { }
            disposables.add(request.subscribe({ any -> invokeOnSuccess(onResponse, any) })
            { any -> invokeOnError(onError, any) })
        } else {
            view?.onPrimaryStoreSet(selectedStore)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFavouriteStores(event: StoreListEvent) {
        // Only replies with the favourites tag count. An errored reply still decrements and marks
        // favourites as loaded, but leaves the shown list unchanged.
        if (view != null && "StoresPresenterFavsTID" == event.tag) {
            decrementPending()
            favouritesLoaded = true
            if (event.error == null) {
                // A null or empty list clears the favourites, which shows the empty state when
                // nearbyItems is empty as well.
                if (event.stores == null || event.stores.isEmpty()) {
                    setFavouriteStores(emptyList())
                } else {
                    setFavouriteStores(event.stores)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStoresEvent(event: StoreSearchEvent) {
        if (view != null && "StoresPresenterNearestTID" == event.tag) {
            decrementPending()
            // The footer and flags are cleared before the result is examined, so an errored reply
            // also frees loadNearbyStores for another call.
            removeLoadingFooter()
            nearestResultReceived = true
            nearestRequestInFlight = false
            if (event.error == null) {
                if (event.stores == null || event.stores.isEmpty()) {
                    appendNearbyStores(emptyList(), 0)
                } else {
                    if (isFirstPage()) {
                        // Only the first result of the first page is kept as the session's nearest
                        // store. event.count becomes the next-page value.
                        StoreSession.setNearestStore(event.stores[0])
                    }
                    appendNearbyStores(event.stores, event.count)
                }
                hasFetchedNearest = true
            } else if (event.code == 204 || event.error is NullPointerException) {
                if (page == 1) {
                    resetAvailabilityFilter()
                }
            } else {
                view?.showLoadError()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationServicesConnectedEvent(holder: LocationHolder?) {
        // Refreshes only when the last known status was not GOOD, so a connection event that
        // follows a good fix does not reload.
        if (locationStatus != LocationStatus.GOOD) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreFiltersUpdate(holder: QuantityHolder?) {
        // Any filter update drops both lists and reloads from page 1.
        resetAndReload()
    }

    open fun loadFavouriteStores(location: Location?) {
        // With OPEN_NOW and no filter, the current day is sent counted from 0 for Sunday, because
        // java.util.Calendar numbers Sunday as 1. The hour and minute are joined without padding,
        // so Tuesday 9:05 gives day 2 and 9:5.
        if (StoreSession.getTimeType() === HoursFilterType.OPEN_NOW && filter == StoreFilter.NONE) {
            val calendar = Calendar.getInstance()
            FavouriteStoreManager.sendLocationSearch(
                "StoresPresenterFavsTID",
                location,
                searchTerm,
                calendar[Calendar.DAY_OF_WEEK] - 1,
                calendar[Calendar.HOUR_OF_DAY].toString() + ":" + calendar[Calendar.MINUTE]
            )
            return
        }
        // Otherwise the session's chosen day (1 for Sunday) is sent counted from 0 for Sunday, as
        // above; -1 means none and sends no day or hour.
        val dayIndexSession = StoreSession.getDayIndex()
        FavouriteStoreManager.sendLocationSearch(
            "StoresPresenterFavsTID",
            location,
            searchTerm,
            if (dayIndexSession > -1) dayIndexSession - 1 else -1,
            if (dayIndexSession > -1) StoreSession.getHourStamp() else null
        )
    }

    open fun loadNearbyStoresAt(currentLocation: Location) {
        // The page number doubles as the radius. The filters add an open-only or an online flag.
        // The day and hour go through setPage and setRegion with the same rules as
        // loadFavouriteStores, and a session day of -1 sets neither. onGetStoresEvent accepts the
        // result only when it carries this tag.
        var builder: StoresSearchTask.Builder? = StoresSearchTask.Builder()
            .setTag("StoresPresenterNearestTID")
            .setLatitude(currentLocation.latitude)
            .setLongitude(currentLocation.longitude)
            .setRadius(page)
        if (filter === StoreFilter.SHIP_TO_STORE) {
            builder = builder!!.setOpenOnly(true)
        } else if (filter === StoreFilter.SAME_DAY_PICKUP) {
            builder!!.setOnline(true)
        }
        builder!!.setSearchTerm(searchTerm)
        if (StoreSession.getTimeType() === HoursFilterType.OPEN_NOW && filter == StoreFilter.NONE) {
            val calendar = Calendar.getInstance()
            builder.setPage(calendar[Calendar.DAY_OF_WEEK] - 1)
            builder.setRegion(calendar[Calendar.HOUR_OF_DAY].toString() + ":" + calendar[Calendar.MINUTE])
        } else {
            val dayIndexSession = StoreSession.getDayIndex()
            if (dayIndexSession > -1) {
                builder.setPage(dayIndexSession - 1)
                builder.setRegion(StoreSession.getHourStamp())
            }
        }
        builder.build().execute()
    }

    fun getPage(): Int {
        return this.page
    }

    fun onLocationSettingsClicked() {
        AnalyticsManager.trackSimple("Location Services - Settings")
        // A missing permission triggers a permission request. Any other status opens the location
        // settings.
        if (locationStatus == LocationStatus.NEED_PERMISSIONS) {
            view?.requestLocationPermission()
        } else {
            view?.openLocationSettings()
        }
    }
}
