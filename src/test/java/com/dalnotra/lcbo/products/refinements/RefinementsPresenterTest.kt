/*
 * Drives RefinementsPresenter against a StoreServer started fresh for each test, with a recording
 * RefinementView in place of the dialog. Each test hands the presenter one ProductSearchParams
 * through setSearchParams, then makes choices and checks both the fields the presenter wrote into
 * that same object and the Dialog's counters. Choices that reload finish on the network's thread,
 * so the test polls hideLoading calls through loaded(n) before asserting. Choices that only redraw
 * are checked straight away. The API URL, cached client and store type are process-wide, so start
 * and stop set and reset them around every test.
 */
package com.dalnotra.lcbo.products.refinements

import android.util.Pair
import app.api.ApiHolder
import app.api.services.AnalyticsRepository
import app.banner.DiscoverUseCase
import app.banner.ProductListUseCase
import app.banner.StoreRepository
import app.banner.VisitorTracker
import app.checkout.BusProvider
import app.checkout.StoreSession
import app.listing.ProductSearchParams
import app.listing.ProductSortMode
import app.rx2.SchedulerProvider
import com.dalnotra.api.swagger.models.RefinementItem
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import com.dalnotra.api.swagger.models.StoreResult
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refinement.ProductTypeRefinement
import refinement.Refinement
import refinement.RefinementKind
import refinement.RefinementList
import screens.RefinementView
import search.ListMode
import storelocator.ErrorMapper
import storelocator.StoreSelectionStore
import storeserver.StoreServer
import java.math.BigDecimal

/**
 * Refining product results through the refinement dialog's presenter against the
 * replacement backend: the refinements of a search loaded with the user's store, each choice
 * applied to the search and the refinements reloaded, then the refined search handed back.
 */
@RunWith(RobolectricTestRunner::class)
class RefinementsPresenterTest {

    /**
     * Replaced inside the failed-load test, so stop always acts on the server that test left
     * running.
     */
    private lateinit var server: StoreServer

    /**
     * Draws nothing: it turns every view callback into a counter or a captured value, which the
     * tests read after the presenter has called back.
     */
    private class Dialog : RefinementView {
        /**
         * Copy-on-write because showRefinements can run on the thread where a response arrives
         * while the test thread reads last() and size. Each entry is one full refinement set.
         */
        val shown: MutableList<List<Refinement>> = java.util.concurrent.CopyOnWriteArrayList()
        var loading = 0
        /**
         * Volatile because loaded() polls it from the test thread while hideLoading runs wherever
         * the response lands.
         */
        @Volatile var loaded = 0
        /**
         * Counts refreshItems calls, the redraws that happen without a new load.
         */
        var redrawn = 0
        var storePicker = false
        /**
         * Null until applyRefinements hands the search back.
         */
        var applied: ProductSearchParams? = null

        override fun showLoading() {
            loading++
        }

        override fun hideLoading() {
            loaded++
        }

        override fun showRefinements(refinements: List<Refinement>, params: ProductSearchParams) {
            shown.add(refinements)
        }

        override fun refreshItems() {
            redrawn++
        }

        override fun showSection(data: RefinementList<*>) {}

        override fun showStorePicker() {
            storePicker = true
        }

        override fun applyFilters(params: ProductSearchParams) {
            applied = params
        }

        override fun dismissRefinements() {}
    }

    /** The user's store is store 217. */
    private val settings = object : StoreSelectionStore {
        private var address: String? = null
        // resetStore and setStore report success but change nothing, so the user's store stays 217
        // whatever the presenter does.
        override fun resetStore() = true
        // Parsed anew on every call, so each caller gets its own StoreResult with only
        // locationNumber set. Gson's fromJson reads the unquoted key and single quotes because it
        // parses leniently.
        override fun getStore(): StoreResult = Gson().fromJson("{locationNumber:'217'}", StoreResult::class.java)
        override fun getAddress() = address
        override fun setAddress(address: String) {
            this.address = address
        }
        override fun setStore(store: StoreResult) = true
        override fun setLocationEnabled(flag: Boolean) {}
        override fun isLocationEnabled() = false
    }

