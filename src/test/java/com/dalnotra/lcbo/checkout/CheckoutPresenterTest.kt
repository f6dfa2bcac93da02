/*
 * Tests the checkout presenter's place-order step outside the UI, built from the same parts as the
 * app component and run against a shared store server. Setup registers a new account, builds a
 * ship-to-home cart with an address and the default method, then attaches a PaymentForm and
 * initializes the presenter. PaymentForm hands the presenter fixed card data and switchable
 * checks, and keeps what the presenter shows. The server's card service declines by default, and
 * each test chooses whether it accepts. placeOrderAndWait idles the main looper until an order
 * list or goBack arrives.
 */
package com.dalnotra.lcbo.checkout

import android.content.Context
import android.content.Intent
import android.os.Looper
import api.AuthInterceptorProvider
import api.AuthManager
import api.ReauthCallAdapter
import app.api.ApiHolder
import app.api.services.CreditCardTokenRepository
import app.banner.AddressUseCase
import app.banner.CartPresenter
import app.banner.CartSummaryBuilder
import app.banner.GetShippingMethodParams
import app.banner.KillSwitchUseCase
import app.banner.ShippingMethodsUseCase
import app.banner.StoreRepository
import app.cart.ApiCartRepository
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.NetworkProvider
import app.cart.PrefsCartService
import app.checkout.AppPreferences
import app.checkout.StoreSession
import app.di2.KillSwitchCache
import app.di2.KillSwitchRemoteSource
import app.di2.KillSwitchRepository
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import app.rx2.SchedulerProvider
import app.storeselection2.InMemoryStoreSettings
import app.storeselection2.PreferencesStoreSettings
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.ContactInformationResult
import com.dalnotra.api.swagger.models.LoginRequest
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.RegisterRequest
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.UUID

