/*
 * Drives a ShopCategoryPresenter against a StoreServer started for each test and records
 * everything it pushes out. The presenter reaches the server because the API URL property is set
 * before ApiHolder is reset and asked for its API. Page keeps the last rows, the history of busy
 * flags and whether a retry was asked for. The two navigation objects write each opening to opened
 * and each search's parameters to searches. setCategory comes before load, and a finished load is
 * recognised by two busy flags, on and then off, before any row is read.
 */
package app.host

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.api.ApiHolder
import app.banner.DiscoverCategoriesUseCase
import app.banner.ProductListUseCase
import app.callbacks.SecondaryFilterItem
import app.listing.ProductSearchParams
import app.nav.ProductView
import app.navigation.Navigator
import app.rx2.SchedulerProvider
import app.sections.SectionHeaderItem
import app.shopcategory.WideButtonItem
import app.shopcategory.WideButtonType
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import refinement.ProductCategory
import storelocator.ErrorMapper
import storeserver.StoreServer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shop tab's page for a category through its presenter against the replacement
 * backend: the category's discover cards, its deal, trending and loyalty tiles and its
 * sub-categories, and where each tap leads.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCategoryPresenterTest {

    /**
     * Started fresh in start and stopped in stop, so no test sees another's server or data.
     */
    private lateinit var server: StoreServer

    /**
     * Shared by both navigation objects, so one list holds the order of list, shop and page
     * openings across every tap in a test.
     */
    private val opened: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Index 0 is filled by the sub-category tap and the tile taps follow from index 1, which the
     * first test's drop(1) and searches[2] rely on.
     */
    private val searches: MutableList<ProductSearchParams> = CopyOnWriteArrayList()

    private val products = object : ProductView {
        override fun getActivity2(): Activity? = null
        override fun openProduct(item: DetailedProductItem) {}
        override fun openProductDetails(s: String) {}
        override fun openProductSearch() {}
        override fun openProducts() {}
        override fun onScanBarcode() {}
        override fun openProductList(params: ProductSearchParams) {
            opened.add("list")
            searches.add(params)
        }
        override fun openClickAndCollectShop(params: ProductSearchParams) {
            opened.add("shop")
            searches.add(params)
        }
        override fun selectShopTab(params: ProductCategory) {}
    }

    private val navigator = object : Navigator {
        override fun getActivity2(): Activity? = null
        override fun getSupportFragmentManager(): FragmentManager? = null
        override fun getContainerId() = 0
        override fun openDiscover(discoverId: String, title: String?) {
            opened.add("discover $discoverId $title")
        }
        override fun openProductDetails(productId: String) {
            opened.add("product $productId")
        }
        override fun openStoreDetail(storeId: String) {}
        override fun openUrl(url: String) {}
        override fun openProductList(params: ProductSearchParams) {}
    }

    /**
     * Inner, so it can hand out the outer test's navigator and products objects.
     */
    private inner class Page : HostView {
        @Volatile var rows: List<Any> = emptyList()
        @Volatile var failed = false
        val busy: MutableList<Boolean> = CopyOnWriteArrayList()

        override fun showItems(items: List<Any>) {
            // Copied so that later changes to the presenter's list can't alter what the test
            // reads.
            rows = ArrayList(items)
        }

        override fun refreshHost() {
            // The second test expects this call after a load against a stopped server, so it is
            // recorded as a failure flag.
            failed = true
        }

        /**
         * Each completed load adds true and then false: two entries after one load, four after
         * two.
         */
        override fun setBusy(flag: Boolean) {
            busy.add(flag)
        }

        override fun getNavigation() = navigator
        override fun getProductView() = products
    }

    private val page = Page()

    /** Results are taken where they arrive: the API client's calls run on the io scheduler. */
    private val now = object : SchedulerProvider {
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private lateinit var presenter: ShopCategoryPresenter

    @Before
    fun start() {
        server = StoreServer.start(0)
        System.setProperty("lcbo.api.url", server.apiUrl())
        ApiHolder.setBaseUrl(null)
        val app = RuntimeEnvironment.getApplication()
        // The lambda resolves string resource ids through the Robolectric application, so tile
        // titles come from the app's real resources.
        presenter = ShopCategoryPresenter(now, DiscoverCategoriesUseCase(ApiHolder.getApi())) { app.getString(it) }
        presenter.attachView(page)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("lcbo.api.url")
        ApiHolder.setBaseUrl(null)
    }

    /**
     * Polls up to 400 times with 10 ms sleeps, about four seconds, and then fails the test.
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aCategorysPageShowsItsCardsTilesAndSubCategoriesAndEachTapOpensItsList() {
        presenter.setCategory(ProductCategory.wine)
        presenter.load()
        await { page.busy.size == 2 }
        // Exactly one on and one off, in that order, with no extra toggles.
        assertEquals(listOf(true, false), page.busy)

        val rows = page.rows
        // Row 0 is the header that carries the discover cards.
        assertEquals(listOf("Wines of Spain"), (rows[0] as SectionHeaderItem).cards.map { it.title })
        val tiles = rows.filterIsInstance<WideButtonItem>()
        assertEquals(listOf(WideButtonType.DEALS, WideButtonType.TRENDING, WideButtonType.LOYALTY), tiles.map { it.type })
        assertEquals(R.string.wine_deals, tiles[0].titleRes)
        assertEquals(R.drawable.ic_trending_wine, tiles[1].iconRes)
        // The layout is header at 0, the three tiles at 1 to 3, and sub-categories from 4 on, each
        // with its name and product count, for example Red Wine with 2.
        assertEquals(listOf(SecondaryFilterItem("Red Wine", 2), SecondaryFilterItem("White Wine", 1)), rows.drop(4))

        presenter.onSecondaryFilterTap(rows[4] as SecondaryFilterItem)
        val red = searches.last()
        // The tap puts the category in productType and the sub-category name in productCategory.
        assertEquals("wine" to "Red Wine", red.productType to red.productCategory)
        // Running the captured parameters against the same server confirms they select exactly the
        // two red wines.
        assertEquals(
            listOf("Red Ridge Cabernet", "Rioja Reserva"),
            ProductListUseCase(ApiHolder.getApi(), ErrorMapper()).execute(red).blockingGet().products.map { it.itemName }
        )

        tiles.forEach { presenter.onTileTap(it) }
        // The first "list" comes from the sub-category tap. After it, the deals and loyalty tiles
        // open the shop and the trending tile opens a plain list.
        assertEquals(listOf("list", "shop", "list", "shop"), opened)
        // Deals search by the LTO offer, trending sets no offer, and loyalty searches by LOYALTY.
        assertEquals(listOf("LTO", null, "LOYALTY"), searches.drop(1).map { it.offers })
        assertTrue(searches[2].trendingProducts == true)

        // The card's id and title are passed on to openDiscover unchanged.
        presenter.handleDiscoverCardTap(0, (rows[0] as SectionHeaderItem).cards[0])
        assertEquals("discover wines-of-spain Wines of Spain", opened.last())
    }

    @Test
    fun anUnknownCategoryKeepsTheOneShownAndAFailedLoadAsksForARetry() {
        presenter.setCategory(ProductCategory.spirits)
        // Spirits is set first and a category with no known page follows. The rows below show that
        // the spirits page is still the one loaded.
        presenter.setCategory(ProductCategory("sake", 0, 0, 0, 0, 0, 0, 0, 0))
        presenter.load()
        await { page.busy.size == 2 }
        assertEquals(R.string.spirit_deals, page.rows.filterIsInstance<WideButtonItem>()[0].titleRes)
        // Sorted by name because the order of these rows isn't part of what is checked.
        assertEquals(listOf(SecondaryFilterItem("Rum", 1), SecondaryFilterItem("Whisky", 1)), page.rows.drop(4).sortedBy { (it as SecondaryFilterItem).name })

        // With the server gone, the second load fails. Busy still reaches four entries, and the
        // presenter asks the host to refresh.
        server.stop()
        presenter.load()
        await { page.busy.size == 4 }
        assertTrue(page.failed)
    }
}
