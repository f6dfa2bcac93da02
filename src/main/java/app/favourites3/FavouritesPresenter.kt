/*
 * Loads the products of one wish-list collection into a list with two header rows, the collection
 * header at index 0 and the sort header at index 1, followed by product rows. It also handles
 * sorting, favourite toggles and adding products to the cart. Loading runs init, then
 * loadFavourites (cart first), then loadCollection (network, sign-in and collection checks), then
 * loadProducts, which fetches pages of 100 and pushes the merged list to the view. The presenter
 * and the view share `items`; `updateHeaders` changes the header objects in place. Results reach
 * the view only after attachView; onDestroy unregisters from both buses and disposes the
 * subscriptions.
 */
package app.favourites3

import android.annotation.SuppressLint
import android.util.Pair
import app.analytics.AnalyticsTracker
import app.banner.CartPresenter
import app.banner.CollectionProductListParams
import app.banner.GetCollectionProductsUseCase
import app.banner.GetCollectionsUseCase
import app.banner.KillSwitchUseCase
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.collection2.ItemNumberResult
import app.error.ApiException
import app.extensions.cartItemQuantity
import app.extensions.getCheckState
import app.extensions.sortProducts
import app.holders.DividerRow
import app.holders.EnabledHolder
import app.listing.ListItem
import app.product.list.SortHeaderItem
import app.products.adapters.ProductAdapter
import app.products.adapters.toProductAdapterItems
import app.reviews2.ReviewService
import app.rx2.SchedulerProvider
import app.ui.ResultHandler
import app.ui2.FavouriteProductsEvent
import app.ui2.PositionedProductItem
import app.ui2.SortOrder2
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.LCBOApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import killswitch.KillSwitchManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import ui.BasePresenter
import ui.BaseView

/**
 * Also acts as the adapter's product click listener, so tapping a product's cart action goes
 * through onProductClick.
 */
class FavouritesPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val getKillSwitchUseCase: KillSwitchUseCase,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    private val getCollectionProductListUseCase: GetCollectionProductsUseCase,
    private val cartUseCase: CartPresenter
) : BasePresenter(), ProductAdapter.ProductClickListener {
    /**
     * Item numbers with a favourite request in flight: toggleFavourite ignores them until an
     * ItemNumberResult event removes them, and updateItemInList receives the set when rows are
     * rebuilt.
     */
    private val pendingItemNumbers = HashSet<String>()
    private var view: CollectionDetailView? = null
    private var collection: CollectionItem? = null
    /**
     * Once a first page has loaded this holds both header rows at indices 0 and 1 and then product
     * rows; refineSort and unfavouriting cast items[1] to SortHeaderItem, so they expect that
     * layout.
     */
    private var items: MutableList<ListItem<*>> = ArrayList()
    private var sortType = SortOrder2.DATE
    private val repository: ReviewService? = LCBOApplication.reviewService()
    private var disposables = CompositeDisposable()
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page loads, and init
     * resets it.
     */
    private var page = 1
    /**
     * Created while `collection` is still null; updateHeaders fills in its item later.
     */
    private var collectionHeaderItem = ListItem(ListItem.ListItemType.COLLECTION_HEADER, collection)
    private var sortHeaderItem = SortHeaderItem(false, "", "0", sortType.ordinal, null)
    private var sortHeaderEntry = ListItem(ListItem.ListItemType.SORT_HEADER, sortHeaderItem)
    /**
     * These two objects are reused on every load, so every header row placed in `items` is the
     * same instance; the size of this list, 2, is the offset handed to appendProducts.
     */
    private val headerItems = listOf(collectionHeaderItem, sortHeaderEntry)
    /**
     * Fetches the kill-switch flags on the io scheduler and applies them, with each `== true`
     * turning a null flag into false; errors are ignored and the subscription is not kept in
     * `disposables`.
     */
    @SuppressLint("CheckResult")
    override fun attachView(view: BaseView) {
        this.view = view as CollectionDetailView

        getKillSwitchUseCase.execute(true).subscribeOn(schedulerProvider.io())
            .subscribe({ response ->
                KillSwitchManager.apply(
                    response.isCommerceKillswitch == true,
                    response.isClickCollectKillSwitch == true,
                    response.isKillswitch == true, response.isLoyaltyKillSwitch == true
                )
            }, {})
    }

    override fun detachView() {
        view = null
    }

    /**
     * The position is unused; with no collection id it fetches the default collection, otherwise
     * it requests `page`, which already points past the last loaded page.
     */
    fun reloadProducts(position: Int) {
        if (collection?.id.isNullOrBlank()) {
            loadDefaultCollection()
            return
        }
        loadProducts(collection!!.id!!, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationChangedEvent(event: EnabledHolder) {
        // Only a clean sign-out (no error, not enabled) shows the sign-in prompt.
        if (event.error == null && !event.enabled) {
            view?.showSignInPrompt()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFavouritesEvent(event: ItemNumberResult) {
        // The request for this item has finished, so it is removed from the pending set before its
        // row is rebuilt.
        pendingItemNumbers.remove(event.itemNumber)
        updateProductItem(event.itemNumber)
    }

    fun openCreateAccount() {
        AnalyticsManager.trackSimple("Favourites - Create Account")
        BusProvider.getUiBus().post(DividerRow())
    }

    fun toggleFavourite(productItem: DetailedProductItem, currentFavState: Boolean) {
        // A second tap while a request for the same item is pending is ignored.
        if (pendingItemNumbers.contains(productItem.itemNumber)) {
            return
        }

        pendingItemNumbers.add(productItem.itemNumber)
        if (collection != null) {
            val collectionItem = collection

            if (currentFavState) {
                // Unfavouriting lowers the count shown in the sort header before the request is
                // sent, for example from 12 to 11; favouriting leaves the count unchanged.
                items[1] = updateHeaders((items[1].item as SortHeaderItem).numItems.toInt() - 1)[1]
                unfavouriteProduct(collectionItem!!.id!!, productItem)
            } else {
                favouriteProduct(collectionItem!!.id!!, productItem)
            }
        }

        updateProductItem(productItem.itemNumber)
    }

    /**
     * After this, init creates a fresh CompositeDisposable, so the presenter can be started again.
     */
    fun onDestroy() {
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
        disposables.dispose()
    }

    private fun unfavouriteProduct(collectionId: String, productItem: DetailedProductItem) {
        AnalyticsManager.trackWithDefaultState(
            "Unfavourite Product",
            AnalyticsManager.getAppStatePair(),
            Pair("app.product", productItem.itemNumber)
        )
        WishListManager.sendRemoveItemRequest("unfavProductTransaction", collectionId, productItem.itemNumber)
    }

    fun onProductCardTapped(productItem: DetailedProductItem) {
        AnalyticsManager.trackWithDefaultState(
            "Product Card Tap",
            AnalyticsManager.getAppStatePair(),
            Pair("app.product", productItem.itemNumber)
        )
        view?.onProductSelected(productItem)
    }

    private fun addProductToCart(productItem: DetailedProductItem, quantity: Int) {
        val list = arrayListOf(productItem)
        AnalyticsManager.trackListingView()
        AnalyticsManager.trackProductList(
            "Add To Cart",
            list,
            AnalyticsManager.getAppStatePair(),
            null
        )
        AnalyticsManager.trackAddToCartDetailed(productItem, quantity, "Favorites")
    }

    private fun favouriteProduct(collectionId: String, productItem: DetailedProductItem) {
        AnalyticsManager.trackWithDefaultState(
            "Favourite Product",
            AnalyticsManager.getAppStatePair(),
            Pair("app.product", productItem.itemNumber)
        )

        WishListManager.sendAddItemRequest("favProductTransaction", collectionId, productItem.itemNumber)
    }

    /**
     * Shallow copy, so updateCollectionTitle can swap index 0 without touching `items`.
     */
    private fun copyItems(): MutableList<ListItem<*>> {
        return ArrayList(items)
    }

    fun init(collection: CollectionItem?) {
        this.collection = collection
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
        Analytics2.logEvent("ClickOnFavourites")

        // A disposed CompositeDisposable disposes anything added to it, so it is replaced before
        // new loads are added.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        page = 1
        loadFavourites()
    }

    fun refineSort(sortType: SortOrder2) {
        val sortLabel = getSortTypeLabel(sortType)
        AnalyticsManager.trackWithDefaultState(
            "Favourite List Refine Sort",
            AnalyticsManager.getAppStatePair(),
            Pair("app.sort", sortLabel)
        )

        this.sortType = sortType
        // Re-sorts the list already in memory without refetching; the header is then refreshed so
        // its selection matches the new sort order.
        items = items.sortProducts(sortType).toMutableList()
        items[1] = updateHeaders((items[1].item as SortHeaderItem).numItems.toInt())[1]
        view?.appendProducts(items, headerItems.size)
    }

    private fun getSortTypeLabel(sortType: SortOrder2): String {
        val type = when (sortType) {
            SortOrder2.ALPHA_ASCENDING -> "A-Z"
            SortOrder2.ALPHA_DESCENDING -> "Z-A"
            SortOrder2.PRICE_ASCENDING -> "PRICE_ASC"
            SortOrder2.PRICE_DESCENDING -> "PRICE_DSC"
            SortOrder2.DATE -> "DATE"
        }

        // The label from the `when` is passed through ResultHandler.handle before it is used for
        // analytics.
        return ResultHandler.handle(type)
    }

    fun onRetry() {
        Analytics2.logEvent("ClickOnFavourites")
        view?.showProducts()
        loadCollection(collection)
    }

    /**
     * The cart is fetched first so rows can reflect cart contents; success, error and an empty
     * completion all go on to loadCollection.
     */
    private fun loadFavourites() {
        disposables.add(
            cartUseCase.getCartMaybe()
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ response ->
                    view?.setCartProducts(response.getCartProductList())
                    loadCollection(collection)
                }, { loadCollection(collection) }, { loadCollection(collection) })
        )
    }

    /**
     * The network check comes before the sign-in check, so an offline user sees the network error
     * and not the sign-in prompt.
     */
    private fun loadCollection(collection: CollectionItem?) {
        this.collection = collection
        if (!NetworkStateReceiver.isConnected) {
            view?.showNetworkErrorState()
            return
        } else if (!StoreSession.isLoggedIn()) {
            view?.showSignInPrompt()
            return
        }

        view?.hideSignInPrompt()
        if (collection == null) {
            // An id of null or "0" counts as no known default, so the collection list is fetched
            // instead.
            if (WishListManager.defaultCollection.id != null && WishListManager.defaultCollection.id != "0") {
                this.collection = WishListManager.defaultCollection
                loadProducts(WishListManager.defaultCollection.id!!, page)
            } else {
                loadDefaultCollection()
            }

        } else {
            loadProducts(collection.id!!, page)
        }
    }

    private fun loadProducts(collectionId: String, page: Int) {
        // Requests pages of 100 products.
        val params = CollectionProductListParams(collectionId, 100, page)
        disposables.add(
            getCollectionProductListUseCase.execute(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe {
                    // Only the first page shows the loading indicator, but doFinally hides it
                    // after every page.
                    if (page == 1) {
                        view?.showLoadingIndicator()
                    }
                }.doFinally {
                    view?.hideLoadingIndicator()
                    Analytics2.logEventEnd("ClickOnFavourites")
                }.subscribe({ response ->
                    val items = response.productItems
                    // An empty page shows the empty state and returns early, so `page` is not
                    // advanced.
                    if (items.isEmpty()) {
                        AnalyticsManager.trackSimple("Empty Favourites Browse")
                        view?.showEmptyCollection()
                        return@subscribe
                    }

                    val itemNumbers: MutableList<String> = ArrayList()
                    val positionedProductItems = mutableListOf<PositionedProductItem>()

                    items.forEachIndexed { index, item ->
                        val itemState = item.getCheckState()
                        // On later pages the two header rows are subtracted: with 102 rows already
                        // loaded (2 headers plus 100 products), index 0 gets position 100.
                        val pos =
                            if (page == 1) this.items.size + index else this.items.size + index - 2
                        val positionedProductItem = PositionedProductItem(item, itemState, pos)

                        itemNumbers.add(item.itemNumber);
                        positionedProductItems.add(positionedProductItem)
                    }

                    val adapterItems = positionedProductItems.toProductAdapterItems(ListItem.ListItemType.PRODUCT_ITEM_SMALL)
                    val copy = adapterItems.toMutableList();

                    // The first page replaces everything: fresh headers with the server's total
                    // (or this page's size if there is no total), then the products, sorted unless
                    // the order is DATE.
                    if (page == 1) {
                        this.items.clear()
                        this.items.addAll(
                            updateHeaders(
                                response.resultCount?.toInt() ?: copy.size
                            )
                        )

                        this.items.addAll(copy)
                        if (sortType != SortOrder2.DATE) {
                            this.items = this.items.sortProducts(sortType).toMutableList()
                        }
                        view?.updateProducts(this.items)

                    } else {
                        // Under DATE order new rows are appended, so the view only needs the
                        // insertion point; any other order re-sorts the whole list and redraws it.
                        val position = this.items.size
                        this.items.addAll(copy)
                        if (sortType != SortOrder2.DATE) {
                            this.items = this.items.sortProducts(sortType).toMutableList()
                            view?.updateProducts(this.items)
                            view?.refreshAdapter()
                        } else {
                            view?.onProductsLoaded(position, page, copy)
                        }
                    }

                    this.page++

                    view?.setLoadingProgress(response.resultCount?.toInt() ?: copy.size)
                    view?.updateScrollPosition(this.items.size)
                    BusProvider.getUiBus().post(FavouriteProductsEvent(copy))
                    // Item numbers from this page only are sent for the stock lookup.
                    checkStockAvailability(itemNumbers)
                }) { throwable: Throwable? ->
                    if (throwable is HttpException) {
                        val httpException = throwable
                        // A 204 response is shown as an empty collection; every other failure
                        // shows the server error state.
                        if (httpException.code() == 204) {
                            view?.showEmptyCollection()
                        } else {
                            view?.showServerErrorState()
                        }
                    } else {
                        view?.showServerErrorState()
                    }
                }

        )
    }

    private fun checkStockAvailability(productItems: List<String>) {
        // Without a ReviewService the stock lookup is skipped.
        val lcboRepository = this.repository ?: return

        val callback: (Map<String, *>?) -> Unit = { response ->
            if (response != null && !response.isEmpty()) {
                view?.refreshAdapter()
            }
        }

        lcboRepository.fetchProductsByIds(productItems, callback)
    }

    /**
     * Scans every collection and loads each one marked default; if none is marked default, nothing
     * loads and the indicator just hides. The returned Disposable is not added to `disposables`.
     */
    private fun loadDefaultCollection(): Disposable {
        return getCollectionsUseCase.execute(Unit)
            .doOnSubscribe {
                view?.showLoadingIndicator()
            }
            .doFinally {
                view?.hideLoadingIndicator()
            }.subscribe({ collectionItems ->
                for (collectionItem in collectionItems) {
                    if (collectionItem.isDefault) {
                        collection = collectionItem
                        loadCollection(collectionItem)
                    }
                }
            }, {
                view?.showServerErrorState()
            })
    }

    /**
     * Changes the shared header objects in place and returns the same list each time, so callers
     * pick out index 1 to get the sort header row.
     */
    private fun updateHeaders(numItems: Int): List<ListItem<*>> {
        sortHeaderItem.numItems = numItems.toString()
        sortHeaderItem.initialSelection = sortType.ordinal
        collectionHeaderItem.item = collection

        return headerItems
    }

    /**
     * Adds the product to the cart, then fetches the cart again so the view shows current cart
     * contents before analytics runs on the quantity from the add response.
     */
    override fun onProductClick(productItem: DetailedProductItem, position: Int) {
        AnalyticsManager.trackScAdd("Favourites List Page")
        disposables.add(
            cartUseCase.addItemToCart(productItem.itemNumber, position)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ response ->
                    disposables.add(
                        cartUseCase.getCartMaybe()
                            .observeOn(schedulerProvider.mainThread())
                            .subscribe({ cartResponse ->
                            view?.setCartProducts(cartResponse.cartProductList)
                            view?.showAddedToCart()
                            val quantityAdded = response.cartItemQuantity(productItem.itemNumber)
                            addProductToCart(productItem, quantityAdded)
                            // A unit count of zero or less is treated as 1; for example, 12 added
                            // with a unit count of 6 is tracked as 2, and with 0 as 12.
                            val uomCount = if (productItem.uomNumber.toInt() <= 0) 1 else productItem.uomNumber
                            AnalyticsTracker.INSTANCE.trackAddToCart(productItem.loyaltyPoints, quantityAdded / uomCount.toInt())
                        }, {})
                    )
                }, { error ->
                    if (error is ApiException && error.hasValidCode()) {
                        view?.showMessage(error.message)
                    } else {
                        view?.showErrorToast()
                    }
                })

        )
    }

    private fun updateProductItem(itemNumber: String) {
        // Rebuilds the rows for this item number, passing the pending set, and hands the whole
        // list to the view.
        items = ListItem.updateItemInList(items, itemNumber, ListItem.ListItemType.PRODUCT_ITEM_SMALL, pendingItemNumbers).toMutableList()
        view?.replaceProducts(items)
    }

    fun updateCollectionTitle(newTitle: String) {
        collection?.title = newTitle

        // Before any rows exist only the title is updated; afterwards a new header row is built
        // from the renamed collection and placed in a copy of the list.
        if (items.isEmpty()) {
            view?.updateTitle(newTitle)

        } else {
            val entry = ListItem(ListItem.ListItemType.COLLECTION_HEADER, collection)
            val entries = copyItems()
            entries[0] = entry

            view?.replaceProducts(entries)
        }
    }
}
