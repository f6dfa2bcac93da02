/*
 * Exercises CartPresenter wired as in the app, over a NetworkProvider that combines the API-backed
 * cart repository, an in-memory CartSession, and the cart id and loyalty id kept in
 * SharedPreferences. One server runs for the whole class. Before each test the API is rebuilt and
 * the preferences are wiped, so every test starts with no cart id. The tests add, change, move and
 * remove a line, add a second product to the same cart, keep and reset the loyalty id, and check
 * that an over-limit quantity is refused without touching the cart.
 */
package app.banner

import android.content.Context
import api.AuthInterceptorProvider
import api.AuthManager
import api.ReauthCallAdapter
import app.api.ApiHolder
import app.api.services.CreditCardTokenRepository
import app.cart.ApiCartRepository
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.NetworkProvider
import app.cart.PrefsCartService
import app.rx2.RxSchedulers
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.testing.ShopAccounts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import storelocator.ErrorMapper
import storeserver.StoreServer

/**
 * Viewing and editing the cart through the cart use case as the app wires it: the cart
 * repository over the API, the in-memory cart and the cart id and loyalty id kept in preferences,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class CartUseCaseTest {

    companion object {
        private lateinit var server: StoreServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("lcbo.api.url", server.apiUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("lcbo.api.url")
        }
    }

    private lateinit var cart: CartPresenter

    @Before
    fun buildUseCase() {
        ApiHolder.setBaseUrl(null)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cart-test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the wiped cart id and loyalty id are gone before the
        // repository reads the preferences.
        prefs.edit().clear().commit()
        val repository = NetworkProvider(
            ApiCartRepository(ApiHolder.getApi(), ErrorMapper()),
            CartSession(),
            PrefsCartService(prefs),
            LoyaltyIdStore(prefs)
        )
        val session = AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create()))
        cart = CartPresenter(repository, session, CreditCardTokenRepository(RxSchedulers()))
    }

    /**
     * Builds a StoreResult from JSON that holds only locationNumber, which is all that
     * selectPickupStore is checked on here.
     */
    private fun store(number: String): StoreResult =
        com.google.gson.Gson().fromJson("{\"locationNumber\":\"$number\"}", StoreResult::class.java)

    @Test
    fun addChangeMoveAndRemoveAProduct() {
        assertTrue(cart.isCartIdEmpty())
        // addItemToCart creates a cart when none exists and returns its id, which isCartIdEmpty
        // reported as missing just before.
        val added = cart.addItemToCart("10001", 2).blockingGet()
        assertNotNull(added.cartId)
        // The new cart's id is kept, so the next calls reach the same cart.
        assertEquals(added.cartId, cart.getCartId2())

        var shown = cart.getCart().blockingGet()
        val line = shown.cartProductList.single()
        assertEquals("10001", line.product.itemNumber)
        assertEquals(2, line.cartItemQty)
        // Two units give 37.90, so one unit of 10001 costs 18.95. After the change to 3 units, the
        // subtotal is 3 × 18.95 = 56.85.
        assertEquals("37.90", shown.subTotal)

        shown = cart.updateCartItemQuantity(line, 3).blockingGet()
        assertEquals(3, shown.cartProductList.single().cartItemQty)
        assertEquals("56.85", shown.subTotal)

        val pickup = shown.cartProductList.single()
        shown = cart.updateCartOrderType(listOf(pickup), OrderTypeCode.SHIP_TO_HOME).blockingGet()
        assertEquals(OrderTypeCode.SHIP_TO_HOME, shown.cartProductList.single().orderType)

        shown = cart.selectPickupStore(store("511")).blockingGet()
        assertEquals("511", shown.selectedStore)

        shown = cart.removeCartItem(shown.cartProductList.single()).blockingGet()
        assertTrue(shown.cartProductList.isEmpty())
    }

    @Test
    fun aSecondProductJoinsTheSameCart() {
        val first = cart.addItemToCart("10001", 1).blockingGet()
        // The add fetches the cart on the API's thread and keeps it; a second add before that
        // lands would be overwritten by it.
        ShopAccounts.await({ cart.getCartSubject().value != null }, "the first add's cart")
        val second = cart.addItemToCart("10002", 1).blockingGet()
        assertEquals(first.cartId, second.cartId)
        val items = cart.getCart().blockingGet().cartProductList.map { it.product.itemNumber }
        assertEquals(listOf("10001", "10002"), items)
        // first of the returned pair is the quantity of 10002 in the cart.
        assertEquals(1, cart.getItemQuantityAndOrderType("10002").blockingGet().first)
    }

    @Test
    fun theLoyaltyIdIsKeptUntilTheCartIsReset() {
        assertNull(cart.getLoyaltyId())
        // The loyalty id is set and cleared with no call awaited, and clearCartState drops it
        // along with the cart id.
        cart.setLoyaltyId(123456789)
        assertEquals(123456789, cart.getLoyaltyId())
        cart.setLoyaltyId(null)
        assertNull(cart.getLoyaltyId())
        cart.setLoyaltyId(42)
        cart.clearCartState()
        assertNull(cart.getLoyaltyId())
        assertTrue(cart.isCartIdEmpty())
    }

    @Test
    fun moreThanTheLimitIsRefusedAndTheCartStays() {
        val added = cart.addItemToCart("10001", 1).blockingGet()
        val line = cart.getCart().blockingGet().cartProductList.single()
        try {
            // blockingGet rethrows the server's refusal as a RuntimeException, which the catch
            // expects. The cart fetched afterwards still has a quantity of 1.
            cart.updateCartItemQuantity(line, 10_000).blockingGet()
            fail("the server takes at most the product's limit")
        } catch (expected: RuntimeException) {
        }
        val shown = cart.getCart().blockingGet()
        assertEquals(1, shown.cartProductList.single().cartItemQty)
    }
}
