/*
 * Runs product search, suggestions, popular searches and a shop page against a StoreServer started
 * fresh for each test. The server's address goes into the API URL system property, and ApiHolder
 * is reset so that its API is built from that address. LookaheadRequest and PopularSearchesRequest
 * answer by posting events on the ApiHolder.settings bus, which Events collects, and the main
 * looper has to be pumped before those events are seen. The use cases return Rx singles, so those
 * tests block on them directly. Teardown undoes setup in reverse: unregister, stop the server,
 * clear the property, reset ApiHolder.
 */
package app.productlist

import android.os.Looper
import app.api.ApiHolder
import app.banner.DiscoverCategoriesUseCase
import app.banner.ProductListUseCase
import app.listing.ProductSearchParams
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.LookaheadEvent
import search.LookaheadRequest
import search.PopularSearchesEvent
import search.PopularSearchesRequest
import storelocator.ErrorMapper
import storeserver.StoreServer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Product search and browse against the replacement backend: suggestions and popular searches,
 * the results list with its paging, sorting and filters and a shop page's data,
 * through the app's requests and use cases.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchServerTest {

    /**
     * Reassigned inside aFailedLookupIsReportedForItsTerm after that test stops the server, so
     * teardown always has a running server to stop.
     */
    private lateinit var server: StoreServer

    /**
     * EventBus dispatches each posted event to the `on` overload whose parameter type matches it.
     * Each list therefore holds only its own kind of event, in order of arrival.
     */
    class Events {
        val lookaheads = mutableListOf<LookaheadEvent>()
        val popular = mutableListOf<PopularSearchesEvent>()

        @Subscribe
        fun on(event: LookaheadEvent) {
            lookaheads.add(event)
        }

        @Subscribe
        fun on(event: PopularSearchesEvent) {
            popular.add(event)
        }
    }

    /**
     * JUnit creates a new test instance for every test, so both lists start empty each time.
     */
    private val events = Events()

    @Before
    fun startServer() {
        // The port given to start is read back through apiUrl(), so no test depends on a fixed
        // address.
        server = StoreServer.start(0)
        System.setProperty("lcbo.api.url", server.apiUrl())
        // This runs after the property is set, so whatever ApiHolder builds from the URL points at
        // this test's server and not at an earlier one.
        ApiHolder.setBaseUrl(null)
        ApiHolder.settings.register(events)
    }

    @After
    fun stopServer() {
        // Unregistering first means an answer that arrives late cannot land in a finished test's
        // lists.
        ApiHolder.settings.unregister(events)
        server.stop()
        System.clearProperty("lcbo.api.url")
        ApiHolder.setBaseUrl(null)
    }

    /**
     * Pumps the main looper up to 200 times with a 25 ms pause between rounds, about five seconds
     * in all. On timeout it returns without failing, and the assertion that follows reports the
     * missing result.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Builds a new use case on each call from whatever API ApiHolder currently holds.
     */
    private fun products() = ProductListUseCase(ApiHolder.getApi(), ErrorMapper())

    @Test
    fun suggestionsComeForTheTermWithTheirSearchEventAndPopularSearchesFollowWhatWasSearched() {
        LookaheadRequest.Builder("ri").build().execute()
        awaitMain { events.lookaheads.isNotEmpty() }

        // single() also checks that exactly one event arrived for one request.
        val event = events.lookaheads.single()
        assertEquals("ri", event.searchTerm)
        assertNull(event.error)
        assertEquals(listOf("Red Ridge Cabernet", "Lakeshore Riesling", "Riesling", "Rioja Reserva"), event.lookaheadList.map { it.name })
        assertEquals("ri", event.analytics.queryText)
        assertEquals(4, event.analytics.numberOfResults)

        val search = products()
        // "rum" is searched twice and "lager" once. The popular list is expected to put them in
        // that order, rum (2 searches) before lager (1). take(2) ignores any other popular entries
        // after them.
        listOf("rum", "lager", "rum").forEach {
            search.execute(ProductSearchParams(keyword = it)).blockingGet()
        }
        PopularSearchesRequest().execute()
        awaitMain { events.popular.isNotEmpty() }
        assertEquals(listOf("rum", "lager"), events.popular.single().popularList.take(2).map { it.itemKeyword })
    }

    @Test
    fun aFailedLookupIsReportedForItsTerm() {
        // Stopping the server before the request makes the lookup fail. The event must still carry
        // the term it was made for.
        server.stop()
        LookaheadRequest.Builder("gin").build().execute()
        awaitMain { events.lookaheads.isNotEmpty() }

        val event = events.lookaheads.single()
        assertEquals("gin", event.searchTerm)
        assertNotNull(event.error)
        assertTrue(event.lookaheadList.isEmpty())
        // The server is restarted so that stopServer has a running server to stop.
        server = StoreServer.start(0)
    }

    @Test
    fun resultsComeAPageAtATimeWithTheirCountAndFilters() {
        // Three products match "wine" at two per page, so the first page holds 2 while resultCount
        // still reports all 3.
        val params = ProductSearchParams(keyword = "wine", numProductsPerPage = 2)
        val first = products().execute(params).blockingGet()
        assertEquals(3, first.resultCount)
        assertEquals(2, first.products.size)
        assertEquals(listOf("wine" to 3), first.filters.type.map { it.name to it.total })

        // The offset counts pages, not items. Offset 1 is the second page, which holds the 1
        // product left of 3.
        params.paginationOffset = 1
        val second = products().execute(params).blockingGet()
        assertEquals(1, second.products.size)
        assertTrue(first.products.none { it.itemNumber == second.products[0].itemNumber })
    }

    @Test
    fun resultsFollowTheSortAndTheFiltersChosen() {
        // Ascending by price; the same params object is then changed in place for the descending
        // case.
        val params = ProductSearchParams(keyword = "wine", sortBy = SortBy.PRICE, sortOrder = SortOrder.ASC)
        assertEquals(
            listOf("Lakeshore Riesling", "Red Ridge Cabernet", "Rioja Reserva"),
            products().execute(params).blockingGet().products.map { it.itemName }
        )
        params.sortOrder = SortOrder.DESC
        assertEquals("Rioja Reserva", products().execute(params).blockingGet().products[0].itemName)

        // A type and a price cap with no keyword at all still narrow the results to one spirit.
        val spirits = ProductSearchParams(productType = "spirits", priceMax = BigDecimal(35))
        assertEquals(listOf("Northern Rye Whisky"), products().execute(spirits).blockingGet().products.map { it.itemName })
    }

    @Test
    fun aShopPageHasItsCategorysDiscoverCardsAndSubCategories() {
        val useCase = DiscoverCategoriesUseCase(ApiHolder.getApi())
        val wine = useCase.execute("wine").blockingGet()
        assertEquals(listOf("Wines of Spain"), wine.discoveryData.map { it.title })
        assertEquals(listOf("Red Wine" to 2, "White Wine" to 1), wine.categoryData.categories.map { it.name to it.total })

        // test() is used rather than blockingGet so the error can be asserted instead of thrown;
        // awaitDone caps the wait at ten seconds.
        val unknown = useCase.execute("sake").test().awaitDone(10, TimeUnit.SECONDS)
        unknown.assertError(Throwable::class.java)
    }
}
