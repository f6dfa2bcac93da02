/*
 * Drives the cart screen's presenter through a recording view, against a server started once for
 * the class and published to the app through a system property. Each test builds a new presenter
 * over real repositories that share one cleared preferences file and trampoline schedulers. It
 * fills the cart directly through the use case, then opens the screen and polls the view until the
 * expected state appears. Screen keeps only what the assertions read, and its other callbacks do
 * nothing. The calls always run in this order: seed the cart with cart.addItemToCart, call
 * presenter.onContextAttached, let the view callbacks arrive, then await.
 */
package cart

import android.content.Context
import android.os.Looper
import api.AuthInterceptorProvider
import api.AuthManager
import api.ReauthCallAdapter
import app.api.ApiHolder
import app.api.services.CreditCardTokenRepository
import app.banner.KillSwitchUseCase
import app.banner.StoreRepository
import app.cart.ApiCartRepository
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.NetworkProvider
import app.cart.PrefsCartService
import app.cart2.CartProductViewModel
import app.cart2.CartView
import app.di2.KillSwitchCache
import app.di2.KillSwitchRemoteSource
import app.di2.KillSwitchRepository
import app.listeners.LabelProvider
import app.rx2.SchedulerProvider
import app.storeselection2.InMemoryStoreSettings
import app.storeselection2.PreferencesStoreSettings
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.OrderTypeCode
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import shop.CartCostSummaryData
import storelocator.ErrorMapper
import storeserver.StoreServer
import app.banner.CartPresenter as CartUseCase

