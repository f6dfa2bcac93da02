/*
 * Drives ProductSearchPresenter with a fake Screen that records every call it receives. Typed and
 * submitted text is posted as SearchEvent on BusProvider's UI bus, just as the search field posts
 * it. Popular searches and suggestions come from a local StoreServer and arrive on the main
 * looper, which awaitMain pumps. Picked and submitted terms are saved as RecentSearch entries in
 * StoreDatabase, which setup empties so each test starts with no recent searches. The presenter is
 * detached in teardown before the server stops.
 */
package app.productsearch

import android.os.Looper
import app.api.ApiHolder
import app.api.services.AnalyticsRepository
import app.banner.VisitorTracker
import app.checkout.BusProvider
import app.checkout.StoreDatabase
import app.holders.SearchEvent
import app.holders.SearchEvent.SearchEventType
import com.dalnotra.api.swagger.models.LookaheadResult
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import refinement.RecentSearch
import search.LookaheadEvent
import search.LookaheadRequest
import java.util.Date
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import productsearch.HeaderItem
import productsearch.LookaheadItem
import productsearch.ProductSearchItem
import storelocator.StoreSelectionStore
import storeserver.StoreServer

/**
 * Product search by text through its presenter against the replacement backend: popular
 * searches on opening, suggestions while typing, a pick searched and remembered as a recent
 * search, and editing the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchPresenterTest {

    /**
     * Set anew in each setup so every test has its own server.
     */
    private lateinit var server: StoreServer

    /**
     * setItems replaces the shown list, while the notify calls append positions. setSearchText and
     * openProductDetails record the two possible outcomes of a pick.
     */
    private class Screen : ProductSearchView {
        var shown: List<ProductSearchItem<*>> = emptyList()
        val searched = mutableListOf<String>()
        val opened = mutableListOf<String>()
        val removed = mutableListOf<Int>()
        val changed = mutableListOf<Int>()

        override fun setItems(items: List<ProductSearchItem<*>>) {
            shown = items
        }

        override fun notifyItemsChanged() {}

        override fun notifyItemChanged(position: Int) {
            changed.add(position)
        }

        override fun notifyItemRemoved(position: Int) {
            removed.add(position)
        }

        override fun setSearchText(keyword: String) {
            searched.add(keyword)
        }

        override fun openProductDetails(productId: String) {
            opened.add(productId)
        }

        override fun clearRecentItems() {}
    }

    /**
     * An in-memory StoreSelectionStore for VisitorTracker. Only the address is kept, and no store
     * is ever selected.
     */
    private val settings = object : StoreSelectionStore {
        private var id: String? = null
        override fun resetStore() = true
        override fun getStore(): StoreResult? = null
        override fun getAddress() = id
        override fun setAddress(address: String) {
            id = address
        }
        override fun setStore(store: StoreResult) = true
        override fun setLocationEnabled(flag: Boolean) {}
        override fun isLocationEnabled() = false
    }

    /**
     * JUnit builds a new instance per test, so each test gets a fresh presenter and screen.
     */
    private val presenter = ProductSearchPresenter(VisitorTracker(settings, AnalyticsRepository()))
    private val screen = Screen()

    @Before
    fun start() {
        server = StoreServer.start(0)
        System.setProperty("lcbo.api.url", server.apiUrl())
        ApiHolder.setBaseUrl(null)
        // The buses are set up before any attach so that the presenter's subscription and the
        // test's posts share them.
        BusProvider.initBuses()
        StoreDatabase.initialize(RuntimeEnvironment.getApplication())
        // Deletes every saved entry by name so that earlier tests' searches never show up as
        // recent ones.
        StoreDatabase.getRecentStores()?.forEach { StoreDatabase.deleteStoreByName(it.name) }
    }

    @After
    fun stop() {
        // Detaching first stops the presenter listening before its server goes away.
        presenter.onDetach()
        server.stop()
        System.clearProperty("lcbo.api.url")
        ApiHolder.setBaseUrl(null)
    }

    /**
     * The same bounded polling as elsewhere: up to 200 rounds of idle plus 25 ms, returning
     * quietly on timeout.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Each row as the list shows it: a header's title, or a result's name. */
    private fun rows() = screen.shown.map {
        // Rows that are neither headers nor results fall back to toString, so unexpected items
        // still show up in a failed comparison.
        when (val v = it.value) {
            is HeaderItem -> "# " + RuntimeEnvironment.getApplication().getString(v.titleResId)
            is LookaheadItem -> v.lookaheadResult.name
            else -> v.toString()
        }
    }

    private fun type(text: String) {
        // Posts a text change on the UI bus, the same way the search field reports typing.
        BusProvider.getUiBus().post(SearchEvent(SearchEventType.TEXT_CHANGE, text))
    }

    /**
     * Throws ClassCastException if the row at that index is a header, which fails the test.
     */
    private fun result(index: Int) = (screen.shown[index].value as LookaheadItem).lookaheadResult

    @Test
    fun typingShowsSuggestionsAndAPickIsSearchedAndKeptAsARecentSearch() {
        presenter.attach(screen)
        awaitMain { screen.shown.isNotEmpty() }
        // Before anything has been searched, only the popular section is present.
        assertEquals(listOf("# Popular searches", "cabernet", "lager", "rum"), rows())

        type("ri")
        // The list is already non-empty from popular searches, so the wait is for the header to
        // switch to suggestions.
        awaitMain { rows().firstOrNull() == "# Suggestions" }
        assertEquals(listOf("# Suggestions", "Red Ridge Cabernet", "Lakeshore Riesling", "Riesling", "Rioja Reserva"), rows())

        // Index 3 is "Riesling", since row 0 is the header. The search is run for the lowercased
        // "riesling", while the recent row keeps the suggestion's name.
        presenter.onResultClicked(result(3))
        assertEquals(listOf("riesling"), screen.searched)

        // Opening the search again shows the pick first, then the popular searches.
        presenter.onDetach()
        presenter.attach(screen)
        // Asserted straight after attach without pumping, so both the recent and popular rows are
        // shown before attach returns.
        assertEquals(listOf("# Recent searches", "Riesling", "# Popular searches", "cabernet", "lager", "rum"), rows())
    }

    @Test
    fun submittedTextIsSearchedTrimmedAndBlankTextIsIgnored() {
        presenter.attach(screen)
        awaitMain { screen.shown.isNotEmpty() }
        // Whitespace-only text is dropped. "  gin " is searched as "gin", but the recent entry
        // keeps the untrimmed text.
        BusProvider.getUiBus().post(SearchEvent(SearchEventType.SEARCH, " \t"))
        BusProvider.getUiBus().post(SearchEvent(SearchEventType.SEARCH, "  gin "))
        assertEquals(listOf("gin"), screen.searched)
        assertEquals(listOf("  gin "), StoreDatabase.getRecentStores()!!.map { it.name })
    }

    @Test
    fun aSuggestionForAProductOpensItsDetailsAndOnlyTheLatestTermsSuggestionsShow() {
        presenter.attach(screen)
        awaitMain { screen.shown.isNotEmpty() }
        // Gson reads the single-quoted JSON. A suggestion carrying a productId opens that product
        // instead of starting a search.
        val product = Gson().fromJson("{name:'Red Ridge Cabernet', productId:'10001'}", LookaheadResult::class.java)
        presenter.onResultClicked(product)
        assertEquals(listOf("10001"), screen.opened)
        assertTrue(screen.searched.isEmpty())

        // Typing on drops the pending lookup; an answer for an older term leaves the list alone.
        type("ri")
        // "ri" is replaced by "lag" before its answer is shown, and the wait is for lager
        // suggestions.
        type("lag")
        awaitMain { rows().contains("Lager") }
        // A separate subscriber on ApiHolder.settings confirms that an answer for "ri" really
        // arrives. The rows must still show the "lag" suggestions afterwards.
        val answers = object {
            var terms = mutableListOf<String>()

            @Subscribe
            fun on(event: LookaheadEvent) {
                terms.add(event.searchTerm)
            }
        }
        ApiHolder.settings.register(answers)
        LookaheadRequest.Builder("ri").build().execute()
        awaitMain { answers.terms.isNotEmpty() }
        ApiHolder.settings.unregister(answers)
        assertEquals(listOf("ri"), answers.terms)
        assertEquals(listOf("# Suggestions", "Harbour Lager", "Lager", "Pale Lager"), rows())
    }

    @Test
    fun editingRecentSearchesRemovesOneAndTheHeaderGoesWithTheLast() {
        // rum is dated now and gin one minute later (60,000 ms), so gin, the newer, is listed
        // first.
        val now = System.currentTimeMillis()
        listOf("rum", "gin").forEachIndexed { i, name ->
            StoreDatabase.saveStore(RecentSearch(name).also { it.date = Date(now + i * 60_000L) })
        }
        presenter.attach(screen)
        // No wait is needed, because recent searches come from the database during attach.
        assertEquals(listOf("# Recent searches", "gin", "rum"), rows())

        // Edit mode shows a close control on each recent row and hides the header's edit control.
        // The two recent rows, positions 1 and 2, are notified as changed.
        presenter.onEditRecentClicked()
        assertTrue((screen.shown[1].value as LookaheadItem).isCloseVisible())
        assertFalse((screen.shown[0].value as HeaderItem).isEditVisible())
        assertEquals(listOf(1, 2), screen.changed)

        // result(1) is gin. After it is removed at position 1, rum moves up into that position.
        presenter.removeRecentResult(result(1))
        assertEquals(listOf("# Recent searches", "rum"), rows().take(2))
        presenter.removeRecentResult(result(1))
        // rum is removed at 1, and then the header at 0 goes with the last recent row, giving
        // removals 1, 1, 0.
        assertEquals(listOf(1, 1, 0), screen.removed)
        assertTrue(StoreDatabase.getRecentStores().isNullOrEmpty())
        // With no recent searches left, the list has to start with the popular section.
        awaitMain { screen.shown.isNotEmpty() }
        assertEquals("# Popular searches", rows().first())
    }
}
