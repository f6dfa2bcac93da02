/*
 * Exercises checkout against one server for the class, whose API and card-token urls go into
 * system properties. Each test registers and signs in a fresh account with a random email, stores
 * the session token and rebuilds the API with it. It then builds CartPresenter, the
 * shipping-method use case and the address use case over that API and wipes the cart preferences.
 * The card service's accept flag lives on the shared server, so each test starts with it off and
 * switches it on only where a token is needed. The tests follow the steps toward placing an order,
 * plus the loyalty lookups.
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
import app.checkout.StoreSession
import app.rx2.RxSchedulers
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.ContactInformationRequest
import com.dalnotra.api.swagger.models.ContactInformationRequestDesignate
import com.dalnotra.api.swagger.models.ContactInformationRequestPickup
import com.dalnotra.api.swagger.models.GiftingInfoItem
import com.dalnotra.api.swagger.models.LoginRequest
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.RegisterRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.util.UUID

/**
 * Checking out through the cart, address and shipping-method use cases against the replacement
 * server: the delivery or pickup step, the gift message, paying and placing the order,
 * the loyalty balance and redeeming points.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutUseCaseTest {

    companion object {
        private lateinit var server: StoreServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("lcbo.api.url", server.apiUrl())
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

    private lateinit var cart: CartPresenter
    private lateinit var shippingMethods: ShippingMethodsUseCase
    private lateinit var addresses: AddressUseCase

    /** A new account, signed in, with an empty cart. */
    @Before
    fun signIn() {
        // A random email gives each test a new account, so registration does not collide with an
        // account made by an earlier test on the same server.
        val email = "checkout-" + UUID.randomUUID() + "@example.com"
        ApiHolder.setBaseUrl(null)
        // Registration is awaited with blockingFirst so the account exists before loginPost runs.
        ApiHolder.getApi().registerPost(RegisterRequest().firstName("Pat").lastName("Buyer")
            .logonId(email).logonPassword("Secret123!").isLegalAge(true)).blockingFirst()
        val token = ApiHolder.getApi().loginPost(LoginRequest().username(email).password("Secret123!"))
            .blockingFirst().token
        // The token is kept in StoreSession and also given to ApiHolder, and the API is fetched
        // only after that, so every use case below calls as this account.
        StoreSession.saveSessionToken(token)
        ApiHolder.setBaseUrl(token)
        val api = ApiHolder.getApi()

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("checkout-test", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        val repository = NetworkProvider(ApiCartRepository(api, ErrorMapper()), CartSession(), PrefsCartService(prefs), LoyaltyIdStore(prefs))
        val session = AuthManager(AuthInterceptorProvider(), ReauthCallAdapter(RxJava2CallAdapterFactory.create()))
        cart = CartPresenter(repository, session, CreditCardTokenRepository(RxSchedulers()))
        shippingMethods = ShippingMethodsUseCase(api, ErrorMapper())
        addresses = AddressUseCase(api, ErrorMapper())
        // Resets the card service to declining, since an earlier test may have left it accepting.
        server.bambora().acceptCards(false)
    }

    @After
    fun signOut() {
        // An empty token clears the saved session so the next test starts signed out.
        StoreSession.saveSessionToken("")
    }

    /**
     * A fixed Toronto address whose postal code matches the one the shipping-method lookups use.
     */
    private fun home(): AddressRequest = AddressRequest().apply {
        firstName = "Pat"
        lastName = "Buyer"
        address1 = "100 Queen St W"
        city = "Toronto"
        province = "ON"
        country = "CA"
        postalCode = "M5H 2N2"
        phoneNumber = "4165550100"
    }

    /** Puts one product in the cart, delivered home, with an address and the default method. */
    private fun cartReadyForHomeDelivery() {
        cart.addItemToCart("10001", 1).blockingGet()
        val line = cart.getCart().blockingGet().cartProductList.single()
        cart.updateCartOrderType(listOf(line), OrderTypeCode.SHIP_TO_HOME).blockingGet()
        cart.updateCustomerAddress(home(), null).blockingGet()
        // Methods are fetched for home()'s postal code and for the cart created by the add. first
        // picks the one flagged default, and the == true comparison also covers a null flag; first
        // throws NoSuchElementException if no method is flagged.
        val standard = shippingMethods.execute(GetShippingMethodParams("M5H 2N2", cart.getCartId2()!!)).blockingGet()
            .first { it.isIsDefault() == true }
        cart.setShippingMethod(standard).blockingGet()
    }

    @Test
    fun deliveryStepSavesContactAddressAndMethod() {
        cart.addItemToCart("10001", 1).blockingGet()
        val line = cart.getCart().blockingGet().cartProductList.single()
        cart.updateCartOrderType(listOf(line), OrderTypeCode.SHIP_TO_HOME).blockingGet()

        val methods = shippingMethods.execute(GetShippingMethodParams("M5H 2N2", cart.getCartId2()!!)).blockingGet()
        assertEquals(listOf("standard", "express"), methods.map { it.methodCode })

        // The contact info carries the buyer's email, the pickup person and a designate, and the
        // saved cart returns them on selectedContactInfo.
        var saved = cart.updateContactInformation(ContactInformationRequest().apply {
            setEmail("pat@example.com")
            setPickup(ContactInformationRequestPickup().apply {
                firstName = "Pat"
                lastName = "Buyer"
                phoneNumber = "4165550100"
            })
            setDesignate(ContactInformationRequestDesignate().apply {
                firstName = "Sam"
                lastName = "Friend"
                email = "sam@example.com"
            })
        }).blockingGet()
        assertEquals("pat@example.com", saved.selectedContactInfo.email)
        assertEquals("Sam", saved.selectedContactInfo.designate.firstName)

        saved = cart.updateCustomerAddress(home(), null).blockingGet()
        assertEquals("100 Queen St W", saved.selectedShippingAddress.address1)

        saved = cart.setShippingMethod(methods.first { it.methodCode == "express" }).blockingGet()
        assertEquals("express", saved.selectedShippingMethod.methodCode)
        assertEquals("25.00", saved.shippingCost)
    }

    @Test
    fun savedAddressesAreOfferedForDelivery() {
        // Saving with saveInAddressBook puts the address on the account, where AddressUseCase then
        // lists it.
        ApiHolder.getApi().accountAddressPost(home().apply { saveInAddressBook = true }).blockingFirst()
        val listed = addresses.execute(GetAddressParams()).blockingGet().addresses
        assertEquals(listOf("100 Queen St W"), listed.map { it.address1 })
    }

    @Test
    fun giftMessageIsKeptOnTheCart() {
        cart.addItemToCart("10001", 1).blockingGet()
        // The message goes in on giftMessage and comes back on the cart as giftMessage.message.
        val withMessage = cart.addGiftMessage(GiftingInfoItem().apply { giftMessage = "Happy birthday!" }).blockingGet()
        assertEquals("Happy birthday!", withMessage.giftMessage.message)
    }

    @Test
    fun payAndPlaceTheOrder() {
        cartReadyForHomeDelivery()
        server.bambora().acceptCards(true)
        // verifyCreditCard gets a token only now that cards are accepted; the !! makes a null
        // result fail right here.
        val card = cart.verifyCreditCard("4030000010001234", "12", "30", "123").blockingGet()!!

        val placed = cart.placeCreditCardOrder("Pat Buyer", card.token!!, null, null, null).blockingGet()
        // With one line in the cart, placing the order yields one placed order, delivered home as
        // the line was set.
        assertEquals(OrderTypeCode.SHIP_TO_HOME, placed.single().deliveryMode)
        val history = ApiHolder.getApi().orderHistoryGet(null, null, null, null).blockingFirst()
        // The history is matched as text, so it only needs to contain the order number somewhere.
        assertTrue(history.toString().contains(placed.single().orderNumber))
    }

    @Test
    fun aDeclinedCardOrAReusedTokenPlacesNothing() {
        cartReadyForHomeDelivery()
        try {
            // Cards are still declined from signIn, so verification errors out and blockingGet
            // rethrows the error.
            cart.verifyCreditCard("4030000010001234", "12", "30", "123").blockingGet()
            fail("the card service declines until cards are accepted")
        } catch (expected: RuntimeException) {
        }

        server.bambora().acceptCards(true)
        val token = cart.verifyCreditCard("4030000010001234", "12", "30", "123").blockingGet()!!.token!!
        cart.placeCreditCardOrder("Pat Buyer", token, null, null, null).blockingGet()

        // The cart is gone with the order (the checkout clears its state, as after any order); a
        // second order with the same token is refused.
        cart.clearCartState()
        // A new product starts a new cart, so the reused token is all that this attempt shares
        // with the paid order.
        cart.addItemToCart("10002", 1).blockingGet()
        try {
            cart.placeCreditCardOrder("Pat Buyer", token, null, null, null).blockingGet()
            fail("a token pays once")
        } catch (expected: RuntimeException) {
        }
    }

    @Test
    fun homeDeliveryNeedsAnAddressAndMethod() {
        cart.addItemToCart("10001", 1).blockingGet()
        val line = cart.getCart().blockingGet().cartProductList.single()
        cart.updateCartOrderType(listOf(line), OrderTypeCode.SHIP_TO_HOME).blockingGet()
        server.bambora().acceptCards(true)
        val token = cart.verifyCreditCard("4030000010001234", "12", "30", "123").blockingGet()!!.token!!
        // The line is set for home delivery, but no address or shipping method was saved, so
        // placing the order is refused even with a valid token.
        try {
            cart.placeCreditCardOrder("Pat Buyer", token, null, null, null).blockingGet()
            fail("no address or shipping method yet")
        } catch (expected: RuntimeException) {
        }
    }

    @Test
    fun loyaltyBalanceAndRedemption() {
        cart.addItemToCart("10003", 2).blockingGet()
        val balance = cart.getLoyaltyBalance(123456789).blockingGet()
        assertEquals(2000, balance.pointsBalance)
        // 2000 points buy at most 20 dollars, in steps of 5 dollars per 500 points.
        assertEquals(20, balance.redeemOptions.maxRedeemAmount)
        assertEquals(5, balance.redeemOptions.redeemIncrementAmount)

        try {
            // The server refuses the four-digit number, and blockingGet rethrows the error as a
            // RuntimeException.
            cart.getLoyaltyBalance(1234).blockingGet()
            fail("a loyalty number has nine digits or more")
        } catch (expected: RuntimeException) {
        }
    }
}
