/*
 * Drives ProductListPresenter with the real use cases and API client against a StoreServer started
 * for each test, and records what it tells the view. start() starts the server, clears a private
 * prefs file, wires the cart presenter and use cases on a trampoline scheduler, and attaches the
 * Results view. Each test sets a query, asks for a load and polls the main looper until the
 * expected call label appears. The StoreSelectionStore stub fixes the store number. stop() shuts
 * the server, clears the URL and token, and takes the device offline.
 */
package app.productlist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import api.AuthInterceptorProvider
import api.AuthManager
import api.ReauthCallAdapter
import app.api.ApiHolder
import app.api.services.AnalyticsRepository
import app.api.services.CreditCardTokenRepository
import app.banner.CartPresenter
import app.banner.DiscoverUseCase
import app.banner.KillSwitchUseCase
import app.banner.ProductItemListUseCase
import app.banner.ProductListUseCase
import app.banner.StoreRepository
import app.banner.VisitorTracker
import app.cart.ApiCartRepository
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.NetworkProvider
import app.cart.PrefsCartService
import app.checkout.NetworkStateReceiver
import app.checkout.WishListManager
import app.collections.SignedInLists
import app.di2.KillSwitchCache
import app.di2.KillSwitchRemoteSource
import app.di2.KillSwitchRepository
import app.listing.ProductSearchParams
import app.product.list.ProductViewModel
import app.product.list.SortHeaderItem
import app.ribbon.FilterHeaderItem
import app.rx2.RxSchedulers
import app.rx2.SchedulerProvider
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.testing.ShopAccounts
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import refinement.RefinementList
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import search.ListMode
import storelocator.ErrorMapper
import storelocator.StoreSelectionStore
import storeserver.StoreServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The product results list through its presenter against the replacement backend: the
 * first page with its filter ribbon and sort header, the next page, a new sort, a product added
 * to the cart from its card, and what happens when commerce is switched off or a load fails.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListPresenterTest {

    /**
     * Stays null until start() runs, so stop() uses a safe call.
     */
    private var server: StoreServer? = null

    private class Results : ProductListView {
        /**
         * A copy-on-write list and a volatile rows field, because results may arrive from the API
         * client's threads while the test thread polls them.
         */
        val calls: MutableList<String> = CopyOnWriteArrayList()
        @Volatile var rows: List<*> = emptyList<Any>()

        override fun showProducts(products: List<*>) {
            // Copies the list, so later changes the presenter makes to its own list do not alter
            // what the test inspects.
            rows = ArrayList(products)
            calls.add("products")
        }

        override fun showRange(from: Int, to: Int) {
            calls.add("range $from $to")
        }

        override fun presentUpdatedProductItems(position: Int, count: Int) {
            calls.add("updated $position")
        }

        override fun showItemCount(listItemCount: Int) {
            calls.add("count $listItemCount")
        }

        override fun showMessage(message: String) {
            calls.add("message $message")
        }

        override fun hideLoading() {
            // Recorded as "offline": the failing-load test expects this call when the device has
            // no network.
            calls.add("offline")
        }

        override fun clearProducts() {
            calls.add("cleared")
        }

        override fun setRefreshing(nextLoadRequested: Boolean) {
            // Only the stop is recorded, which is why the last two labels in the failing-load test
            // are "stopped" then "offline".
            if (!nextLoadRequested) calls.add("stopped")
        }

        /**
         * The test accepts and ignores the view calls that no assertion looks at.
         */
        override fun showAddedToCart() {}
        override fun showCount(totalCount: Int) {}
        override fun showSortOption(sortOptionName: Int) {}
        override fun showProductItem(product: ProductItem) {}
        override fun showError(errorMessage: String) {}
        override fun showRefinements(p: ProductSearchParams, m: ListMode, f: FilterRefinementResult?, c: String?) {}
        override fun showEmptyState() {}
        override fun showTitle(productName: String) {}
        override fun showPageNumber(pageNumber: Int) {}
        override fun updateRange(from: Int, to: Int) {}
        override fun setFilterEnabled(enabled: Boolean) {}
        override fun hideEmptyState() {}
        override fun showResults(refinementList: RefinementList<*>) {}
        override fun showSignInRequired() {}
    }

    /** The user's store is store 217. */
    private val settings = object : StoreSelectionStore {
        private var address: String? = null
        override fun resetStore() = true
        // Gson fills only locationNumber, and the first test checks that this "217" reaches the
        // query's storeLocationNumber.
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
        // Trampoline runs each step on the thread that triggers it, so no Rx scheduler needs
        // advancing; only the main looper is idled.
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private val results = Results()

    private fun start(seed: JsonObject? = null): ProductListPresenter {
        // A seed replaces what the server starts with. The commerce test passes a copy of
        // stubs/server/seed.json with one flag changed.
        server = if (seed == null) StoreServer.start(0) else StoreServer.start(0, seed)
        System.setProperty("lcbo.api.url", server!!.apiUrl())
        // Each test begins with no token, and the heart test signs in on its own.
        ApiHolder.setBaseUrl(null)
        val api = ApiHolder.getApi()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("product-list-test", Context.MODE_PRIVATE)
        // commit() writes synchronously, unlike apply(), so the clear is finished before the cart
        // services built below read these prefs.
        prefs.edit().clear().commit()
        val cart = CartPresenter(
            NetworkProvider(ApiCartRepository(api, ErrorMapper()), CartSession(), PrefsCartService(prefs), LoyaltyIdStore(prefs)),
            AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create())),
            CreditCardTokenRepository(RxSchedulers())
        )
        val presenter = ProductListPresenter(
            now, DiscoverUseCase(api, ErrorMapper()), ProductListUseCase(api, ErrorMapper()),
            KillSwitchUseCase(KillSwitchRepository(KillSwitchRemoteSource(api, ErrorMapper()), KillSwitchCache())),
            ProductItemListUseCase(), cart, StoreRepository(settings, settings, api),
            VisitorTracker(settings, AnalyticsRepository())
        )
        presenter.attachView(results)
        return presenter
    }

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("lcbo.api.url")
        ApiHolder.setBaseUrl(null)
        // NetworkStateReceiver is a shared object, so it is left refreshed with no active network.
        offline()
    }

    /** Robolectric's device is on a mobile network until it is taken off. */
    private fun online() = NetworkStateReceiver.refresh(RuntimeEnvironment.getApplication())

    private fun offline() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the shadow's active network to null takes the device off the network; refresh
        // makes the receiver read the new state.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        NetworkStateReceiver.refresh(app)
    }

    /** Waits for the view to be told something that matches. */
    private fun await(what: (String) -> Boolean) {
        // Polls up to 400 times, 10 ms apart, so roughly 4 s plus looper work, then fails listing
        // every call seen so far.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (results.calls.any(what)) return
            Thread.sleep(10)
        }
        throw AssertionError("not shown: " + results.calls)
    }

    /**
     * rows also holds the filter and sort header items, so only the product cards are kept here.
     */
    private fun products() = results.rows.filterIsInstance<ProductViewModel>()

    private fun names() = products().map { it.item.itemName }

    @Test
    fun resultsComeAPageAtATimeSortedAndAProductIsAddedToTheCartFromItsCard() {
        val presenter = start()
        // Two products a page against three matches for "wine", so a second page exists.
        val query = ProductSearchParams(keyword = "wine", numProductsPerPage = 2)
        presenter.setQueryState(query)
        presenter.loadStoreDependencies()
        await { it == "products" }

        // loadStoreDependencies wrote the settings stub's store number into the query.
        assertEquals("217", query.storeLocationNumber)
        assertTrue(results.rows[0] is FilterHeaderItem)
        // Row 0 is the filter ribbon and row 1 the sort header carrying the total of 3; the
        // products follow from row 2.
        assertEquals("3", (results.rows[1] as SortHeaderItem).numItems)
        assertEquals(2, products().size)
        // Every card is expanded here, the opposite of the commerce-off test.
        assertTrue(products().all { it.expanded })
        assertTrue(results.calls.contains("count 3"))

        // Offset 1 asks for the next page, and the presenter reports the appended rows through
        // showRange(4, 1) rather than showProducts.
        query.paginationOffset = 1
        presenter.loadProducts()
        await { it.startsWith("range") }
        assertEquals("range 4 1", results.calls.last())
        // All three are in: scrolling further loads nothing more.
        presenter.loadProducts()

        results.calls.clear()
        // A new sort starts over with a full products refresh and no range call, and the page size
        // stays at 2.
        presenter.setSort(SortBy.PRICE, SortOrder.ASC)
        await { it == "products" }
        assertEquals(listOf("Lakeshore Riesling", "Red Ridge Cabernet"), names())
        assertEquals(listOf("products"), results.calls.filter { it.startsWith("range") || it == "products" })

        val riesling = products()[0]
        // The Riesling sits at row 2, after the two headers, so adding 2 to the cart updates
        // position 2 in place and sets its initialSelection to 2.
        presenter.addToCart(riesling.item, 2)
        await { it.startsWith("updated") }
        assertEquals("updated 2", results.calls.last { it.startsWith("updated") })
        assertEquals(2, riesling.initialSelection)
    }

    /** Signed in, the heart on a result lists its product, and on a listed one takes it out. */
    @Test
    fun theHeartListsAProductAndTakesItOutAgain() {
        val presenter = start()
        // Hands the API layer's bus over before signing in, as SignedInLists.signIn does.
        ShopAccounts.useApiHolderBus()
        ShopAccounts.signedInAccount("Secret11")
        // The lists registered at the app's start are fetched for this account, as in a new run.
        WishListManager.sendCollectionsFetch("initCollectionsFetchTransaction")
        // Waits until the manager's default list has the server's Favourites id, so the heart has
        // a list to write to.
        SignedInLists.await { WishListManager.defaultCollection.id == SignedInLists.list("Favourites").id }
        presenter.setQueryState(ProductSearchParams(keyword = "rum"))
        presenter.reloadProducts()
        await { it == "products" }
        // single() fails unless the rum search returns exactly one product.
        val rum = products().single().item
        // The first toggle adds the unlisted product, and the second removes it.
        presenter.toggleFavourite(rum)
        SignedInLists.await { WishListManager.isItemInCollections(rum.itemNumber) }
        assertEquals(listOf(rum.itemNumber), SignedInLists.list("Favourites").productIds)
        presenter.toggleFavourite(rum)
        SignedInLists.await { !WishListManager.isItemInCollections(rum.itemNumber) }
        assertTrue(SignedInLists.list("Favourites").productIds.isEmpty())
    }

    @Test
    fun withCommerceSwitchedOffTheCardsCannotAddToTheCart() {
        // Reads the seed file relative to the working directory and switches on commerceKillswitch
        // in its killSwitch object.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("killSwitch").addProperty("commerceKillswitch", true)
        val presenter = start(seed)
        presenter.setQueryState(ProductSearchParams(keyword = "rum"))
        presenter.reloadProducts()
        await { it == "products" }
        assertEquals(listOf("Island Spiced Rum"), names())
        // With the switch on, the only card is not expanded.
        assertFalse(products().single().expanded)
    }

    @Test
    fun aFailedLoadShowsTheServersMessageOrTheOfflineStateOrClearsTheList() {
        val presenter = start()
        // DISCOVER mode with an unknown keyword makes the server answer with an error, and its
        // message is passed to the view as is.
        presenter.listMode = ListMode.DISCOVER
        presenter.discoverKeyword = "no-such-page"
        presenter.setQueryState(ProductSearchParams())
        // Refreshing the receiver with Robolectric's default network makes this failure read as a
        // server reply, not as offline.
        online()
        presenter.reloadProducts()
        await { it.startsWith("message") }
        assertEquals("message No such discover page.", results.calls.last())

        presenter.listMode = ListMode.PRODUCTS
        // With the server stopped but the device still online, the load fails without a server
        // message and the list is cleared.
        server!!.stop()
        presenter.reloadProducts()
        await { it == "cleared" }

        // With no active network, the same failure ends the refresh and shows the offline state
        // instead.
        offline()
        presenter.reloadProducts()
        await { it == "offline" }
        assertEquals(listOf("stopped", "offline"), results.calls.takeLast(2))
    }
}
