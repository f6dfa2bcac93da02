/*
 * Runs a home screen by loading three kinds of content as lazy RxJava Singles: discover cards,
 * favourite products (skipped for guests) and nearby stores (only with a usable location). Each
 * Single drives the view through its side-effect callbacks and is subscribed into a composite
 * disposable. Each load sets its own loaded flag on success and calls trackPageViewIfReady when it
 * finishes, so the page-end analytics fire only once every required piece has loaded. attachView
 * must run before any load because it creates the disposable bag, and detachView disposes it and
 * drops the view. onResume registers for bus events and starts a full load, and a refresh event
 * triggers the same full load.
 */
package app.home

import android.annotation.SuppressLint
import android.util.Pair
import app.analytics.AnalyticsListener
import app.analytics.DiscoverTapAnalyticState
import app.analytics.ScreenEvent
import app.api.services.LocationProvider
import app.api.services.SessionChecker as NetworkProvider
import app.api.services.SessionManager
import app.banner.DiscoverCardsUseCase
import app.banner.GetFavouriteProductsParams as FavouriteProductsParams
import app.banner.ProductsByStoreUseCase
import app.banner.StoreRepository
import app.banner.StoresByCoordinatesUseCase
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.LocationStatus
import app.checkout.WishListManager
import app.collection2.ItemNumberResult
import kotlin.Triple as Coordinates
import app.discover.DiscoverPresenter
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.error.ApiException
import app.error.ErrorType
import app.extensions.getCheckState
import app.extensions.isItemNumberListed
import app.extensions.sortProducts
import app.holders.DividerRow
import app.listing.ListItem.ListItemType
import app.listing.ProductSortMode
import app.navigation.Navigator
import app.products.adapters.FavouriteProductItem
import app.products.adapters.toProductAdapterItems
import app.reviews2.ReviewService
import app.address.DeleteAddressDialog.sortByDistance
import app.ui2.SortOrder2
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.DetailedProductListResult
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.PromotionType
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.LCBOApplication
import io.reactivex.Single
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class HomePresenter(
    private val discoverUseCase: DiscoverCardsUseCase,
    private val favouriteProductsUseCase: ProductsByStoreUseCase,
    private val nearbyStoreUseCase: StoresByCoordinatesUseCase,
    private val locationProvider: LocationProvider,
    private val analyticsProvider: AnalyticsListener,
    private val networkProvider: NetworkProvider,
    private val userAccountRepository: SessionManager
) : BasePresenter(), DiscoverPresenter {

    companion object

    /**
     * Null while detached; every view call uses a safe call, so callbacks that arrive after
     * detachView do nothing.
     */
    private var view: OrderView? = null
    /**
     * Created in attachView, so calling a load, onResume or loadFavourites before attachView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var compositeDisposable: DisposableBag
    /**
     * Holds the whole list from the last successful favourites response, not only the top four
     * shown, and is what onViewAllFavouritesTap passes to the view.
     */
    private var favouriteProducts: List<DetailedProductItem>? = null
    /**
     * Together with favouritesLoaded and storesLoaded, gates trackPageViewIfReady; each flag is
     * reset in loadHomeContent and set only in its load's success callback.
     */
    private var discoverLoaded = false
    private var favouritesLoaded = false
    private var storesLoaded = false
    /**
     * Injected via setStoreSelector; while null, the store-saving block in loadNearbyStores is
     * skipped.
     */
    private var storeSelector: StoreRepository? = null
    /**
     * Read once at construction; if null, checkFavouriteStatus does nothing.
     */
    private val favouriteRepository: ReviewService? = LCBOApplication.reviewService()

    private fun loadFavouriteProducts(): Single<DetailedProductListResult> {
        return favouriteProductsUseCase.execute(
                FavouriteProductsParams(null, null, true
                )
            )
            .doOnSubscribe { view?.setLoading(true) }
            .doFinally {
                // doFinally runs after success or error, but an error leaves favouritesLoaded
                // false, so the tracking check cannot pass from a failed load.
                view?.setLoading(false)
                trackPageViewIfReady()
            }
            .doOnSuccess {
                favouritesLoaded = true
                val products: List<DetailedProductItem> = it.products

                favouriteProducts = products

                if (userAccountRepository.isGuest()) {
                    view?.showProgress()
                } else if (products.isEmpty()) {
                    view?.showEmptyStore()
                } else {
                    // Keeps at most four: 7 products give indices 0 to 3, while 3 products are
                    // used as they are.
                    val topProducts = if(products.size > 4) products.subList(0, 4) else products

                    // Collects the item numbers of only the products being shown, for the status
                    // lookup in checkFavouriteStatus.
                    val favouritesFilteredItemNumbers = ArrayList<String>()

                    val favouriteProducts = topProducts.map { product ->
                        favouritesFilteredItemNumbers.add(product.itemNumber)
                        FavouriteProductItem(product, product.getCheckState())
                    }.toProductAdapterItems(ListItemType.PRODUCT_ITEM_FAVOURITE)

                    // True only when the response had more items than are shown; for example, 7
                    // products give true and exactly 4 give false.
                    val isDefaultPRoductSort = products.size > 4
                    // Sorting is applied after truncation, so the view gets the first four items
                    // of the response reordered, not the four highest-priced overall.
                    val products = favouriteProducts.toMutableList().sortProducts(SortOrder2.PRICE_DESCENDING)

                    view?.showItems(products, ProductSortMode.NONE, isDefaultPRoductSort)
                    checkFavouriteStatus(favouritesFilteredItemNumbers)

                }
            }
            .doOnError {
                // A network error shows the empty-store state; any other failure, API or not,
                // calls refreshItems.
                if (it is ApiException) {
                    if (it.error is ErrorType.NetworkError) {
                        view?.showEmptyStore()
                    } else {
                        view?.refreshItems()
                    }
                } else {
                    view?.refreshItems()
                }
            }
    }

    /**
     * Returns null instead of a Single when there is no last location, and callers then subscribe
     * to nothing.
     */
    private fun loadNearbyStores(): Single<List<StoreResult>>? {
        // Ensure there's a stored location before attempting to load stores.
        val storedLocation = locationProvider.getLastLocation() ?: return null

        return nearbyStoreUseCase
            .execute(
                Coordinates(storedLocation.latitude, storedLocation.longitude, 3))
            .doOnSubscribe { view?.setRefreshing(true) }
            .doFinally {
                view?.setRefreshing(false)
                trackPageViewIfReady()
            }
            .doOnSuccess {
                storesLoaded = true
                // An empty result still counts as loaded for tracking, since storesLoaded is set
                // before this branch.
                if (it.isEmpty()) {
                    view?.showLoginPrompt()
                } else {
                    view?.showNetworkError()

                    sortByDistance(it)

                    // The first element after sortByDistance is saved as the preferred store on
                    // every non-empty result.
                    userAccountRepository.setPreferredStore(it[0])
                    view?.showStores(it)
                    // Comparing with false makes a null selector skip the block, because
                    // null?.hasStoredStore() yields null; the store is saved only when a selector
                    // exists and reports no stored store.
                    if (getStoreSelector()?.hasStoredStore() == false) {
                        getStoreSelector()?.loadStore()
                        getStoreSelector()?.resetStore()
                        getStoreSelector()?.saveStore(it[0])
                        view?.showStoreOnMap(it[0])
                        getStoreSelector()?.setPrefsStoreFlag(true)
                    }
                }
            }
            .doOnError {
                view?.showLoginPrompt()
            }
    }

    private fun loadDiscoverCards(): Single<List<DiscoverCardResult>> {
        return discoverUseCase.execute(PromotionType.HOME)
            .doOnSubscribe { view?.setSwipeEnabled(true) }
            .doFinally {
                view?.setSwipeEnabled(false)
                trackPageViewIfReady()
            }
            .doOnSuccess { cards ->
                discoverLoaded = true
                if (cards.isNotEmpty()) {
                    view?.showDiscoverCards(cards)
                } else {
                    view?.showEmptyState()
                }
            }
            .doOnError {
                view?.hideProgress()
            }
    }

    /**
     * Only GOOD produces a Single; the other statuses update the view and return null, so no
     * stores request runs.
     */
    private fun loadStoresForLocation(): Single<List<StoreResult>>? =
        when (locationProvider.getLocationService()) {
            LocationStatus.GOOD -> loadNearbyStores()
            LocationStatus.BAD_LOCATION -> {
                view?.scrollToTop()
                null
            }
            LocationStatus.NEED_PERMISSIONS -> {
                view?.showError()
                null
            }

            else -> null
        }

    private fun trackPageViewIfReady() {
        // Discover and stores are always required, while favourites are required only for
        // signed-in users. Because storesLoaded becomes true only in loadNearbyStores' success, a
        // load without a GOOD location never passes. Once all flags are true, every later finish
        // (for example reloadDiscoverCards) logs the end events again.
        if (!discoverLoaded || !storesLoaded ||
            (!favouritesLoaded && !userAccountRepository.isGuest())) {
            return
        }
        Analytics2.logEventEnd("Home")
        Analytics2.logEventEnd("clickOnBrowseProducts")
    }

    private fun checkFavouriteStatus(favourites: List<String>) {
        // Only a non-empty, non-null result map leads to view.close.
        favouriteRepository?.fetchProductsByIds(favourites) { favouritemap ->
            if (!favouritemap.isNullOrEmpty()) {
                view?.close()
            }
        }
    }

    private fun trackDiscoverCardTap(categoryNumber: String, description: String?,
                                     position: Int) {
        // Positions arrive zero-based and are reported one-based: position 0 is sent as "1".
        val currentPosition = position.plus(1)

        val map = HashMap<String, String>()
        map["app.discover"] = description + " (" + categoryNumber + ")"
        map["app.position"] = currentPosition.toString()

        val discoverTapState = DiscoverTapAnalyticState(
            description + " (" + categoryNumber + ")", currentPosition.toString())

        analyticsProvider.setScreen(discoverTapState)
    }

    /**
     * Check for network connection before handle to load all widget content
     */
    @SuppressLint("CheckResult")
    private fun loadHomeContent() {
        // With an invalid session nothing is loaded and the loaded flags keep their previous
        // values.
        if (!networkProvider.isSessionValid()) {
            view?.showLoginPrompt()
            view?.refreshItems()
            view?.showEmptyState()
            return
        }

        // The Singles are only built here, so none of their callbacks can run before the flags are
        // reset below.
        val discsingle = loadDiscoverCards()
        val service = loadStoresForLocation()

        discoverLoaded = false
        favouritesLoaded = false
        storesLoaded = false

        // Guests skip the favourites request, matching trackPageViewIfReady, which does not wait
        // on favourites for guests.
        if (!userAccountRepository.isGuest()) {
            val favs = loadFavouriteProducts()

            // The results are handled in the doOn callbacks; the empty error handler keeps RxJava
            // from routing failures to its global error handler as OnErrorNotImplementedException.
            compositeDisposable.add(discsingle.subscribe({ result -> }, { result -> }))
            compositeDisposable.add(favs.subscribe({ result -> }, { result -> }))

            if (service != null) {
                compositeDisposable.add(service.subscribe({ result -> }, { result -> }))
            }
        } else {
            view?.showProgress()
            compositeDisposable.add(discsingle.subscribe({ result -> }, { result -> }))
            if (service != null) {
                compositeDisposable.add(service.subscribe({ result -> }, { result -> }))
            }
        }
    }

    /**
     * Comes from the view, so it is null while detached, and onDiscoverCardClick then returns
     * early.
     */
    override fun getNavigator(): Navigator? = view?.getFilters()
    fun getStoreSelector() = storeSelector

    fun onLocationSettingsTap() {
        analyticsProvider.setPage(ScreenEvent("Location Services - Settings"))

        // Only the NEED_PERMISSIONS status shows the sign-in view; every other status shows the
        // no-items view.
        if (locationProvider.getLocationService() ==
            LocationStatus.NEED_PERMISSIONS) {
            view?.showSignIn()
        } else {
            view?.showNoItems()
        }
    }

    override fun attachView(baseView: BaseView) {
        Analytics2.logEvent("Home")
        // Throws ClassCastException if the view is not an OrderView; a new bag replaces the one
        // disposed by the previous detachView.
        view = baseView as OrderView
        compositeDisposable = DisposableBag()
        analyticsProvider.trackError("home screen", "home screen")

        // reload stores if going good again
        compositeDisposable.add(locationProvider.observeLocation().subscribe({
            // Every location emission re-checks the status, so stores reload whenever the location
            // is GOOD at emission time, not only on a change to GOOD.
            if (locationProvider.getLocationService() == LocationStatus.GOOD) {
                loadNearbyStoresIfReady()
            }
        }, {}))

        // After logout, loadFavourites re-runs, taking its guest or invalid-session branch as the
        // account state now dictates.
        compositeDisposable.add(userAccountRepository.observeLogout().subscribe({
            loadFavourites()
        }, {}))
    }

    fun loadNearbyStoresIfReady() {
        // Unlike loadHomeContent, this reloads stores alone and does not reset storesLoaded.
        if (networkProvider.isSessionValid()) {
            loadStoresForLocation()?.let { t ->
                compositeDisposable.add(t.subscribe({ result -> }, { result -> }))
            }
        } else {
            view?.showLoginPrompt()
        }
    }

    fun onCreateAccountTap() {
        analyticsProvider.setPage(ScreenEvent("Favourites - Create Account"))

        BusProvider.getUiBus().post(DividerRow())
    }

    fun onFavouriteClicked(product: DetailedProductItem) {
        // Toggling requires both a valid session and a non-guest account; otherwise the attempt is
        // tracked and sign-in is requested.
        if (networkProvider.isSessionValid() && !userAccountRepository.isGuest()) {
            if (product.isItemNumberListed()) {
                WishListManager.removeItem(product.itemNumber)
            } else {
                WishListManager.addItem(product.itemNumber)
            }
        } else {
            analyticsProvider.trackAction("Favourite Product - Sign In Required",
                Pair("app.product", product.itemNumber))

            view?.showSignInRequired()
        }
    }

    fun onNearestStoreTap(storeData: StoreResult) {
        val prevAction = analyticsProvider.currentPage()
        analyticsProvider.trackTransaction("Nearest Store Tap", prevAction,
            Pair("app.store", storeData.locationNumber))

        view?.showStoreDetails(storeData)
    }

    fun registerEventBus() {
        BusProvider.getApiBus().unregister(this)
    }

    fun onFavouritesOnSaleTap(productItem: DetailedProductItem) {
        val prevAction = analyticsProvider.currentPage()
        analyticsProvider.trackTransaction("Favourites On Sale Card Tap", prevAction,
            Pair("app.product", productItem.itemNumber))
        view?.showProductDetail(productItem)
    }

    fun refreshView() {
        view?.clearItems()
    }

    @SuppressLint("CheckResult")
    fun onResume() {
        // Registers on every resume so that onRefreshFavouritesEvent receives bus events, then
        // reloads all content.
        BusProvider.getApiBus().register(this)
        loadHomeContent()
    }

    fun onViewAllFavouritesTap() {
        analyticsProvider.setPage(ScreenEvent("Favourite Product Sales View All Tap"))

        // Does nothing until a favourites load has succeeded at least once.
        favouriteProducts?.let { products ->
            view?.showProducts(products)
        }
    }

    fun setStoreSelector(storeSelector: StoreRepository?) {
        this.storeSelector = storeSelector
    }

    override fun detachView() {
        // Cancels pending requests; attachView must create a fresh bag, because RxJava disposes
        // anything added to a disposed bag at once.
        compositeDisposable.dispose()
        view = null
    }

    fun reloadDiscoverCards() {
        if (networkProvider.isSessionValid()) {
            //refresh discover content
            val discoverPiece = loadDiscoverCards()
            compositeDisposable.add(discoverPiece.subscribe({ result -> }, { result -> }))
        }
    }

    override fun onDiscoverCardClick(position: Int, card: DiscoverCardResult) {
        // The card is ignored if it lacks an id type or content id, or if no navigator is
        // available.
        val idType = card.idType ?: return
        if (getNavigator() == null) return
        val contentId = card.contentId ?: return

        when (idType) {
            DiscoverCardResult.IdTypeEnum.DISCOVER -> {
                AnalyticsManager.setListingType("discover")
                getNavigator()?.openDiscover(contentId, null)

                // Only DISCOVER cards are tracked, and this happens after navigation has been
                // requested.
                trackDiscoverCardTap(contentId, card.title, position)
            }

            DiscoverCardResult.IdTypeEnum.PRODUCT -> getNavigator()?.openProductDetails(contentId)
            DiscoverCardResult.IdTypeEnum.STORE -> getNavigator()?.openStoreDetail(contentId)
            DiscoverCardResult.IdTypeEnum.URL -> getNavigator()?.openUrl(contentId)

            else -> {
            }
        }
    }

    fun loadFavourites() {
        // The checks run in order: guest first, then session, and only a signed-in user with a
        // valid session triggers the request.
        if (userAccountRepository.isGuest()) {
            view?.showProgress()
        } else if (!networkProvider.isSessionValid()) {
            view?.refreshItems()
        } else {
            val favs = loadFavouriteProducts()
            compositeDisposable.add(favs.subscribe({ result -> }, { result -> }))
        }
    }

    /**
     * Delivered on the main thread while registered in onResume; any ItemNumberResult event
     * reloads all widgets and resets every loaded flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFavouritesEvent(event: ItemNumberResult) {
        // reload all widgets
        loadHomeContent()
    }

    fun getDiscoverPresenter(): DiscoverPresenter = this
}