/**
 * Paying and placing the order through the checkout presenter, wired as the app component
 * wires it, against the replacement server: the payment form's fields drive the card check, the
 * cart's address is saved and the order placed, then the confirmation gets the placed orders.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPresenterTest {

    /**
     * Server and system properties last for the whole class; each test still makes its own
     * account.
     */
    companion object {
        private lateinit var server: StoreServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("lcbo.api.url", server.apiUrl())
            // Card token requests go to the same server, which lets tests switch acceptance with
            // bambora().acceptCards.
            System.setProperty("bambora.tokens.url", server.bamboraUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("lcbo.api.url")
            System.clearProperty("bambora.tokens.url")
        }
    }

    /** The payment step's form, as the checkout screen hands it to the presenter. */
    private class PaymentForm : CheckoutView {
        /**
         * Expiry and CVV can be changed between calls; getCardExpiry and getCardCvv read them on
         * each call.
         */
        var expiry = "12/30"
        var cvv = "123"
        /**
         * formComplete backs isDeliveryAvailable and billingReady backs isTermsAccepted; setting
         * either false must stop placeOrder sending anything.
         */
        var formComplete = true
        var billingReady = true

        /**
         * placedOrders stays null until the presenter shows order items or a review; the wait loop
         * and assertions rely on that.
         */
        var placedOrders: List<PlacedOrderItem>? = null
        var wentBack = false
        var errorShown: String? = null
        var summary: CartCostSummaryData? = null
        var shippingMethod: ShippingMethodItem? = null
        var prefilled: AddressRequest? = null

        override fun getCardholderName() = "Pat Buyer"
        override fun getCardNumber() = "4030000010001234"
        override fun getCardExpiry() = expiry
        override fun getCardCvv() = cvv
        override fun isDeliveryAvailable() = formComplete
        override fun isTermsAccepted() = billingReady
        override fun getShippingAddress(): AddressResult = AddressResult()

        override fun showOrderItems(orderItems: ArrayList<PlacedOrderItem>?, cartItem: CartResponse?) {
            placedOrders = orderItems
        }
        override fun showOrderReview(isDeliverShown: Boolean, orderItems: ArrayList<PlacedOrderItem>?, cartItem: CartResponse?) {
            placedOrders = orderItems
        }
        override fun goBack() { wentBack = true }
        /**
         * Whatever setCouponCode receives is kept in errorShown.
         */
        override fun setCouponCode(couponCode: String?) { errorShown = couponCode }
        override fun showOrderSummary(cartSummaryData: CartCostSummaryData?) { summary = cartSummaryData }
        override fun showShippingMethod(shippingMethod: ShippingMethodItem?) { this.shippingMethod = shippingMethod }
        override fun prefillAddress(address: AddressRequest?) { prefilled = address }

        /**
         * The remaining callbacks do nothing; no test reads them.
         */
        override fun showSavingProgress(isSaving: Boolean) {}
        override fun setPickupDetails(favouriteStore: StoreResult?, name: String?, wsl: String?, streetAddress: String?, cityStateZipCode: String?) {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showLoyaltyBalance(loyaltyBalanceResponse: LoyaltyBalanceResponse?, total: String?) {}
        override fun showErrorMessage2(message: String?) {}
        override fun setPresenter(presenter: AddressSelectionAdapter?) {}
        override fun setSavedAddresses(addresses: List<AddressResult>?, selectedAddress: AddressRequest?) {}
        override fun setSaveAddressEnabled(enabled: Boolean) {}
        override fun launchIntent(intent: Intent?) {}
        override fun setFormEnabled(isEnabled: Boolean, isDeliver: Boolean) {}
        override fun showEmptyCart() {}
        override fun setContactInformation(contactInformation: ContactInformationResult?) {}
        override fun clearCart() {}
        override fun setPaymentMethods(paymentMethods: List<*>?) {}
        override fun showItemCount(itemCount: Int?) {}
        override fun setOrderNote(orderNote: String?) {}
        override fun setShippingAddress(isSame: Boolean, address: AddressRequest?) {}
        override fun setPickupSelected(isPickupShown: Boolean) {}
        override fun showCheckoutError() {}
    }

    /**
     * Trampoline runs scheduled work on the calling thread, so the presenter's
     * subscribeOn/observeOn hops don't move work off it.
     */
    private val immediate = object : SchedulerProvider {
        override fun mainThread() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }

    private lateinit var cart: CartPresenter
    private lateinit var presenter: CheckoutPresenter
    private lateinit var form: PaymentForm

    /** A new account, signed in, with one product to deliver home, an address and a method. */
    @Before
    fun cartReadyForPayment() {
        val context: Context = RuntimeEnvironment.getApplication()
        // A random address gives each test a new account on the shared server.
        val email = "pay-" + UUID.randomUUID() + "@example.com"
        // No token is used for registering and logging in; the API is then rebuilt with the token
        // from loginPost.
        ApiHolder.setBaseUrl(null)
        ApiHolder.getApi().registerPost(RegisterRequest().firstName("Pat").lastName("Buyer")
            .logonId(email).logonPassword("Secret123!").isLegalAge(true)).blockingFirst()
        val token = ApiHolder.getApi().loginPost(LoginRequest().username(email).password("Secret123!"))
            .blockingFirst().token
        StoreSession.saveSessionToken(token)
        ApiHolder.setBaseUrl(token)
        val api = ApiHolder.getApi()

        val prefs = context.getSharedPreferences("checkout-presenter-test", Context.MODE_PRIVATE)
        // commit() clears at once, so cart, loyalty and store settings from an earlier test don't
        // carry over.
        prefs.edit().clear().commit()
        cart = CartPresenter(
            NetworkProvider(ApiCartRepository(api, ErrorMapper()), CartSession(), PrefsCartService(prefs), LoyaltyIdStore(prefs)),
            AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create())),
            CreditCardTokenRepository(immediate)
        )
        val stores = StoreRepository(PreferencesStoreSettings(prefs), InMemoryStoreSettings(), api)
        val labels = object : LabelProvider {
            override fun getLabel(id: Int) = context.getString(id)
        }
        val resources = object : ResourcesProvider {
            override fun getResources() = context.resources
        }
        presenter = CheckoutPresenter(
            immediate, cart, stores, CartSummaryBuilder(labels, resources), AddressUseCase(api, ErrorMapper()),
            KillSwitchUseCase(KillSwitchRepository(KillSwitchRemoteSource(api, ErrorMapper()), KillSwitchCache()))
        )

        // The cart is built in order, each step awaited: a line, its ship-to-home type, the
        // address, then the method chosen for its postal code and cart id.
        cart.addItemToCart("10001", 1).blockingGet()
        // single() throws unless the cart holds exactly one line.
        val line = cart.getCart().blockingGet().cartProductList.single()
        cart.updateCartOrderType(listOf(line), OrderTypeCode.SHIP_TO_HOME).blockingGet()
        cart.updateCustomerAddress(AddressRequest().apply {
            firstName = "Pat"
            lastName = "Buyer"
            address1 = "100 Queen St W"
            city = "Toronto"
            province = "ON"
            country = "CA"
            postalCode = "M5H 2N2"
            phoneNumber = "4165550100"
        }, null).blockingGet()
        val standard = ShippingMethodsUseCase(api, ErrorMapper())
            .execute(GetShippingMethodParams("M5H 2N2", cart.getCartId2()!!)).blockingGet()
            .first { it.isIsDefault() == true }
        cart.setShippingMethod(standard).blockingGet()

        form = PaymentForm()
        // The first test reads the prefilled address, method and summary right after this setup,
        // with no other presenter calls.
        presenter.attachView(form)
        presenter.initialize(context)
        // Cards are declined unless a test switches acceptance on.
        server.bambora().acceptCards(false)
    }

    /** The API's calls answer on their own threads: waits until the step has an outcome. */
    private fun placeOrderAndWait() {
        presenter.placeOrder()
        // Gives up after 10 seconds; until then it runs the main looper's queued work every 20 ms
        // so callbacks posted there reach the form.
        val end = System.currentTimeMillis() + 10_000
        while (form.placedOrders == null && !form.wentBack && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun payingPlacesTheOrderAndShowsTheConfirmation() {
        // The step shows the cart it pays for: its address, method and totals.
        assertEquals("100 Queen St W", form.prefilled?.address1)
        assertEquals("standard", form.shippingMethod?.methodCode)
        assertTrue(form.summary != null)

        server.bambora().acceptCards(true)
        placeOrderAndWait()

        // One placed order comes back, and it is for home delivery.
        assertEquals(OrderTypeCode.SHIP_TO_HOME, form.placedOrders!!.single().deliveryMode)
        assertFalse(form.wentBack)
        assertTrue(AppPreferences.getInstance().isOrderPlaced())
        // The order number must appear in the server's history, read with no filters.
        val history = ApiHolder.getApi().orderHistoryGet(null, null, null, null).blockingFirst()
        assertTrue(history.toString().contains(form.placedOrders!!.single().orderNumber))
    }

    @Test
    fun aDeclinedCardLeavesThePaymentStepWithNothingPlaced() {
        // Acceptance is still off from setup, so the card is declined.
        placeOrderAndWait()

        assertTrue(form.wentBack)
        assertNull(form.placedOrders)
        // A declined payment leaves the cart's single line in place.
        assertEquals(1, cart.getCart().blockingGet().cartProductList.size)
    }

    @Test
    fun anIncompleteFormOrBillingAddressSendsNothing() {
        server.bambora().acceptCards(true)
        form.formComplete = false
        // Called without waiting; the checks right after expect nothing to have been sent.
        presenter.placeOrder()
        assertNull(form.placedOrders)

        // Nor while the billing address is not ready.
        form.formComplete = true
        form.billingReady = false
        presenter.placeOrder()
        assertNull(form.placedOrders)
        assertFalse(form.wentBack)
        // Neither attempt reached the server, so the cart still holds its one line.
        assertEquals(1, cart.getCart().blockingGet().cartProductList.size)
    }
}