    /** Results are taken where they arrive: the API client's calls run on the io scheduler. */
    private val now = object : SchedulerProvider {
        // Trampoline runs each task at once on the calling thread, so the hop to the main thread
        // adds no delay.
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private val dialog = Dialog()
    private lateinit var presenter: RefinementsPresenter

    @Before
    fun start() {
        server = StoreServer.start(0)
        // The property is set before the client is reset and fetched below, so the client built
        // here is made for this test's server.
        System.setProperty("lcbo.api.url", server.apiUrl())
        ApiHolder.setBaseUrl(null)
        BusProvider.initBuses()
        val api = ApiHolder.getApi()
        // Real use cases and repositories over the shared API client. Only the store settings and
        // the schedulers are test doubles, so every load really reaches the server.
        presenter = RefinementsPresenter(
            now, DiscoverUseCase(api, ErrorMapper()), ProductListUseCase(api, ErrorMapper()),
            StoreRepository(settings, settings, api), VisitorTracker(settings, AnalyticsRepository())
        )
        // Attached before any test runs, so every callback lands on dialog.
        presenter.attachView(dialog)
    }

    @After
    fun stop() {
        // Undoes the process-wide state the tests touch: the server, the URL property, the cached
        // client and the store type that the store-choice test changes through StoreSession.
        server.stop()
        System.clearProperty("lcbo.api.url")
        ApiHolder.setBaseUrl(null)
        StoreSession.setStoreType(ProductSortMode.NONE)
    }

    /** Loads answer on the network's thread: waits for the n-th to end. */
    private fun loaded(n: Int) {
        // Polls up to 400 times at 10 ms, about four seconds, and returns as soon as n hides have
        // been counted. Otherwise the assertEquals fails and reports the count reached. Counting
        // hides rather than shown sets also covers a failed load, which hides the spinner but
        // shows nothing.
        repeat(400) {
            if (dialog.loaded >= n) return
            Thread.sleep(10)
        }
        assertEquals(n, dialog.loaded)
    }

    /**
     * Takes the newest refinement set shown. single fails the test if the kind is missing or
     * appears twice.
     */
    private fun list(kind: RefinementKind) =
        dialog.shown.last().filterIsInstance<RefinementList<*>>().single { it.type == kind }

    /**
     * Pairs each item's name with its total in the order the server sent them, for example ("Red
     * Wine", 2).
     */
    private fun names(kind: RefinementKind) = list(kind).items!!.map { (it as RefinementItem).name to it.total }

    private fun products(params: ProductSearchParams) =
        ProductListUseCase(ApiHolder.getApi(), ErrorMapper()).execute(params).blockingGet().products.map { it.itemName }

    @Test
    fun aSearchIsRefinedByCategoryAndPriceAndHandedBack() {
        val params = ProductSearchParams(keyword = "wine")
        presenter.setSearchParams(params)
        presenter.refreshRefinements()
        loaded(1)

        assertEquals(1, dialog.loading)
        assertEquals(1, dialog.loaded)
        // The refresh wrote the store number from settings into the search before loading.
        assertEquals("217", params.storeLocationNumber)
        assertTrue(dialog.shown.single()[0] is ProductTypeRefinement)
        assertEquals(listOf("Red Wine" to 2, "White Wine" to 1), names(RefinementKind.CATEGORY))

        // A category choice writes to params and reloads, so loaded(2) waits for the second hide.
        // After it, only the chosen category remains, with its total of 2.
        presenter.onTextSelected(RefinementKind.CATEGORY, "Red Wine")
        loaded(2)
        assertEquals("Red Wine", params.productCategory)
        assertEquals(listOf("Red Wine" to 2), names(RefinementKind.CATEGORY))

        // A null lower bound with 20 as the upper bound sets a maximum price only. This is the
        // third load, and by now exactly one redraw has been counted.
        presenter.onPriceRangeChanged(null, BigDecimal(20))
        loaded(3)
        assertEquals(3, dialog.shown.size)
        assertEquals(1, dialog.redrawn)

        presenter.applyRefinements()
        // assertSame checks that the presenter hands back the very object it was given, not a
        // copy.
        assertSame(params, dialog.applied)
        assertEquals(listOf("Red Ridge Cabernet"), products(params))
    }

    @Test
    fun sortAndOffersAreSetOnlyFromValuesOfTheirKindAndRedrawWithoutReloading() {
        val params = ProductSearchParams(keyword = "wine")
        presenter.setSearchParams(params)

        // SORT takes only a Pair of SortBy and SortOrder. These choices redraw without loading, so
        // nothing is awaited.
        presenter.onValueSelected(RefinementKind.SORT, Pair(SortBy.PRICE, SortOrder.DESC))
        assertEquals(SortBy.PRICE, params.sortBy)
        assertEquals(SortOrder.DESC, params.sortOrder)

        // A Pair of strings has the wrong types and is ignored, leaving the previous sort in
        // place.
        presenter.onValueSelected(RefinementKind.SORT, Pair("price", "desc"))
        assertEquals(SortBy.PRICE, params.sortBy)

        // A Pair with a null order clears both sort fields.
        presenter.onValueSelected(RefinementKind.SORT, Pair(SortBy.PRICE, null))
        assertNull(params.sortBy)
        assertNull(params.sortOrder)

        presenter.onValueSelected(RefinementKind.OFFERS, "LTO")
        assertEquals("LTO", params.offers)
        // OFFERS takes a String, so an Int is ignored.
        presenter.onValueSelected(RefinementKind.OFFERS, 5)
        assertEquals("LTO", params.offers)

        // Five choices give five redraws, the ignored ones included. Nothing was shown, because
        // none of them loaded.
        assertEquals(5, dialog.redrawn)
        assertTrue(dialog.shown.isEmpty())
    }

    @Test
    fun aStoreChoiceOpensThePickerOrSetsTheStoreTypeAndClearingResetsTheSearch() {
        val params = ProductSearchParams(keyword = "wine", productType = "wine")
        presenter.setSearchParams(params)

        // The third argument carries the chosen ProductSortMode as text. SPECIFIC_STORE only asks
        // the view for the store picker, leaving params and the refinements as they were.
        presenter.onRefinementSelected(RefinementList<Any>(RefinementKind.LOCATION_AVAILABILITY, null, ProductSortMode.SPECIFIC_STORE.toString(), 0))
        assertTrue(dialog.storePicker)
        assertFalse(params.hasSelectedLocationType)
        assertTrue(dialog.shown.isEmpty())

        // PRIMARY_STORE sets the process-wide store type, marks a location type as chosen and
        // reloads once.
        presenter.onRefinementSelected(RefinementList<Any>(RefinementKind.LOCATION_AVAILABILITY, null, ProductSortMode.PRIMARY_STORE.toString(), 0))
        loaded(1)
        assertEquals(ProductSortMode.PRIMARY_STORE, StoreSession.getStoreType())
        assertTrue(params.hasSelectedLocationType)
        assertEquals(1, dialog.shown.size)

        // Clearing resets the store type to NONE, drops the keyword and the product type, and
        // loads a second set.
        presenter.clearRefinements()
        loaded(2)
        assertEquals(ProductSortMode.NONE, StoreSession.getStoreType())
        assertNull(params.keyword)
        assertNull(params.productType)
        assertFalse(params.hasSelectedLocationType)
        assertEquals(2, dialog.shown.size)
    }

    @Test
    fun aCollectionsRefinementsComeFromItsDiscoverPageAndAFailedLoadOnlyStopsTheSpinner() {
        val params = ProductSearchParams()
        presenter.setSearchParams(params)
        // In DISCOVER mode the refinements come from the discover page named next, not from a
        // keyword. Comparing as sets ignores the order of the categories.
        presenter.listMode = ListMode.DISCOVER
        presenter.setDiscoverIdQuery("summer-whites")
        presenter.refreshRefinements()
        loaded(1)
        assertEquals(setOf("White Wine" to 1, "Cider" to 1), names(RefinementKind.CATEGORY).toSet())

        // With the server gone, the next load fails. The spinner is still shown and hidden, giving
        // counts of 2, but no second set is shown.
        server.stop()
        presenter.listMode = ListMode.PRODUCTS
        presenter.refreshRefinements()
        loaded(2)
        assertEquals(2, dialog.loading)
        assertEquals(2, dialog.loaded)
        assertEquals(1, dialog.shown.size)
        // Started again so that the teardown has a running server to stop.
        server = StoreServer.start(0)
    }
}
