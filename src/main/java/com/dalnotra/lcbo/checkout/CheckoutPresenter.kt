/*
 * Drives a checkout screen. It listens to the shared cart stream, binds each cart update to the
 * view, loads saved billing addresses and runs the order chain. Placing an order is a fixed
 * sequence: store lookup, store fetch by number, card verification that yields a token, cart
 * address update, then the credit-card order request. A failing stage clears the token and usually
 * sends the view back. Loyalty is switched on from a kill-switch result and, once authorized,
 * loads a balance that is kept here and shown. Redemption values, the chosen address index and the
 * billing-same-as-shipping flag are mutable state shared by the view setters, the order request
 * and analytics logging.
 */
package com.dalnotra.lcbo.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.auth.AuthConfigHolder
import app.auth3.AuthManager
import app.banner.AddressUseCase
import app.banner.CartPresenter
import app.banner.CartSummaryBuilder
import app.banner.GetAddressParams
import app.banner.KillSwitchUseCase
import app.banner.StoreRepository
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.AppPreferences
import app.checkout.StoreSession
import app.checkout2.SavedAddressSelectionItem
import app.extensions.formatNumber
import app.extensions.hasPickupItems
import app.extensions.hasShipToHome
import app.extensions.isBlankAddress
import app.extensions.serverErrorMessage
import app.rx2.SchedulerProvider
import app.text.CheckDigits
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.AddressResultList
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.PlacedOrderItem
import io.card.payment.CreditCard
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.disposables.CompositeDisposable
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import ui.BasePresenter

/**
 * Presenter for the checkout view, and the listener for the address rows of the adapter it builds
 * in populateAddresses. Only the two streams started in initialize are added to disposables. The
 * balance load, address load, store lookups and order chain are subscribed without being added to
 * it.
 */
class CheckoutPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val manageCartUseCase: CartPresenter,
    private val myStoreUseCase: StoreRepository,
    private val cartProductSummaryUseCase: CartSummaryBuilder,
    private val manageAddressesUseCase: AddressUseCase,
    private val getKillSwitchUseCase: KillSwitchUseCase,
) : BasePresenter(), AddressSelectionAdapter.AddressSelectionListener {

    /**
     * Null until attachView. Every view call goes through ?., so results that arrive without a
     * view are dropped.
     */
    private var view: CheckoutView? = null
    /**
     * Latest cart from the cart stream. It is null until the first emission, and while it is null
     * getCartPoints returns null.
     */
    private var cart: CartResponse? = null
    /**
     * Holds the token returned by card verification. placeOrderRequest sends it, and each error
     * handler sets it back to null.
     */
    private var orderId: String? = null
    /**
     * Set in initialize. AppPreferences.init uses it after an order, and launchLogout passes it as
     * the activity.
     */
    private var context: Context? = null

    // Loyalty
    private var loyaltyEnabled = false
    /**
     * Guards initLoyalty so that AuthManager and the service configuration are built only once per
     * presenter.
     */
    private var loyaltyInitialized = false
    internal var loyaltyBalance: LoyaltyBalanceResponse? = null
    private var loyaltyConfig: AuthorizationServiceConfiguration? = null
    private var authManager: AuthManager? = null

    // Redemption
    internal var aeroplanDollarRedeem: Float? = null
    /**
     * Starts at 0, not null. Because of this, logCheckoutRedeem logs its selection event even
     * before any redemption is set.
     */
    internal var redeemedPoints: Int? = 0

    // Addresses
    internal var addressAdapter: AddressSelectionAdapter? = null
    /**
     * One item per saved address, rebuilt by populateAddresses. Its positions are the ones
     * selectedAddressIndex refers to.
     */
    internal var addressItems = ArrayList<SavedAddressSelectionItem>()
    /**
     * -1 means no saved address is chosen. saveShippingAddress treats any index outside
     * addressItems as "use the form".
     */
    internal var selectedAddressIndex = -1
    /**
     * Decides whether saveShippingAddress sends the cart's shipping address or a separate billing
     * choice.
     */
    internal var billingSameAsShipping = true
    /**
     * Default billing address handed to the view with the saved list. It comes from the cart for
     * guests, or from the cart use case when the loaded list is empty.
     */
    internal var defaultBillingAddress: AddressRequest? = null

    /**
     * Set after a successful order. Once it is true, onContinueToPayment no longer writes a
     * billing address.
     */
    private var orderPlaced = false

    /**
     * Holds only the kill-switch and cart subscriptions from initialize.
     */
    private val disposables = CompositeDisposable()

    // -------------------------------------------------------------------------
    // View attach
    // -------------------------------------------------------------------------

    fun attachView(view: CheckoutView) {
        this.view = view
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    fun initialize(context: Context) {
        // Stored before the kill-switch result arrives, so launchLogout has an activity even when
        // loyalty never starts.
        this.context = context

        // Kill-switch + loyalty init
        disposables.add(
            getKillSwitchUseCase.execute(true)
                .doOnSubscribe { view?.showSavingProgress(true) }
                .subscribe(
                    { killSwitch ->
                        view?.showSavingProgress(false)

                        // Loyalty is on only when the kill switch is explicitly false, not null,
                        // and a loyalty id is kept.
                        val loyaltyEnabledFlag =
                            killSwitch.isLoyaltyKillSwitch() == false &&
                                    manageCartUseCase.getLoyaltyId() != null

                        // The enabled flag feeds isLoyaltyReady, which later chooses the screen
                        // shown after an order.
                        setLoyaltyEnabled(loyaltyEnabledFlag)

                        if (loyaltyEnabledFlag) {
                            initLoyalty(context)
                        } else {
                            // A disabled loyalty state disables the form and zeroes both
                            // redemption values, so no redemption goes into the order.
                            resetRedemption()
                        }
                    },
                    {
                        view?.showSavingProgress(false)
                        // A kill-switch error is handled like loyalty being off: redemption is
                        // reset to zero.
                        resetRedemption()
                    }
                )
        )

        // Cart
        disposables.add(
            manageCartUseCase.getCartSubject()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setSaveAddressEnabled(true) }
                .doFinally {
                    // doFinally runs only when the cart stream completes, errors or is disposed.
                    // While it keeps emitting, the save control stays as doOnSubscribe left it.
                    view?.setSaveAddressEnabled(false)
                    Analytics2.logEventEnd("Continue to payment")
                }
                .subscribe(::onCartResponseUpdate, ::onCartError)
        )

    }

    fun onDestroy() {
        // clear disposes the held subscriptions but leaves the composite usable, so initialize can
        // add to it again.
        disposables.clear()
    }

    // -------------------------------------------------------------------------
    // Loyalty
    // -------------------------------------------------------------------------

    private fun initLoyalty(context: Context) {
        // A second call returns at once and keeps the AuthManager and configuration from the first
        // call.
        if (loyaltyInitialized) return
        this.context = context

        authManager = AuthManager(context).apply { initialize() }
        loyaltyConfig = AuthConfigHolder.INSTANCE.createServiceConfiguration()

        // Without authorization the form is enabled, and no balance loads until
        // onAuthorizationResponse brings tokens.
        if (authManager?.isAuthorized() == true) {
            handleLoyaltyState()
        } else {
            view?.setFormEnabled(true, false)
        }

        loyaltyInitialized = true
    }

    @SuppressLint("CheckResult")
    private fun handleLoyaltyState() {
        // Only an explicit false starts a new authorization. With a null authManager the else
        // branch runs, every manager call is skipped, loyaltyId is null and nothing is shown.
        if (authManager?.isAccessTokenValid() == false) {
            authManager?.startAuthorization()
            view?.setFormEnabled(true, false)
        } else {
            // The returned value is not used here.
            authManager?.getAccessToken()
            val loyaltyId =
                authManager?.getTokenResponse()?.let { CheckDigits.extractCustomField(it) }

            if (loyaltyId != null) {
                // The loyalty id is compared as text with the kept id. A null kept id compares as
                // "null", so it never matches, and the order review is shown with no data.
                if (loyaltyId != manageCartUseCase.getLoyaltyId().toString()) {
                    view?.showOrderReview(false, null, null)
                } else {
                    // toInt cannot fail at this point, because the text has just been matched
                    // against the text of a stored Int. For example, "1234" matches 1234 and
                    // parses back to 1234.
                    manageCartUseCase.setLoyaltyId(loyaltyId.toInt())
                    loadLoyaltyBalance(loyaltyId)
                }
            }
        }
    }

    /**
     * True only when the kill switch allowed loyalty, initLoyalty has finished and the session is
     * valid. onPlaceOrderSuccess uses it to pick the order review over the plain item list.
     */
    private fun isLoyaltyReady() =
        loyaltyEnabled && loyaltyInitialized && isAuthorized()

    private fun isAuthorized() =
        authManager?.isSessionValid() == true

    @SuppressLint("CheckResult")
    fun loadLoyaltyBalance(loyaltyId: String) {
        // toInt throws for non-numeric text before anything subscribes. Both callers pass text
        // that has already been parsed or matched as a number.
        manageCartUseCase.getLoyaltyBalance(loyaltyId.toInt())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showSavingProgress(true) }
            .subscribe(
                {
                    view?.showSavingProgress(false)
                    // The balance is stored before it is shown, so getLoyaltyBalance returns it.
                    // On failure the stored balance is left unchanged.
                    setLoyaltyBalance(it)
                    view?.showLoyaltyBalance(it, null)

                },
                {
                    view?.showSavingProgress(false)
                    view?.showLoyaltyBalance(null, it.message)
                }
            )
    }

    // -------------------------------------------------------------------------
    // Address selection
    // -------------------------------------------------------------------------

    override fun onAddressSelected2(result: AddressResult?) {
        // update selected state
        for (i in addressItems.indices) {
            // Rows are matched by AddressResult equality. A null or unmatched result unchecks
            // every row but keeps the old selectedAddressIndex. Several equal rows are all
            // checked, and the index ends at the last of them.
            if (addressItems[i].address == result) {
                addressItems[i].isChecked = true
                selectedAddressIndex = i
            } else {
                addressItems[i].isChecked = false
            }
        }
        // A full refresh is used because any row's checked state may have changed.
        addressAdapter?.notifyDataSetChanged()
    }

    fun loadBillingAddress() {
        // Logged-in users get saved billing addresses from the server. Guests get a single default
        // built from the cart.
        if (StoreSession.isLoggedIn()) {
            loadAddresses(AddressType.BILLING)
        } else {
            // The cart's chosen billing address is preferred. The cart use case's address request
            // is used only when it is null.
            defaultBillingAddress = cart?.selectedBillingAddress
            if (defaultBillingAddress == null) {
                defaultBillingAddress = manageCartUseCase.getCartAddressRequest()
            }
            // A null list is sent with the default here, while load failures and null results send
            // an empty list.
            view?.setSavedAddresses(null, defaultBillingAddress)
        }
    }

    private fun loadAddresses(addressType: AddressType?) {
        // A null type returns without a request.
        if (addressType == null) return
        // compareValues with rhs first reverses the Boolean order, so default-billing addresses
        // come first. sortedWith is stable, so the others keep server order: [A, default B, C]
        // becomes [B, A, C].
        manageAddressesUseCase
            .fetchAddresses(GetAddressParams(addressType))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { r ->
                    r.addresses = r.addresses.sortedWith { lhs, rhs ->
                        compareValues(
                            rhs.isIsDefaultBilling(),
                            lhs.isIsDefaultBilling()
                        )
                    }
                    onAddressesLoaded(r)
                },
                ::onGetAddressFail
            )
    }

    // -------------------------------------------------------------------------
    // Cart state
    // -------------------------------------------------------------------------

    private fun onCartResponseUpdate(cart: CartResponse) {
        // Stored first, so the summary, binding and later getters all see this cart.
        this.cart = cart
        // Order: totals, then grouped products to the view, then field binding, then the progress
        // check.
        updateCartSummary(cart)
        updateCartItems(cart)
        bindCart(cart)
        handleCartIncomplete(cart)
    }

    @SuppressLint("CheckResult")
    private fun bindCart(cart: CartResponse) {
        view?.let { v ->
            // Contact
            v.setContactInformation(cart.selectedContactInfo)

            // Totals & item count
            val total = cart.costTotal
            v.setOrderNote(total)
            v.showItemCount(manageCartUseCase.getLoyaltyId())

            // Shipping
            if (cart.hasShipToHome) {
                // Shipping prefill and method appear only for ship-to-home carts. Otherwise both
                // are cleared with null.
                v.prefillAddress(cart.selectedShippingAddress)
                v.showShippingMethod(cart.selectedShippingMethod)
            } else {
                v.prefillAddress(null)
                v.showShippingMethod(null)
            }

            // Pickup details, shown whether or not the store lookup succeeded
            if (cart.hasPickupItems) {
                // The two-argument subscribe receives a null store on failure and ignores the
                // error, so the details are set with a null store.
                myStoreUseCase.loadStore()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe { store, _ ->
                        val c = cart.selectedContactInfo
                        // A designate with a non-blank first name wins and supplies an email but
                        // no phone. Otherwise the pickup person supplies a phone but no email. A
                        // first name of only spaces counts as blank.
                        val firstName: String?
                        val lastName: String?
                        val phone: String?
                        val email: String?

                        if (c?.designate?.firstName.isNullOrBlank()) {
                            firstName = c?.pickup?.firstName
                            lastName = c?.pickup?.lastName
                            phone = c?.pickup?.phoneNumber
                            email = null
                        } else {
                            firstName = c?.designate?.firstName
                            lastName = c?.designate?.lastName
                            phone = null
                            email = c?.designate?.email
                        }
                        v.setPickupDetails(
                            store,
                            firstName,
                            lastName,
                            phone,
                            email
                        )
                    }
            } else {
                // Carts with no pickup items clear the pickup section.
                v.setPickupDetails(null, null, null, null, null)
            }

            // Billing/shipping
            if (cart.selectedShippingAddress == null) billingSameAsShipping = false
            // The flag may have been forced false just above when the cart has no shipping
            // address. It only becomes true again through setBillingSameAsShipping.
            v.setShippingAddress(billingSameAsShipping, cart.selectedBillingAddress)
        }
    }

    private fun handleCartIncomplete(cart: CartResponse) {
        if (!cart.hasShipToHome) {
            // Progress is shown only for carts without ship-to-home items.
            view?.showProgress()
        }
    }

    private fun updateCartSummary(cart: CartResponse) {
        // Totals come from the summary builder and are shown as the order summary.
        val summary = cartProductSummaryUseCase.createCartTotals(cart)
        view?.showOrderSummary(summary)
    }

    private fun updateCartItems(cart: CartResponse) {
        // Grouped cart products are passed to setPaymentMethods.
        val items = cartProductSummaryUseCase.groupCartProducts(cart)
        view?.setPaymentMethods(items)
    }

    private fun onAddressesLoaded(r: AddressResultList?) {
        // A null result shows an empty list with no default.
        if (r == null) {
            view?.setSavedAddresses(emptyList(), null)
        } else {
            // Each successful load clears the chosen index, so populateAddresses picks again.
            selectedAddressIndex = -1
            if (r.addresses.isEmpty()) {
                // Only an empty list replaces the default. A non-empty list keeps whatever default
                // was set before.
                defaultBillingAddress = manageCartUseCase.getCartAddressRequest()
            }
            view?.setSavedAddresses(r.addresses, defaultBillingAddress)
        }
    }

    fun updateAeroplanVisibility() {
        // Both view checks must be true for the selected state.
        if (isCartReady() && isRegistered()) {
            view?.setPickupSelected(true)
        } else {
            view?.setPickupSelected(false)
        }
    }

    /**
     * These checks read the view, so with no view both are false. placeOrder and
     * refreshCartIfReady then do nothing.
     */
    private fun isCartReady(): Boolean =
        view?.isDeliveryAvailable() == true

    private fun isRegistered(): Boolean =
        view?.isTermsAccepted() == true

    // -------------------------------------------------------------------------
    // UI handlers
    // -------------------------------------------------------------------------

    fun onCancelClicked() {
        view?.showEmptyCart()
    }

    fun onCloseClicked() {
        view?.showCheckoutError()
    }

    @SuppressLint("CheckResult")
    fun placeOrder() {
        // Logged on every call, even when the checks below stop the order.
        Analytics2.logEvent("Place order")
        logCheckoutRedeem()
        view?.hideProgress()

        if (isCartReady() && isRegistered()) {
            // loadStore feeds its location number to fetchStoreByNumber, and that success starts
            // card verification. A fetch failure clears the cart. A loadStore failure is ignored.
            myStoreUseCase.loadStore()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setSaveAddressEnabled(true) }
                .subscribe(
                    { store ->
                        myStoreUseCase.fetchStoreByNumber(store.locationNumber)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.mainThread())
                            .doOnSubscribe { view?.setSaveAddressEnabled(true) }
                            .subscribe(
                                { loadLoyaltyAndCart() },
                                { view?.clearCart() }
                            )
                    },
                    {  }
                )
        }
    }

    fun onContinueToPayment() {
        // The billing address is written only before an order has been placed.
        if (!orderPlaced) ensureBillingAddress()
    }

    // -------------------------------------------------------------------------
    // Loyalty abstraction
    // -------------------------------------------------------------------------

    fun refreshCartIfReady() {
        if (isCartReady() && isRegistered()) {
            // Skips both store lookups and goes straight to card verification.
            loadLoyaltyAndCart()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadLoyaltyAndCart() {
        // All card fields are read from the view each time an order is attempted.
        val cardNumber = view?.getCardNumber()
        val expiry = view?.getCardExpiry()
        // The expiry holds two parts joined by "/": the month first, then the year. For example,
        // "12/30" gives month "12" and year "30".
        val enc = expiry
            ?.split("/")
        val expiryMonth = enc?.get(0)
        val expiryYear = enc?.get(1)
        val cvv = view?.getCardCvv()

        // Card verification starts only when the card number, both expiry parts and the CVV are
        // all non-blank. Otherwise the place-order chain stops here and the view gets no callback.
        if (
            !cardNumber.isNullOrBlank() &&
            !expiryMonth.isNullOrBlank() &&
            !expiryYear.isNullOrBlank() &&
            !cvv.isNullOrBlank()
        ) {
            // On success the returned token is kept for placeOrderRequest and the address update
            // runs next. On failure the save control is turned off and the view goes back.
            manageCartUseCase
                .verifyCreditCard(cardNumber, expiryMonth, expiryYear, cvv)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setSaveAddressEnabled(true) }
                .subscribe(
                    { t ->
                        orderId = t?.token
                        saveShippingAddress()
                    },
                    {
                        view?.setSaveAddressEnabled(false)
                        onCartError(it)
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    private fun saveShippingAddress() {
        val addressRequest: AddressRequest?
        var addressId: String? = null
        // When billing matches shipping, the cart's own shipping address is sent with no id.
        if (billingSameAsShipping) {
            addressRequest = cart?.selectedShippingAddress
        } else {
            // Any index within the saved items sends that saved address by id. Any other index,
            // including -1, builds the request from the form. With 4 items, indices 0 to 3 use a
            // saved id.
            if (selectedAddressIndex in addressItems.indices) {
                // A saved choice sends only its id, with a null request body.
                addressId = addressItems[selectedAddressIndex].address.id
                addressRequest = null
            } else {
                // Fields not chosen from the saved list come from the view's form. Each is turned
                // into text except address2, which is passed as is. The address is not added to
                // the address book.
                val a = view?.getShippingAddress()
                addressRequest = AddressRequest().apply {
                        firstName = a?.firstName.toString()
                        lastName = a?.lastName.toString()
                        address1 = a?.address1.toString()
                        address2 = a?.address2
                        city = a?.city.toString()
                        country = a?.country.toString()
                        province = a?.province.toString()
                        postalCode = a?.postalCode.toString()
                        phoneNumber = a?.phoneNumber.toString()
                        saveInAddressBook = false
                    }
            }
        }

        // Exactly one of addressId and addressRequest is set on the saved-id path. The id stays
        // null on the other paths. Success moves on to the order request.
        manageCartUseCase.updateCartAddress(addressId, addressRequest, billingSameAsShipping)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.setSaveAddressEnabled(true) }
            .subscribe(
                { placeOrderRequest() },
                {
                    view?.setSaveAddressEnabled(false)
                    onCartDetailError(it)
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun placeOrderRequest() {
        // orEmpty turns a missing view or name into "", which makes the order fall to goBack.
        val cardholderName = view?.getCardholderName().orEmpty()
        val orderToken = orderId.orEmpty()

        // The order is sent only when both the cardholder name and the order token are
        // non-empty. If either is empty, the view goes back.
        if (cardholderName.isNotEmpty() && orderToken.isNotEmpty()) {
            // Sends the loyalty id from the cart use case, the dollar redemption widened to Double
            // and the redeemed points, each of which may be null.
            manageCartUseCase.placeCreditCardOrder(
                cardholderName,
                orderToken,
                getLoyaltyId(),
                aeroplanDollarRedeem?.toDouble(),
                redeemedPoints
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setSaveAddressEnabled(true) }
                .doFinally {
                    // Ends the "Place order" timing that placeOrder started, on success, error or
                    // disposal.
                    view?.setSaveAddressEnabled(false)
                    Analytics2.logEventEnd("Place order")
                }
                .subscribe(
                    ::onPlaceOrderSuccess,
                    ::onPlaceOrderError
                )
        } else {
            view?.goBack()
        }
    }

    private fun onPlaceOrderSuccess(orderIds: List<PlacedOrderItem>) {
        // Redemption analytics run first, while the redemption values still hold this order's
        // amounts.
        logAeroplanRedeemOrder()
        // Clears and refreshes the cart, then sets the cart use case's redeem points to -1.
        manageCartUseCase.clearCartState()
        manageCartUseCase.refreshCart()
        manageCartUseCase.setRedeemPoints(-1)
        // AppPreferences is initialized with the stored context before getInstance is used.
        AppPreferences.init(context)
        AppPreferences.getInstance().setOrderPlaced(true)
        orderPlaced = true


        // The ids are copied into an ArrayList before being handed to the view.
        val orders = ArrayList<PlacedOrderItem>().apply { addAll(orderIds)}
        AnalyticsManager.trackEvent("Complete Order")
        AnalyticsManager.trackEvent("Pay with Credit Card")
        // The completion event is split by login state into registered and guest variants.
        if (StoreSession.isLoggedIn()) {
            AnalyticsManager.trackEvent("Complete Order with Credit Card - Registered")
        } else {
            AnalyticsManager.trackEvent("Complete Order with Credit Card - Guest")
        }

        // The loyalty review gets the order list and the last cart. Otherwise a plain item list is
        // shown.
        if (isLoyaltyReady()) {
            view?.showOrderReview(true, orders, cart)
        } else {
            view?.showOrderItems(orders, cart)
        }
    }

    private fun onCartError(err: Throwable) {
        // Also receives errors from the cart stream started in initialize, not only from card
        // verification.
        orderId = null
        view?.goBack()
    }

    private fun onCartDetailError(err: Throwable) {
        orderId = null
        view?.goBack()
    }

    private fun onPlaceOrderError(err: Throwable) {
        orderId = null

        // A non-blank server message is shown through setCouponCode. A null or blank message sends
        // the view back.
        val msg = err.serverErrorMessage()
        if (msg == null || msg.isBlank()) {
            view?.goBack()
        } else {
            view?.setCouponCode(msg)
        }
    }

    private fun onGetAddressFail(err: Throwable) {
        // A failed load shows an empty list with no default.
        view?.setSavedAddresses(emptyList(), null)
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun resetRedemption() {
        // Disables the form and zeroes both redemption values.
        view?.setFormEnabled(false, false)
        aeroplanDollarRedeem = 0f
        redeemedPoints = 0
    }

    /**
     * Null when no cart has arrived yet.
     */
    fun getCartPoints(): Int? =
        cart?.let { cartProductSummaryUseCase.calculateOrderTotal(it) }

    private fun ensureBillingAddress() {
        if (selectedAddressIndex != -1) {
            manageCartUseCase.setRedeemPoints(selectedAddressIndex)
        } else if (!billingSameAsShipping && cart?.selectedBillingAddress == null) {
            // A request is built from the form only when billing differs from shipping and the
            // cart has no billing address. An address that isBlankAddress rejects is not sent.
            val a = view?.getShippingAddress()
            val req = AddressRequest().apply {
                firstName = a?.firstName.toString()
                lastName = a?.lastName.toString()
                address1 = a?.address1.toString()
                address2 = a?.address2
                city = a?.city.toString()
                country = a?.country.toString()
                province = a?.province.toString()
                postalCode = a?.postalCode.toString()
                phoneNumber = a?.phoneNumber.toString()
                saveInAddressBook = false
            }
            if (!isBlankAddress(req)) {
                manageCartUseCase.setBillingAddress(req)
            }
        }
    }

    private fun logAeroplanRedeemOrder() {
        // A null points value returns from the whole method, so the dollar value is not logged
        // either.
        val points = redeemedPoints ?: return
        if (points > 0) {
            val bundle = hashMapOf<String, Any>(
                "app.orderpointsredeemed" to points.formatNumber()
            )
            AnalyticsManager.trackEvent("aeroplan redeem order")
            AnalyticsManager.trackMap("aeroplan points redeem in order",bundle)
        }

        aeroplanDollarRedeem?.let {
            // toInt truncates, so 12.75 logs "12" and 0.6 gives 0, which is not logged.
            val value = it.toInt()
            if (value > 0) {
                val bundle = hashMapOf<String, Any>(
                    "app.orderpointsvalue" to value.toString()
                )

                AnalyticsManager.trackMap("aeroplan dollar value redeem in order",bundle)
            }
        }
    }

    private fun logCheckoutRedeem() {
        // The selection event is logged whenever points is non-null, even at 0. Details are logged
        // only when points is above 0.
        redeemedPoints?.let { points ->
            AnalyticsManager.trackEvent("select payment with aeroplan points checkout")
            if (points > 0) {
                val bundle = hashMapOf<String, Any>(
                    "app.orderpointsatcheckout" to points.formatNumber()
                )
                AnalyticsManager.trackMap("aeroplan points redeem checkout",bundle)
            }
        }
        // The check is on the Float but the logged value is truncated, so 0.5 passes and logs "0".
        aeroplanDollarRedeem?.let { dollars ->
            if (dollars > 0.0f) {
                val bundle = hashMapOf<String, Any>(
                    "app.orderpoinstvalueatcheckout" to dollars.toInt().toString()
                )
                AnalyticsManager.trackMap("aeroplan points value redeem checkout",bundle)
            }
        }
    }

    private fun useAuthToken(tokenResponse: TokenResponse) {
        // Requires a non-empty id token from the manager and a response carrying both an id token
        // and a refresh token.
        val idToken = authManager?.getIdToken()
        if (!idToken.isNullOrEmpty() &&
            tokenResponse.idToken != null &&
            tokenResponse.refreshToken != null
        ) {
            // The id token is used as a number for both the kept loyalty id and the loyalty
            // balance lookup.
            manageCartUseCase.setLoyaltyId(idToken.toInt())
            // idToken.toInt above has already parsed the text, so this parse gives the same
            // number.
            loadLoyaltyBalance(idToken)
        }
    }

    private fun performTokenExchange(
        tokenRequest: TokenRequest,
        callback: AuthorizationService.TokenResponseCallback
    ) {
        // Without client authentication the request is not sent and the callback never runs, so
        // the progress that onAuthorizationResponse showed is not hidden.
        val clientAuthentication: ClientAuthentication? =
            authManager?.getClientAuthentication()
        if (clientAuthentication != null) {
            authManager?.performTokenRequest(tokenRequest, callback, clientAuthentication)
        }
    }

    // -------------------------------------------------------------------------
    // Simple accessors
    // -------------------------------------------------------------------------

    fun getCart(): CartResponse? = cart

    /**
     * Read from the cart use case each time, not cached here.
     */
    fun getLoyaltyId(): Int? = manageCartUseCase.getLoyaltyId()

    fun setLoyaltyEnabled(enabled: Boolean) {
        loyaltyEnabled = enabled
    }

    fun getAddressItems() = addressItems
    fun getAddressAdapter() = addressAdapter
    fun getSelectedAddressIndex() = selectedAddressIndex
    /**
     * Replaces the list reference. An adapter built earlier keeps the list it was given.
     */
    fun setAddressItems(items: ArrayList<SavedAddressSelectionItem>) {
        addressItems = items
    }

    /**
     * No bounds check here. saveShippingAddress falls back to the form for an index outside
     * addressItems.
     */
    fun setSelectedAddressIndex(index: Int) {
        selectedAddressIndex = index
    }

    fun isBillingSameAsShipping() = billingSameAsShipping

    fun setBillingSameAsShipping(flag: Boolean) {
        billingSameAsShipping = flag
    }

    fun getDefaultBillingAddress() = defaultBillingAddress

    fun getLoyaltyBalance(): LoyaltyBalanceResponse? = loyaltyBalance
    fun setLoyaltyBalance(r: LoyaltyBalanceResponse?) {
        loyaltyBalance = r
    }

    fun setAeroplanDollarRedeem(value: Float?) {
        aeroplanDollarRedeem = value
    }

    fun setRedeemedPoints(points: Int?) {
        redeemedPoints = points
    }

    // -------------------------------------------------------------------------
    // Addresses: Populate UI from a list
    // ---------------------------------------------------------------------

    fun populateAddresses(addresses: List<AddressResult>) {
        // Each call builds a new adapter, registers this presenter as its listener and hands it to
        // the view.
        addressAdapter = AddressSelectionAdapter().apply { setListener(this@CheckoutPresenter) }
        // Cleared in place, so the new adapter receives the same list object that later selections
        // update.
        addressItems.clear()
        view?.setPresenter(addressAdapter)

        val cart = getCart()
        if (cart != null) {
            val selectedBilling = cart.selectedBillingAddress
            if (selectedBilling != null) {
                // Field-by-field match against the cart's billing address. The address id is not
                // compared.
                val result =
                    addresses.firstOrNull { ar ->
                        ar.firstName == selectedBilling.firstName &&
                                ar.lastName == selectedBilling.lastName &&
                                ar.address1 == selectedBilling.address1 &&
                                ar.address2 == selectedBilling.address2 &&
                                ar.city == selectedBilling.city &&
                                ar.province == selectedBilling.province &&
                                ar.country == selectedBilling.country &&
                                ar.postalCode == selectedBilling.postalCode &&
                                ar.phoneNumber == selectedBilling.phoneNumber
                    }

                // Only fills an unset index. No match gives 0, which after the load sort is a
                // default-billing address when one exists.
                if (selectedAddressIndex == -1) {
                    selectedAddressIndex = if (result == null) {
                        0
                    } else {
                        addresses.indexOf(result)
                    }
                }
            }

            // With no cart billing address and no choice, the first address is chosen.
            if (selectedBilling == null && selectedAddressIndex < 0) {
                selectedAddressIndex = 0
            }
        }

        // A row is checked when it equals the address at the chosen index. getOrNull gives null
        // when the index is out of range: with index 5 and 3 addresses, no row is checked. Equal
        // duplicates are all checked.
        for (ar in addresses) {
            val item = SavedAddressSelectionItem(
                ar,
                ar == addresses.getOrNull(selectedAddressIndex)
            )
            addressItems.add(item)
        }

        // The adapter receives the filled list after all rows are added.
        addressAdapter?.setItems(addressItems)
    }


    /**
     * Exchanges the authorization response for tokens.
     */
    fun onAuthorizationResponse(authorizationResp: AuthorizationResponse) {
        // Progress is hidden in the token callback whether or not tokens come back.
        view?.showSavingProgress(true)


        val post = mapOf("client_secret" to "YOUR_CLIENT_SECRET")

        // The exchange request is built from the authorization response with one extra parameter
        // map.
        val tokenRequest = authorizationResp.createTokenExchangeRequest(
            post
        )
        performTokenExchange(tokenRequest) { tokenResponse, ex ->
            authManager?.updateTokenResponse(tokenResponse, ex)
            if (tokenResponse != null) {
                view?.showSavingProgress(false)
                useAuthToken(tokenResponse)
            } else {
                view?.showSavingProgress(false)
            }
        }
    }

    fun handleEndSessionResponse(
        authorizationResp: AuthorizationResponse?,
        ex: AuthorizationException?
    ) {
        // Only passes the result to the manager. No view state changes here.
        authManager?.updateAuthorizationResponse(authorizationResp, ex)
    }

    fun launchLogout(oIDCLogoutResultLauncher: ActivityResultLauncher<Intent>) {
        // The context stored in initialize serves as the activity. Before initialize, or with no
        // manager, nothing starts.
        val activity = context
        if (authManager != null && activity != null) {
            authManager?.startLogout(activity, oIDCLogoutResultLauncher)
        }
    }

    // -------------------------------------------------------------------------
    // Login/Logout Navigation
    // -------------------------------------------------------------------------

    fun onLogoutClicked() {
        launchLogoutIntent()
    }

    private fun launchLogoutIntent() {
        // The intent comes from the manager's authorization request. When it is null, nothing is
        // launched.
        val logoutIntent = authManager?.getAuthorizationRequestIntent()
        if (logoutIntent != null) {
            view?.launchIntent(logoutIntent)
        }
    }

    // --- Card scanning (camera result)

    fun onCardScanResult(intent: Intent?) {
        // Only an intent carrying the scan-result extra with a non-null card reaches the view.
        // Others are ignored.
        if (intent != null && intent.hasExtra("io.card.payment.scanResult")) {
            val card: CreditCard? =
                intent.getParcelableExtra("io.card.payment.scanResult")
            if (card != null) {
                view?.showErrorMessage2(card.cardNumber)
            }
        }
    }
}
