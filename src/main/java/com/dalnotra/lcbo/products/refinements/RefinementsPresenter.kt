/*
 * Drives the product refinement screen: it owns the mutable ProductSearchParams, edits them as the
 * user picks options, and reloads the available filters. Selections that change the query go
 * through RefinementBuilder.applyRefinement or setPriceRange and then refreshRefinements. That
 * method fetches filters from the discover or product use case, chosen by listMode, and passes the
 * built refinement list to the view. Value and toggle changes only redraw the view and do not
 * reload. Call setSearchParams first, because almost every action is skipped while the params are
 * null; attachView supplies the view that receives all results.
 */
package com.dalnotra.lcbo.products.refinements

import app.checkout.AnalyticsManager
import app.checkout.StoreSession
import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import app.refinements2.RefinementBuilder
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import com.dalnotra.lcbo.products.refinements.items.TextToggleRefinementItem
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.ArrayList
import refinement.RefinementKind
import refinement.RefinementList
import app.rx2.SchedulerProvider
import search.ListMode
import screens.RefinementView
import app.listing.ProductSearchParams
import app.listing.ProductSortMode
import app.analytics.RefinementAnalytics
import ui.BasePresenter
import ui.BaseView
import app.banner.DiscoverUseCase
import app.banner.ProductListUseCase
import app.banner.GetDiscoverId.Factory as ProductQueryRequestFactory
import app.banner.StoreRepository
import app.banner.VisitorTracker
import viewholders.RefinementCallbacks
import app.ui.ResultHandler

