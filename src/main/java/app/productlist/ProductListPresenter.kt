/*
 * Keeps the rows of a product list and fills them from one of two sources: a discover collection
 * when listMode is DISCOVER and discoverKeyword is set, otherwise a product search. Each load
 * fetches a page, checks the commerce kill switch, and builds view models with stock for the
 * store. It then replaces the rows for a first page or appends them for a later one. Sort, filter,
 * price and suggestion changes edit the search parameters in place and start over from the first
 * page. Work runs on the io scheduler, results arrive on the main thread, and every subscription
 * sits in one composite that onDestroy clears.
 */
package app.productlist

import app.banner.CartPresenter
import app.banner.DiscoverUseCase
import app.banner.GetDiscoverId
import app.banner.KillSwitchUseCase
import app.banner.ProductItemListUseCase
import app.banner.ProductListUseCase
import app.banner.StoreRepository
import app.banner.VisitorTracker
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.error.ApiException
import app.listing.ProductSearchParams
import app.product.list.ProductViewModel
import app.product.list.SortHeaderItem
import app.refinements2.RefinementBuilder
import app.ribbon.FilterEventListener
import app.ribbon.FilterHeaderItem
import app.rx2.SchedulerProvider
import com.dalnotra.api.swagger.models.Analytics
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.LookaheadResult
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.common.views.ToggleState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import refinement.RefinementList
import search.ListMode
import search.SortOptions
import shop.GetProductViewModelWithInventoryParams
import ui.BasePresenter
import ui.BaseView
import viewholders.RefinementCallbacks
import java.math.BigDecimal

/**
 * Presents a product list: the products of a search (or of a discover collection), a page at a
 * time, under a ribbon of its filters and a sort header. Products are added to the cart and to
 * the favourites from their cards; the filters are changed from the ribbon and its dialogs.
 */
class ProductListPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val discoverUseCase: DiscoverUseCase,
    private val productListUseCase: ProductListUseCase,
    private val killSwitchUseCase: KillSwitchUseCase,
    private val productItemListUseCase: ProductItemListUseCase,
    private val cartUseCase: CartPresenter,
    private val myStoreUseCase: StoreRepository,
    private val coveoAnalyticsUseCase: VisitorTracker
) : BasePresenter(), FilterEventListener, RefinementCallbacks {

    private var view: ProductListView? = null
    /**
     * detachView leaves these running and only onDestroy clears them, so results that arrive after
     * a detach meet a null view.
     */
    private val disposables = CompositeDisposable()

    /** The rows shown: the filter ribbon, the sort header, then the products loaded so far. */
    private val items = mutableListOf<Any>()
    /**
     * The server's total for the search, not the number of rows loaded. It is 0 until a first page
     * arrives, which keeps loadProducts from fetching.
     */
    private var resultCount = 0
    private var filters: FilterRefinementResult? = null
    /**
     * Null until loadStoreDependencies succeeds; it is given to the view-model builder for its
     * stock.
     */
    private var store: StoreResult? = null
    private var labels: (Int) -> String = { "" }

    /**
     * Together with discoverKeyword, this picks the source in fetch; DISCOVER without a keyword
     * uses the product search.
     */
    var listMode: ListMode = ListMode.PRODUCTS
    var discoverKeyword: String? = null

    /** The search shown. A new search given while a view is attached is loaded at once. */
    var query: ProductSearchParams? = null
        set(value) {
            field = value
            // Setting null keeps the rows shown, and setting the same object again still reloads.
            if (value != null && view != null) reloadProducts()
        }

    override fun attachView(view: BaseView) {
        this.view = view as ProductListView
    }

    override fun detachView() {
        view = null
    }

    fun onDestroy() {
        disposables.clear()
        detachView()
    }

    /** Gives the text of a string resource, for the labels the list builds. */
    fun setPageRecord(labelProvider: (Int) -> String) {
        labels = labelProvider
    }

    /** The search the screen was opened with; it is kept until another one is given. */
    fun setQueryState(params: ProductSearchParams?) {
        // Later calls are ignored once a query exists, so they cannot overwrite a search that has
        // already been sorted or filtered. The setter loads at once when a view is attached.
        if (params != null && query == null) {
            query = params
        }
    }

    /** Loads the user's store (its stock is shown), then the first page. */
    fun loadStoreDependencies() {
        disposables.add(myStoreUseCase.loadStore()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                store = it
                query?.storeLocationNumber = it.locationNumber
                reloadProducts()
            }, {
                // A failed store lookup still loads the list, with store left as it was, which is
                // null on a first try.
                reloadProducts()
            }))
    }

    /** Redraws the products' cart and favourite state, which other screens may have changed. */
    fun refreshScreen() {
        // Header rows are skipped, and each product row is notified on its own.
        items.forEachIndexed { index, row ->
            if (row is ProductViewModel) {
                row.selectedOption = if (WishListManager.isItemInCollections(row.item.itemNumber)) ToggleState.CHECKED else ToggleState.UNCHECKED
                view?.presentUpdatedProductItems(index, 1)
            }
        }
    }

    /** Loads the first page again, dropping the pages loaded. */
    fun reloadProducts() {
        val params = query ?: return
        params.paginationOffset = 0
        view?.setRefreshing(true)
        view?.showSortOption(0)
        load(params, true)
    }

    /** Loads the page the list scrolled to (the query's pagination offset). */
    fun loadProducts() {
        val params = query ?: return
        // Stops once every result is loaded, counting product rows only. With resultCount 48 and
        // 48 product rows nothing is fetched, and before any first page 0 >= 0 stops it too.
        if (items.count { it is ProductViewModel } >= resultCount) {
            return
        }
        load(params, false)
    }

    fun resetFilters() {
        query?.reset()
        reloadProducts()
    }

    fun setSort(sortBy: SortBy?, sortOrder: SortOrder?) {
        val params = query ?: return
        if (params.sortBy == sortBy && params.sortOrder == sortOrder) return
        params.sortBy = sortBy
        params.sortOrder = sortOrder
        reloadProducts()
    }

    /** Searches for the suggestion picked, from scratch. */
    fun onSearchSuggestionClick(item: LookaheadResult) {
        val params = query ?: return
        params.reset(true)
        // Falls back to the suggestion's name when it has no keyword.
        params.keyword = item.itemKeyword ?: item.name
        reloadProducts()
    }

    fun onProductClick(item: ProductItem) {
        view?.showProductItem(item)
    }

    /** Adds the quantity chosen on a product card to the cart. */
    fun addToCart(productItem: ProductItem, quantity: Int) {
        disposables.add(cartUseCase.addItemToCart(productItem.itemNumber, quantity)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                val index = items.indexOfFirst { it is ProductViewModel && it.item.itemNumber == productItem.itemNumber }
                if (index >= 0) {
                    val model = items[index] as ProductViewModel
                    // A row with no quantity yet counts from 0: null plus 2 gives 2, and 3 more
                    // then gives 5.
                    model.initialSelection = (model.initialSelection ?: 0) + quantity
                    view?.presentUpdatedProductItems(index, 1)
                }
                // Shown even when no row matched the item.
                view?.showAddedToCart()
            }, { showError(it) }))
    }

    /** Adds a product to the favourites, or removes it; a guest is asked to sign in. */
    fun toggleFavourite(item: ProductItem) {
        if (!StoreSession.isLoggedIn()) {
            view?.showSignInRequired()
            return
        }
        if (WishListManager.isItemInCollections(item.itemNumber)) {
            WishListManager.removeItem(item.itemNumber)
        } else {
            WishListManager.addItem(item.itemNumber)
        }
        // Redraws every product row, not only the toggled one.
        refreshScreen()
    }

    override fun onFilterClicked(data: RefinementList<*>) {
        view?.showResults(data)
    }

    override fun allFiltersClicked() {
        val params = query ?: return
        // filters stays null until a page carrying filters has arrived.
        view?.showRefinements(params, listMode, filters, null)
    }

    override fun onRefinementSelected(data: RefinementList<*>) {
        val params = query ?: return
        // Edits the search in place, then starts again from the first page.
        RefinementBuilder.applyRefinement(params, data.type, data.selectedValue)
        reloadProducts()
    }

    override fun onPriceRangeChanged(min: BigDecimal?, max: BigDecimal?) {
        RefinementBuilder.setPriceRange(query, min, max)
        reloadProducts()
    }

    private fun load(params: ProductSearchParams, firstPage: Boolean) {
        // Fetches the page first and then checks the kill switch. Add to cart is enabled unless
        // the flag is true, so a null flag or a failed check leaves it on. The view models are
        // built last.
        disposables.add(fetch(params)
            .flatMap { page ->
                killSwitchUseCase.execute(true)
                    .map { it.isCommerceKillswitch != true }
                    .onErrorReturnItem(true)
                    .flatMap { addToCartEnabled ->
                        productItemListUseCase.execute(GetProductViewModelWithInventoryParams(page.products, addToCartEnabled, store))
                    }
                    .map { page to it }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ (page, models) ->
                page.analytics?.let { coveoAnalyticsUseCase.sendAnalytics(it) }
                if (firstPage) showFirstPage(params, page, models) else showNextPage(models)
            }, {
                // A failed load still stops the refresh indicator before the error is handled.
                view?.setRefreshing(false)
                showError(it)
            }))
    }

    private fun fetch(params: ProductSearchParams): Single<Page> {
        // Copied to a local because a mutable property cannot be smart-cast after its null check.
        val discoverId = discoverKeyword
        return if (listMode == ListMode.DISCOVER && discoverId != null) {
            // Both sources map to the same Page, where a missing product list becomes empty and a
            // missing count becomes 0.
            discoverUseCase.execute(GetDiscoverId.create(discoverId, params))
                .map { Page(it.products.orEmpty(), it.resultCount ?: 0, it.filters, it.analytics) }
        } else {
            productListUseCase.execute(params)
                .map { Page(it.products.orEmpty(), it.resultCount ?: 0, it.filters, it.analytics) }
        }
    }

    private fun showFirstPage(params: ProductSearchParams, page: Page, models: List<ProductViewModel>) {
        resultCount = page.resultCount
        // A page without filters keeps the earlier set, and the ribbon with it.
        page.filters?.let { filters = it }
        items.clear()
        filters?.let { items.add(FilterHeaderItem(RefinementBuilder.buildFilterItems(it, params))) }
        items.add(SortHeaderItem(true, "", page.resultCount.toString(),
            SortOptions.indexOf(params.sortBy, params.sortOrder), params.keyword))
        items.addAll(models)
        view?.showItemCount(page.resultCount)
        view?.showProducts(items)
        // Counts rows with the headers included: with filters and 24 products it is 26, while
        // showItemCount got the search total.
        view?.showCount(items.size)
        if (models.isEmpty()) {
            // With filters set, the list stays up so that they can be changed.
            view?.setFilterEnabled(!params.isEmpty())
        } else {
            view?.hideEmptyState()
        }
    }

    private fun showNextPage(models: List<ProductViewModel>) {
        // Taken before adding, so it is the index of the first new row: 26 rows plus 24 new ones
        // give showRange(26, 24).
        val start = items.size
        items.addAll(models)
        view?.showPageNumber(models.size)
        view?.showRange(start, models.size)
    }

    private fun showError(error: Throwable) {
        when {
            // Being offline takes precedence over any other error: the loading state is hidden and
            // the rows are kept.
            !NetworkStateReceiver.isConnected -> view?.hideLoading()
            // An API error with a valid code shows its message, and any other error clears the
            // products.
            error is ApiException && error.hasValidCode() -> view?.showMessage(error.message)
            else -> view?.clearProducts()
        }
    }

    /**
     * One shape for both sources, so the rest of the load does not need to know which source
     * answered.
     */
    private class Page(
        val products: List<ProductItem>,
        val resultCount: Int,
        val filters: FilterRefinementResult?,
        val analytics: Analytics?
    )
}
