/*
 * Drives the favourites screen: it checks connectivity and login, starts a tagged fetch of
 * favourite products with their collections, and gets the result through an event-bus subscription
 * rather than a return value. unregisterEvents undoes the bus registration done in start. Every
 * view call is null-safe, so if start runs before attachView or results arrive after detachView,
 * those calls reach no view. Products are cut to four for display, sorted by price, and a later
 * price fetch only tells the view to refresh.
 */
package app.favourites

import android.util.Pair
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.collection2.CollectionsAndProductsEvent
import app.collection2.GetFavouriteProductsWithCollectionsTask
import app.collection2.ItemNumberResult
import app.extensions.getCheckState
import app.extensions.isItemNumberListed
import app.extensions.sortProducts
import app.holders.DividerRow
import app.holders.EnabledHolder
import app.listing.ListItem
import app.products.adapters.FavouriteProductItem
import app.products.adapters.toProductAdapterItems
import app.reviews2.ReviewService
import app.ui2.SortOrder2
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.LCBOApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

class FavouritesPresenter : BasePresenter() {

    private var view: FavouritesView? = null

    /**
     * Full product list for the view-all screen; it is only assigned when a result has more than
     * four products, so otherwise it keeps its earlier value, which starts empty.
     */
    private var items: List<DetailedProductItem> = emptyList()

    private val productService: ReviewService? = LCBOApplication.reviewService()

    fun start() {
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
        loadFavourites()
    }

    public override fun attachView(view: BaseView) {
        // as? leaves view null for any other BaseView, so later calls do nothing instead of
        // throwing.
        this.view = view as? FavouritesView
        AnalyticsManager.trackScreen("favourite products", "favourite products")
    }

    public override fun detachView() {
        view = null
    }

    fun unregisterEvents() {
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
    }

    fun refresh() {
        view?.hideRefreshing()
        loadFavourites()
    }

    fun onViewAllTap() {
        AnalyticsManager.trackSimple("Favourite Product Sales View All Tap")
        view?.showViewAll(items)
    }

    fun onListCardTap(item: CollectionItem) {
        AnalyticsManager.trackSimple("Favourite List Card Tap")
        view?.showCollection(item)
    }

    fun onAddListTap() {
        AnalyticsManager.trackSimple("Add Favourites List")
        view?.showAddList()
    }


    fun onFavouriteToggle(product: DetailedProductItem) {
        // Offline users get the login prompt too, not an error; once both checks pass, whether the
        // product is already listed decides between removing and adding.
        if (!NetworkStateReceiver.isConnected() || !StoreSession.isLoggedIn()) {
            view?.showLoginRequired()
        } else if (product.isItemNumberListed()) {
            WishListManager.removeItem(product.itemNumber)
        } else {
            WishListManager.addItem(product.itemNumber)
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavourite(result: ItemNumberResult) {
        // Every ItemNumberResult on the bus triggers a full reload, whichever product it concerns.
        reload()
    }

    fun reload() {
        loadFavourites()
    }

    fun onCreateAccountTap() {
        AnalyticsManager.trackSimple("Favourites - Create Account")
        BusProvider.getUiBus().post(DividerRow())
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationChangedEvent(event: EnabledHolder) {
        // Only a null account together with enabled equal to false counts as logged out; any other
        // combination is ignored.
        if (event.account == null && event.enabled == false) {
            view?.showLoggedOut()
        }
    }

    private fun loadFavourites() {
        if (!NetworkStateReceiver.isConnected()) {
            view?.showError()
        } else if (!StoreSession.isLoggedIn()) {
            view?.showLoginRequired()
        } else {
            // The result does not come back here: onGetData receives it and matches this same tag.
            GetFavouriteProductsWithCollectionsTask("fancyFavouritesFetchTransaction").execute()
            view?.showLoading()
            view?.hideLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetData(event: CollectionsAndProductsEvent) {
        // only results of the fetch started in loadFavourites are handled here
        if ("fancyFavouritesFetchTransaction" != event.tag) {
            return
        }
        val collections: List<CollectionItem>? = event.collections
        val products = event.products

        // An error wins even if data came back, and empty or null collections also count as an
        // error even when products exist. onDataLoaded follows every event with the matching tag,
        // whatever the outcome.
        if (event.error != null) {
            view?.showError()
        } else if (!collections.isNullOrEmpty() && products != null) {
            view?.showCollections(collections)
            showProducts(products)
        } else {
            view?.showError()
        }
        view?.onDataLoaded()
    }

    private fun showProducts(products: List<DetailedProductItem>) {
        if (products.isNotEmpty()) {
            var showViewAll = false
            // only the first four products are shown; the full list is kept for "view all"
            val products =
                if (products.size > 4) {
                    items = products
                    showViewAll = true
                    products.subList(0, 4)
                } else {
                    products
                }
            val favouriteItems = mutableListOf<FavouriteProductItem>()
            // Item numbers are gathered in received order, before sorting, for the price fetch.
            val itemNumbers = mutableListOf<String>()

            for (product in products) {
                itemNumbers.add(product.itemNumber)
                favouriteItems.add(
                    FavouriteProductItem(
                        product,
                        getCheckState(product)
                    )
                )
            }

            val itemList = favouriteItems.toProductAdapterItems(ListItem.ListItemType.PRODUCT_ITEM_FAVOURITE)
            view?.displayProducts(
                itemList.toList().sortProducts(
                    SortOrder2.PRICE_DESCENDING
                ),
                showViewAll
            )
            // Fetches prices for the displayed products only, at most four.
            fetchPrices(itemNumbers)
        } else {
            view?.showEmptyProducts()
        }
    }

    private fun fetchPrices(itemNumbers: List<String>) {
        // The fetched products are not used. A non-null result only tells the view to refresh its
        // prices, and with no review service nothing is fetched.
        productService?.fetchProductsByIds(itemNumbers) { products ->
            products?.let {
                view?.onPricesUpdated()
            }
        }
    }

    fun onProductTap(itemNumber: String) {

        AnalyticsManager.trackWithDefaultState(
            "Product Card Tap",
            AnalyticsManager.getAppStatePair(),
            Pair("app.product", itemNumber)
        )
        view?.navigateToProduct(itemNumber)
    }

    companion object
}
