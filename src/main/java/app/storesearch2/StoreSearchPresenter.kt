/*
 * Runs a paged store search and feeds the results to a StoreSearchView. The hosting screen first
 * stores the search inputs through the setters, then calls attachView. attachView registers the
 * presenter on two event buses. resetSearch and reloadStores build a StoresSearchTask and execute
 * it, tagged with a fixed transaction id. The reply arrives as a StoreSearchEvent on the main
 * thread, and onGetStoresEvent accepts only events carrying that tag. The page counter and the
 * stores list are shared between the search and result paths and decide whether a first-page
 * spinner or a list footer shows loading. selectStore sets the cart's pickup store through an Rx
 * call when a cart id exists, and reports the selection to the view either way.
 */
package app.storesearch2

import android.util.Pair
import app.api.ApiHolder
import app.banner.CartPresenter
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.StoreSession
import app.holders.QuantityHolder
import app.listing.HoursFilterType
import app.rx2.SchedulerProvider
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.stores.model.StoreSearchType
import app.listitems.LoadingItem
import java.util.Calendar
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView
import app.stores.StoreSearchEvent
import app.stores.StoresSearchTask
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class StoreSearchPresenter(private val schedulerProvider: SchedulerProvider,
                           private val cartUseCase: CartPresenter) : BasePresenter() {

    /**
     * Set in attachView and cleared in detachView. Every call goes through ?., so results or Rx
     * callbacks that arrive after detach are dropped.
     */
    private var view: StoreSearchView? = null

    private var municipality: String = DEFAULT_SEARCH_CENTER
    private var postalCode: String? = null
    private var productId: String? = null
    private var searchType: StoreSearchType? = null
    private var shipToStore = false
    private var sameDayPickup = false

    private val disposables = DisposableBag()
    private val loadingItem = LoadingItem()
    /**
     * Cleared and refilled on each successful event, so it holds only the latest response. While a
     * later page loads, it also holds loadingItem.
     */
    private var stores: MutableList<Any> = mutableListOf()
    /**
     * One-based page number. The scroll listener sets it through setPage, and resetSearch puts it
     * back to 1.
     */
    private var page = 1

    override fun attachView(view: BaseView) {
        // The cast throws if the view is not a StoreSearchView.
        this.view = view as StoreSearchView
        // Both registrations let the @Subscribe methods receive events, and detachView undoes
        // them.
        ApiHolder.settings.register(this)
        BusProvider.getUiBus().register(this)
        AnalyticsManager.trackScreen("store search", "store search")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStoresEvent(event: StoreSearchEvent) {
        // Other store searches on the same bus carry different tags. Only replies to the two
        // builders below, which set this tag, are handled.
        if (!"get stores transaction id".equals(event.tag, ignoreCase = true)) {
            return
        }

        hideLoadingFooter()

        // With no error, a non-empty list is shown. An empty list under OPEN_NOW switches the time
        // filter to ANY_TIME and shows nothing in this call. Any other empty list shows the
        // no-results state.
        if (event.error == null) {
            if (!event.stores.isNullOrEmpty()) {
                stores.clear()
                stores.addAll(event.stores)
                view?.showStores(stores, searchType, event.count)
            } else if (StoreSession.getTimeType() == HoursFilterType.OPEN_NOW) {
                //timetype filter produced no results. Autoreset the filter to default
                StoreSession.setTimeType(HoursFilterType.ANY_TIME)
            } else {
                view?.showNoResults()
            }
        } else if (event.code == 204) {
            // An error with code 204 counts as "no stores" rather than as a network failure.
            view?.showNoResults()
        } else {
            view?.showNetworkError()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreFiltersUpdate(event: QuantityHolder) {
        resetSearch()
    }

    fun reloadStores() {
        when {
            // A postal code, once set, wins over the municipality, which defaults to
            // DEFAULT_SEARCH_CENTER.
            postalCode != null -> searchByPostalCode(postalCode!!)
            else -> searchByMunicipality(municipality)
        }
    }

    fun refresh() {
        resetSearch()
    }

    private fun showLoadingFooter() {
        // Page 1 shows the view's spinner only, while page 2 and later also append loadingItem as
        // a list footer. The add in showLoadingFooter and the remove in hideLoadingFooter must see
        // the same page value.
        if (!isFirstPage) stores.add(loadingItem)
        view?.showPageLoading(true, isFirstPage)
    }

    private fun hideLoadingFooter() {
        if (!isFirstPage) stores.remove(loadingItem)
        view?.showPageLoading(false, isFirstPage)
    }

    private val isFirstPage get() = page == 1

    fun setPage(page: Int) {
        this.page = page
    }

    fun onStoreTapped(store: StoreResult?) {
        store?.let {
            AnalyticsManager.trackWithDefaultState("Store Card Tap", AnalyticsManager.getAppStatePair(), Pair("app.store", it.locationNumber))
            val map: MutableMap<String, Any> = HashMap()
            map["app.mystoredetailsselect"] = "Store Search"
            AnalyticsManager.trackMap("store details tap", map)

            view?.openStoreDetails(it)
        }
    }

    fun resetSearch() {
        // The page and the local list are reset before the view is cleared and given an empty list
        // with count 0, and only then is page 1 requested.
        page = 1
        stores.clear()

        view?.clearResults()
        view?.showStores(stores, searchType, 0)
        reloadStores()
    }

    fun setMunicipality(municipality: String) {
        this.municipality = municipality
    }

    fun setPostalCode(postalCode: String?) {
        this.postalCode = postalCode
    }

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun setShipToStore(shipToStore: Boolean) {
        this.shipToStore = shipToStore
    }

    fun setSameDayPickup(sameDayPickup: Boolean) {
        this.sameDayPickup = sameDayPickup
    }

    private fun applyScheduleFilters(builder: StoresSearchTask.Builder) {
        if (StoreSession.getTimeType() == HoursFilterType.OPEN_NOW && !shipToStore) {
            val calendar = Calendar.getInstance()
            // Under OPEN_NOW, the current time is sent through setPage and setRegion. On a Tuesday
            // at 9:05, DAY_OF_WEEK is 3, so setPage(2), and setRegion gets "9:5" because the
            // minute is not zero-padded.
            builder.setPage(calendar.get(Calendar.DAY_OF_WEEK) - 1)
            builder.setRegion(calendar.get(Calendar.HOUR_OF_DAY).toString() + ":" + calendar.get(Calendar.MINUTE))
        } else {
            val dayIndex = StoreSession.getDayIndex()
            // A day index of -1 or lower means no schedule filter is sent.
            if (dayIndex > -1) {
                builder.setPage(dayIndex - 1)
                builder.setRegion(StoreSession.getHourStamp())
            }
        }

        when {
            // Only the first true branch runs, so shipToStore overrides sameDayPickup.
            shipToStore -> builder.setOpenOnly(true)
            sameDayPickup -> builder.setOnline(true)
        }

        // The current page number is passed to the builder through setRadius.
        builder.setRadius(page)
    }

    private fun searchByMunicipality(municipality: String) {
        showLoadingFooter()

        this.municipality = municipality
        searchType = StoreSearchType.MUNICIPALITY

        // The municipality string is handed to setPostalCode here, and searchByPostalCode hands
        // its value to setMunicipality. Both run on the same transaction tag.
        val builder = StoresSearchTask.Builder()
                .setTag("get stores transaction id")
                .setPostalCode(municipality)
                .setSearchTerm(productId)

        applyScheduleFilters(builder)
        builder.build().execute()
    }

    private fun searchByPostalCode(postalCode: String) {
        showLoadingFooter()

        this.postalCode = postalCode
        searchType = StoreSearchType.POSTAL

        val builder = StoresSearchTask.Builder()
                .setTag("get stores transaction id")
                .setMunicipality(postalCode)
                .setSearchTerm(productId)

        applyScheduleFilters(builder)
        builder.build().execute()
    }

    fun setAsPrimaryStore(store: StoreResult) {
        AnalyticsManager.trackWithSupplier("Make Primary Store", "app.store" to store.locationNumber)
        // This gives a one-based position in the latest response for analytics. A store not in
        // that list yields 0.
        val storeIndex = stores.indexOf(store) + 1
        AnalyticsManager.trackWithSupplier("set as my store tap", "app.setmystoreheader" to "Store Search|$storeIndex")
    }

    fun selectStore(selectedStore: StoreResult) {
        val cartId = cartUseCase.getCartId2()
        // With no cart, the selection is reported at once. With a cart, it is reported only after
        // selectPickupStore succeeds, and errors are ignored by the empty handler.
        if (!cartId.isNullOrEmpty()) {
            disposables.add(cartUseCase.selectPickupStore(selectedStore)
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { _ -> getView()?.showLoading(true) }
                .doFinally { getView()?.showLoading(false) }
                .subscribe({ view?.onStoreSelected(selectedStore) }) {})
        } else {
            view?.onStoreSelected(selectedStore)
        }
    }

    fun getView() = view

    override fun detachView() {
        view = null
        // clear disposes pending cart calls but keeps the bag usable if the view is attached
        // again.
        disposables.clear()
        ApiHolder.settings.unregister(this)
        BusProvider.getUiBus().unregister(this)
    }

    companion object {
        private const val DEFAULT_SEARCH_CENTER = "Toronto"
    }
}