class RefinementsPresenter(private val schedulerProvider: SchedulerProvider,
                           private val getDiscoverIdUseCase: DiscoverUseCase,
                           private val getProductsUseCase: ProductListUseCase,
                           private val myStoreUseCase: StoreRepository,
                           val coveoAnalyticsUseCase: VisitorTracker) : BasePresenter(), RefinementCallbacks, RefinementMainViewHolder.RefinementListener {

    /**
     * Set only between attachView and detachView. Every UI call is null-safe, so results that
     * arrive after detach are dropped.
     */
    private var view: RefinementView? = null

    private var searchParams: ProductSearchParams? = null

    /**
     * The last section or refinement the user touched; applyRefinements reports it to analytics.
     */
    private var selectedRefinement: RefinementList<*>? = null

    /**
     * Created once and passed to RefinementBuilder on every rebuild, so every toggle item it is
     * given routes to applyToggle.
     */
    private val toggleListener = TextToggleRefinementItem.ToggleListener { hideEmpty -> applyToggle(hideEmpty) }

    private var discoverId: String? = null

    /**
     * Chooses the data source in refreshRefinements: DISCOVER also needs discoverId to be set,
     * while PRODUCTS uses the search params alone.
     */
    var listMode: ListMode = ListMode.PRODUCTS

    /**
     * The cast throws if the view is not a RefinementView. Each attach also records a tap event.
     */
    override fun attachView(view: BaseView) {
        AnalyticsManager.trackEvent("Refine Tap")
        this.view = view as RefinementView
    }

    override fun detachView() {
        view = null
    }

    /**
     * Changes the params and redraws the items but starts no filter reload.
     */
    private fun applyToggle(hideEmpty: Boolean) {
        searchParams?.hideOutOfStock = hideEmpty
        view?.refreshItems()
    }

    /**
     * Matches the string against each constant's toString; null or a string that names no constant
     * yields NONE.
     */
    private fun toSortMode(newValue: String?): ProductSortMode {
        ProductSortMode.values().forEach {
            if (TextUtils.equals(newValue, it.toString())) {
                return it
            }
        }
        return ProductSortMode.NONE
    }

    @SuppressLint("CheckResult")
    fun refreshRefinements(): Disposable? {
        // Nothing is loaded, and null is returned, until setSearchParams has supplied params.
        searchParams?.let { params ->
            view?.showLoading()

            // apply the store's location number to the product search params
            myStoreUseCase.loadStore()
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({ params.storeLocationNumber = it.locationNumber }, {
                        // on failure the current store number is kept
                    })


            // The store lookup above runs on its own subscription and writes into params whenever
            // it completes; the filter query here does not wait for it. In DISCOVER mode with no
            // discoverId, no request is made and the when yields null. The disposable, or that
            // null, goes to ResultHandler.handle, whose result is returned.
            return when (listMode) {
                ListMode.DISCOVER -> discoverId?.let { id ->
                    getDiscoverIdUseCase.execute(ProductQueryRequestFactory.create(id, params))
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.mainThread())
                            .doFinally { view?.hideLoading() }
                            .subscribe({
                                // Discover responses pass their filters straight through; an
                                // analytics payload, when present, is forwarded to the visitor
                                // tracker.
                                applyFilters(it.filters, params)
                                it.analytics?.let { coveoAnalyticsUseCase.sendAnalytics(it) }
                            }, {
                                // errors are ignored
                            })
                }
                ListMode.PRODUCTS -> getProductsUseCase.execute(params)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .doFinally { view?.hideLoading() }
                        .subscribe({
                            // Product responses may lack filters. In that case the view keeps its
                            // current refinements, and doFinally still hides the loading
                            // indicator.
                            it.filters?.let {
                                applyFilters(it, params)
                            }
                            it.analytics?.let { coveoAnalyticsUseCase.sendAnalytics(it) }
                        }, {
                            // errors are ignored
                        })
            }.let { ResultHandler.handle(it) }
        }
        // Reached only when searchParams is null, because the let block above returns.
        return null
    }

    /**
     * Copies the built refinements into a new ArrayList and gives it to the view together with the
     * params they were built from.
     */
    fun applyFilters(filters: FilterRefinementResult, params: ProductSearchParams) {
        val refinements = RefinementBuilder.buildSearchRefinements(toggleListener, filters, params)

        view?.showRefinements(ArrayList(refinements), params)
    }

    /**
     * Opens a section without changing the params; the section is remembered for analytics.
     */
    override fun onSectionSelected(data: RefinementList<*>) {
        selectedRefinement = data
        view?.showSection(data)
    }

    /**
     * A text choice changes the query at once and triggers a reload of the available filters.
     */
    override fun onTextSelected(type: RefinementKind, selectionKey: String) {
        searchParams?.let {
            RefinementBuilder.applyRefinement(it, type, selectionKey)
            refreshRefinements()
        }
    }

    /**
     * Unlike text and refinement picks, these edits only redraw the view; no filter reload starts.
     */
    override fun onValueSelected(type: RefinementKind, value: Any?) {
        when (type) {
        // if the value is null (user wants to reset this) OR the value is a String, then update the offers field
            RefinementKind.OFFERS -> if (value == null || value is String) {
                searchParams?.offers = value as String?
            }
        // if the value is null (user wants to reset this) OR the value is a Pair (key=SortBy, value=SortOrder)
        // then update the searchParams with this information
            RefinementKind.SORT -> if (value == null || value is Pair<*, *>)  {
                val pair = value as Pair<*, *>?
                val sortBy = pair?.first
                val order = pair?.second
                // check the type of the pair values to make sure they are what we expect
                if (sortBy is SortBy && order is SortOrder) {
                    searchParams?.sortBy = sortBy
                    searchParams?.sortOrder = order
                } else if (sortBy == null || order == null) {
                // either sortBy or sortOrder is null, so reset this value
                    searchParams?.sortBy = null
                    searchParams?.sortOrder = null
                }
            }
            else -> {}
        }
        view?.refreshItems()
    }

    /**
     * Each branch runs after data is recorded as the selected refinement. The specific-store value
     * opens the store picker and leaves the params unchanged. Location availability also updates
     * the session's store type. Any other kind is reported to analytics before it is applied.
     */
    override fun onRefinementSelected(data: RefinementList<*>) {
        searchParams?.let { params ->
            selectedRefinement = data
            val selectedValue = data.selectedValue
            val type = data.type
            if (TextUtils.equals(selectedValue, ProductSortMode.SPECIFIC_STORE.toString())) {
                view?.showStorePicker()
            } else if (type === RefinementKind.LOCATION_AVAILABILITY) {
                StoreSession.setStoreType(toSortMode(selectedValue))
                RefinementBuilder.applyRefinement(params, type, selectedValue)
                // The view is redrawn at once with the new params; the filters then reload
                // asynchronously.
                view?.refreshItems()
                refreshRefinements()
            } else {
                val refinementName = AnalyticsManager.getFilterName(data)
                AnalyticsManager.trackWithExtras("Product Refine Update", null, listOf(Pair("app.refinetype", refinementName), Pair("app.filter", selectedValue)))

                RefinementBuilder.applyRefinement(params, type, selectedValue)

                view?.refreshItems()
                refreshRefinements()
            }
        }
    }

    fun setSearchParams(searchParams: ProductSearchParams?) {
        this.searchParams = searchParams
    }

    /**
     * Hands the edited params to the view to run the search. With null params only the analytics
     * events fire.
     */
    fun applyRefinements() {
        AnalyticsManager.trackEvent("Product Refine Apply")
        selectedRefinement?.let {
            RefinementAnalytics.trackRefinement(it, searchParams)
        }
        searchParams?.let { view?.applyFilters(it) }
    }

    fun setDiscoverIdQuery(discoverId: String?) {
        this.discoverId = discoverId
    }

    /**
     * Resets the params and both store session settings before reloading, so the fetched filters
     * match the cleared state.
     */
    fun clearRefinements() {
        AnalyticsManager.trackEvent("Product Refine Clear")
        searchParams?.reset(true)
        StoreSession.setSpecificStoreDefault(null)
        StoreSession.setStoreType(ProductSortMode.NONE)
        refreshRefinements()
    }

    fun dismiss() {
        view?.dismissRefinements()
    }

    /**
     * Reported with an empty filter value, since a range has no single key. The params are then
     * updated, the view redrawn and the filters reloaded.
     */
    override fun onPriceRangeChanged(min: BigDecimal?, max: BigDecimal?) {
        AnalyticsManager.trackWithExtras("Product Refine Update", null, listOf(Pair("app.refinetype", "price"), Pair("app.filter", "")))
        RefinementBuilder.setPriceRange(searchParams, min, max)
        view?.refreshItems()
        refreshRefinements()
    }
}