/**
 * Viewing and editing the cart through the cart screen's presenter, wired as the app
 * component wires it, against the replacement server: the lines grouped by how they are had,
 * quantity, order type and removal, the checkout button's age-consent and order-limit rules.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenPresenterTest {

    companion object {
        /**
         * Shared by every test in the class: it is started once before the first test and stopped
         * after the last.
         */
        private lateinit var server: StoreServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            // Set as a system property so the app's API setup can find this server; stopServer
            // clears it again so later test classes don't inherit it.
            System.setProperty("lcbo.api.url", server.apiUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // The property is cleared after the server stops, which leaves no URL pointing at a
            // server that is gone.
            System.clearProperty("lcbo.api.url")
        }
    }

    /** The cart screen as its presenter sees it. */
    private class Screen : CartView {
        @Volatile var shownTitle: String? = null
        @Volatile var shownItems: List<Any>? = null
        @Volatile var summary: CartCostSummaryData? = null
        @Volatile var emptyCart = false
        @Volatile var checkoutMessage: Pair<String?, String?>? = null
        @Volatile var finished = false
        @Volatile var scrolledTo: String? = null
        /**
         * The presenter reads this through isAgeConsentChecked when checkout is clicked, and the
         * tests flip it between clicks.
         */
        var ageConsent = true

        /**
         * Keeps only the product rows of the shown list and unwraps their cartProduct, so
         * order-type entries and other non-product rows are skipped; before the first setItems the
         * list is null and this returns an empty list, so await can poll safely.
         */
        fun lines() = shownItems.orEmpty().filterIsInstance<CartProductViewModel>().map { it.cartProduct }

        override fun setTitle(title: String) { shownTitle = title }
        override fun setItems(items: List<Any>?) { shownItems = items }
        override fun showCostSummary(costSummaryData: CartCostSummaryData) { summary = costSummaryData }
        override fun showEmptyCart() { emptyCart = true }
        override fun showCheckoutMessage(title: String?, message: String?) { checkoutMessage = Pair(title, message) }
        override fun finishCheckout() { finished = true }
        override fun isAgeConsentChecked() = ageConsent
        override fun hasLoyaltyError() = false
        /**
         * The scroll targets are recorded as plain labels so a test can assert which one was
         * chosen.
         */
        override fun scrollToInfoBanner() { scrolledTo = "info banner" }
        override fun scrollToLoyalty() { scrolledTo = "loyalty" }
        override fun scrollToSummaryTop() { scrolledTo = "summary" }

        /**
         * These callbacks are not asserted on, so they do nothing.
         */
        override fun configureToolbar() {}
        override fun showLoading() {}
        override fun showLoading(isVisible: Boolean) {}
        override fun updateStoreHeader(listItemToScrollTo: Any) {}
        override fun updateLoyalty(loyaltyId: Int?, loyaltyAccrual: LoyaltyAccrual?) {}
        override fun showEmptyState() {}
        override fun showError() {}
        override fun showServerError() {}
        override fun showMessage(title: String?, message: String?) {}
        override fun hideMessage() {}
        override fun scrollToPosition(i: Int) {}
        override fun showLoadingOverlay() {}
        override fun confirmRemoveProduct(cartProduct: CartResponseProduct) {}
        override fun showFavouritesSignInModal() {}
        override fun openProductDetail(productItem: DetailedProductItem) {}
        override fun openStoreSelection() {}
    }

    /**
     * Trampoline runs each task on the thread that schedules it, so the presenter's io and
     * main-thread steps run in order without any scheduler having to be advanced.
     */
    private val immediate = object : SchedulerProvider {
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private lateinit var cart: CartUseCase
    private lateinit var presenter: CartPresenter
    private lateinit var screen: Screen
    private lateinit var context: Context

    @Before
    fun buildPresenter() {
        context = RuntimeEnvironment.getApplication()
        ApiHolder.setBaseUrl(null)
        val api = ApiHolder.getApi()
        // One preferences file backs the cart service, the loyalty id store and the store
        // settings; commit() clears it synchronously, so nothing from an earlier test is left when
        // the repositories are built.
        val prefs = context.getSharedPreferences("cart-screen-test", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        // The same AuthManager goes to both the cart use case and the presenter, so both see one
        // session.
        val session = AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create()))
        cart = CartUseCase(
            NetworkProvider(ApiCartRepository(api, ErrorMapper()), CartSession(), PrefsCartService(prefs), LoyaltyIdStore(prefs)),
            session, CreditCardTokenRepository(immediate)
        )
        // Labels are resolved as the app's string resources, which is where the titles such as
        // "Your cart (2 items)" come from.
        val labels = object : LabelProvider {
            override fun getLabel(id: Int) = context.getString(id)
        }
        presenter = CartPresenter(
            labels, immediate, cart,
            StoreRepository(PreferencesStoreSettings(prefs), InMemoryStoreSettings(), api),
            KillSwitchUseCase(KillSwitchRepository(KillSwitchRemoteSource(api, ErrorMapper()), KillSwitchCache())),
            session
        )
        screen = Screen()
        // Attaching the view only connects it; the cart is not loaded until openCart calls
        // onContextAttached.
        presenter.attachView(screen)
    }

    /** The server answers on its own threads: waits until the screen shows what is expected. */
    private fun await(what: String, done: () -> Boolean) {
        // Each round checks the condition, then runs whatever is queued on Robolectric's main
        // looper (which stays queued until idle() is called), then sleeps 20 ms; after 10 seconds
        // of wall time it fails and names what it waited for.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openCart() {
        presenter.onContextAttached(context)
        // This waits only for the first product line, so a test that expects several lines must
        // wait again for the full count.
        await("the cart") { screen.lines().isNotEmpty() }
    }

    @Test
    fun viewChangeAndRemoveWhatIsInTheCart() {
        // blockingGet makes sure the item is in the server's cart before the screen loads it.
        cart.addItemToCart("10001", 2).blockingGet()
        openCart()

        // The count is of units, not lines: one line with quantity 2 gives "(2 items)".
        assertEquals("Your cart (2 items)", screen.shownTitle)
        val line = screen.lines().single()
        assertEquals("10001", line.product.itemNumber)
        // The line's order type shows up as its own entry in the item list, next to the product
        // row.
        assertTrue(screen.shownItems!!.contains(line.orderType))
        // A subtotal of 37.90 for 2 units means 18.95 each, so quantity 3 gives 3 × 18.95 = 56.85,
        // which is what the next wait expects.
        await("the totals") { screen.summary?.subTotal == "37.90" }

        presenter.onQuantityChanged(line, 3)
        await("the new quantity") { screen.summary?.subTotal == "56.85" }
        assertEquals("Your cart (3 items)", screen.shownTitle)

        // screen.lines() is read again instead of reusing line, because every change makes
        // setItems replace the list with new rows.
        presenter.onOrderTypeChanged(screen.lines().single(), OrderTypeCode.SHIP_TO_HOME)
        await("home delivery") { screen.lines().single().orderType == OrderTypeCode.SHIP_TO_HOME }
        assertTrue(screen.shownItems!!.contains(OrderTypeCode.SHIP_TO_HOME))

        presenter.removeFromCart(screen.lines().single())
        // When the only line is removed, the screen switches to its empty state and the title
        // count drops to zero.
        await("the empty cart") { screen.emptyCart }
        assertEquals("Your cart (0 items)", screen.shownTitle)
    }

    @Test
    fun checkoutWaitsForTheAgeConsent() {
        cart.addItemToCart("10001", 1).blockingGet()
        openCart()

        screen.ageConsent = false
        // The refusal happens synchronously: the assertions follow without await, so the scroll to
        // the loyalty section must already have happened and checkout must not have finished.
        presenter.onCheckoutClicked()
        assertEquals("loyalty", screen.scrolledTo)
        assertFalse(screen.finished)

        screen.ageConsent = true
        presenter.onCheckoutClicked()
        // Once consent is given, checkout goes through the server, so completion is polled for.
        await("checkout") { screen.finished }
    }

    @Test
    fun anOrderOverTheMaximumBlocksCheckout() {
        // Three lines totalling 24 units; the order is checked against its limit as soon as the
        // cart loads, before checkout is ever clicked.
        cart.addItemToCart("10001", 12).blockingGet()
        cart.addItemToCart("30001", 6).blockingGet()
        cart.addItemToCart("30002", 6).blockingGet()
        openCart()
        await("all three lines") { screen.lines().size == 3 }

        // The message's text includes the limit amount, which the next assertion checks for.
        assertEquals("Order amount too high", screen.checkoutMessage?.first)
        assertTrue(screen.checkoutMessage!!.second!!.contains("500"))
        presenter.onCheckoutClicked()
        // While over the limit, clicking checkout scrolls to the info banner instead of going
        // ahead.
        assertEquals("info banner", screen.scrolledTo)
        assertFalse(screen.finished)

        // Lowering the order under the limit lets it through.
        presenter.removeFromCart(screen.lines().first { it.product.itemNumber == "30002" })
        // This waits for the list to shrink first, so the next click sees the lowered order and
        // not the stale one.
        await("two lines") { screen.lines().size == 2 }
        presenter.onCheckoutClicked()
        await("checkout") { screen.finished }
    }
}
