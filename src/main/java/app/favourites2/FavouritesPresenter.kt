/*
 * Drives the favourites list screen: it loads the cart, the store and the favourite products, and
 * pushes display lists to the attached FavouritesView. attachView should come before subscribe,
 * which registers on the API and UI buses and starts the cart and store loads. Favourites come
 * back asynchronously: reloadFavourites starts a task tagged with a transaction string, and
 * onGetFavouriteProducts accepts only events carrying that tag. It stores the list in productList
 * and renders it through showProducts, which loadCart also calls. unsubscribe undoes the bus
 * registration and disposes the cart subscriptions.
 */
package app.favourites2

import android.annotation.SuppressLint
import android.util.Pair
import app.analytics.AnalyticsTracker
import app.banner.CartPresenter
import app.banner.StoreRepository
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.collection2.GetFavouriteProductsTask
import app.collection2.ItemNumberResult
import app.collection2.ProductsResultEvent
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.error.ApiException
import app.extensions.findCartItem
import app.extensions.getCheckState
import app.extensions.isItemNumberListed
import app.extensions.sortProducts
import app.listing.ListItem
import app.product.list.SortHeaderItem
import app.products.adapters.ProductAdapter
import app.products.adapters.toProductAdapterItems
import app.rx2.SchedulerProvider
import app.ui2.PositionedProductItem
import app.ui2.SortOrder2
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.LCBOApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView

/**
 * Also serves as the adapter's click listener. onProductClick is the add-to-cart path, while
 * handleProductClick deals with wishlist removal and navigation.
 */
class FavouritesPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val cartUseCase: CartPresenter,
    private val myStoreUseCase: StoreRepository
) : BasePresenter(), ProductAdapter.ProductClickListener {

    /**
     * Assigned only in onGetFavouriteProducts. loadCart reads it once the cart arrives, and skips it
     * if no favourites result has been received yet.
     */
    lateinit var productList: List<DetailedProductItem>

    private var view: FavouritesView? = null
    /**
     * Adapter items without the sort header; null until the first render. showProducts stores them
     * unsorted, and sortProducts replaces them with the sorted list.
     */
    private var displayItems: List<ListItem<*>>? = null
    /**
     * Filled asynchronously by subscribe; until then onProductClick passes a null location number.
     */
    private var storeResult: StoreResult? = null
    /**
     * Its ordinal is written into the sort header, so the header reflects the current order.
     */
    private var sortType: SortOrder2 = SortOrder2.DATE
    private val productRepository = LCBOApplication.reviewService()
    private var disposables: DisposableBag = DisposableBag()


    override fun attachView(baseView: BaseView) {
        view = baseView as FavouritesView
    }

    override fun detachView() {
        view = null
    }

    /**
     * Prepends exactly one SORT_HEADER item whose count excludes itself; five products give the
     * count "5".
     */
    private fun addSortHeader(list: List<ListItem<*>>): List<ListItem<*>> = mutableListOf<ListItem<*>>().apply {
        this.add(
            ListItem(
                ListItem.ListItemType.SORT_HEADER,
                SortHeaderItem(
                    false,
                    "",
                    list.size.toString(),
                    sortType.ordinal,
                    null
                )
            )
        )
        this.addAll(list)
    }

    /**
     * Pairs each product with its item number and splits the pairs into two lists. The index
     * becomes the item's position, so positions follow the incoming order, not the sorted one.
     */
    private fun showProducts(list: List<DetailedProductItem>) = list
        .mapIndexed { index, detailedProductItem -> PositionedProductItem(detailedProductItem, detailedProductItem.getCheckState(), index) to detailedProductItem.itemNumber }
        .let { it.map { pair -> pair.first } to it.map { pair -> pair.second } }
        .let { (positionedProductItems, ids) -> positionedProductItems.toProductAdapterItems(ListItem.ListItemType.PRODUCT_ITEM_SMALL) to ids }
        .let { (productItems, ids) ->
            displayItems = productItems
            // Only the on-screen copy is sorted; displayItems keeps the incoming order.
            addSortHeader(productItems.toMutableList().sortProducts(sortType))
            .let { items ->
                view?.showProducts(items, StoreSession.getStoreType()!!)
            }
        // Runs after rendering, with every item number in the list.
        checkAvailability(ids)
    }

     /**
      * Does nothing if the review service is null; any non-empty callback result triggers
      * onDataCleared.
      */
     private fun checkAvailability(ids: List<String>){
         productRepository?.fetchProductsByIds(ids) {
             if (!it.isNullOrEmpty()) {
                 view?.onDataCleared()
             }
         }
     }


    /**
     * A cart emission updates the view's cart products before re-rendering. An empty completion
     * still re-renders, and errors are dropped. Both re-renders are skipped until favourites have
     * arrived, and doFinally hides progress on every outcome.
     */
    private fun loadCart() {
        cartUseCase.getCartMaybe()
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                view?.setCartProducts(it.cartProductList)
                if (::productList.isInitialized) showProducts(productList)
            }, NoOpErrorHandler::invoke, { if (::productList.isInitialized) showProducts(productList) })
            .let { disposables.add(it) }
    }

    private object RethrowErrorHandler : (Throwable) -> Unit {
        @Suppress("WARNINGS")
        override fun invoke(p1: Throwable) {
            throw p1
        }
    }

    /**
     * Offline shows the server error state instead. The tag passed here must match the one checked
     * in onGetFavouriteProducts, which hides the progress shown here.
     */
    private fun reloadFavourites() {
        if (!NetworkStateReceiver.isConnected()) {
            view?.showServerErrorState()
        } else {
            GetFavouriteProductsTask("fancyFavouritesFetchTransaction").execute()
            view?.showProgress()
        }
    }

    /**
     * Passed as onError so failures are discarded rather than reaching RxJava's default error
     * handling.
     */
    private object NoOpErrorHandler : (Throwable) -> Unit {
        @Suppress("WARNINGS")
        override fun invoke(p1: Throwable) {
            Unit
        }
    }

    /**
     * Analytics only; the cart itself is not changed here.
     */
    private fun addToCart(item: DetailedProductItem, qty: Int) {
        AnalyticsManager.trackListingView()
        val productList = arrayListOf(item)
        AnalyticsManager.trackProductList(
            "Add To Cart",
            productList,
            AnalyticsManager.getAppStatePair(), null
        )
        AnalyticsManager.trackAddToCartDetailed(item, qty, "Favorites")
    }


    /**
     * After a successful add the cart is fetched again so the view shows fresh quantities. The
     * inner subscription is added to the same bag.
     */
    override fun onProductClick(productItem: DetailedProductItem, quantity: Int) {
        AnalyticsManager.trackScAdd("Favourites List Page")
        cartUseCase.addItemToCart(productItem.itemNumber, quantity, storeResult?.locationNumber)
            .observeOn(schedulerProvider.mainThread()).subscribe({ response ->
                disposables.add(cartUseCase.getCartMaybe().observeOn(schedulerProvider.mainThread()).subscribe({ cartGetResponse ->
                    view?.setCartProducts(cartGetResponse.cartProductList)
                    view?.showAddedToCart()
                    view?.refreshAdapter()
                    // The item's quantity in the add response, or 0 if it is not present there.
                    val itemNumber = response.findCartItem(productItem.itemNumber)?.cartItemQty ?: 0
                    addToCart(productItem, itemNumber.toInt())
                    // Keeps the divisor at least 1: quantity 12 with uomNumber 6 tracks 2; with
                    // uomNumber 0 it tracks 12.
                    val uomNumber = if(productItem.uomNumber.toInt() > 0){productItem.uomNumber} else 1
                    AnalyticsTracker.INSTANCE.trackAddToCart(productItem.loyaltyPoints, itemNumber.toInt() / uomNumber.toInt())
                }, NoOpErrorHandler::invoke))
            }, {
                // API errors with a valid code show their own message; all other failures show the
                // generic loading message.
                if (it is ApiException && it.hasValidCode()) view?.showMessage(it.message) else view?.showLoadingMessage()
            })
            .let { disposables.add(it) }
    }

    /**
     * For an item already on the wishlist, the progress shown here stays up until an
     * ItemNumberResult reaches refreshFavourite.
     */
    fun handleProductClick(productItem: DetailedProductItem) {
        if (!NetworkStateReceiver.isConnected()) {
            view?.showServerErrorState()
        } else if (productItem.isItemNumberListed()) {
            view?.showProgress()
            WishListManager.removeItem(productItem.itemNumber)
        } else {
            view?.onProductClicked(productItem)
        }
    }

    fun unsubscribe() {
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
        disposables.dispose()
    }

    fun onProductCardTapped(itemNumber: String) {
        AnalyticsManager.trackWithDefaultState(
            "Product Card Tap",
            AnalyticsManager.getAppStatePair(),
            Pair("app.product", itemNumber)
        )
        view?.onProductDetailsRequested(itemNumber)
    }


    @SuppressLint("CheckResult")
    fun subscribe() {
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
        // A disposed CompositeDisposable disposes anything added to it, so a fresh bag is needed
        // after unsubscribe.
        if (disposables.isDisposed) disposables = DisposableBag()
        loadCart()
        myStoreUseCase.loadStore()
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                storeResult = it
            }, NoOpErrorHandler::invoke)
    }

    fun onRefresh() {
        view?.showList()
        reloadFavourites()
    }

    /**
     * Sorts displayItems rather than productList, and availability is not checked again. The
     * result is stored, so the next sort starts from it.
     */
    fun sortProducts(sortType: SortOrder2) {
        val tempItems = displayItems ?: emptyList()
        this.sortType = sortType
        val sortProducts = (tempItems.toMutableList()).sortProducts(this.sortType)
        displayItems = sortProducts
        view?.showFavouriteProducts(addSortHeader(sortProducts))
    }

    fun refresh() {
        reloadFavourites()
    }

    /**
     * An NPE error is treated as an empty favourites list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFavouriteProducts(event: ProductsResultEvent) {
        val list = event.products
        if ("fancyFavouritesFetchTransaction" != event.message) {
            return
        }
        when {
            event.error != null && event.error is NullPointerException -> view?.showEmptyFavourites()
            event.error != null -> view?.showServerErrorState()
            list != null -> {
                productList = list
                showProducts(productList)
            }
        }

        // Reached for every outcome of the matching transaction, including a null list with no
        // error. Events with another tag return early and leave progress unchanged.
        view?.hideProgress()
    }

    /**
     * Hides progress and fetches favourites again, for example after a wishlist removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavourite(event: ItemNumberResult) {
        view?.hideProgress()
        refresh()
    }
}
