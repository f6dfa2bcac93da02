/*
 * Presenter for the cart screen: it loads the selected store and then the cart through the use
 * cases on the IO scheduler and hands every result to the view on the main thread. Each successful
 * cart response, whether from loading, quantity or fulfilment changes, removal or store selection,
 * goes through processCartResponse, which caches it, checks checkout limits, builds the grouped
 * item list and the cost summary. Failures go to handleCartError or processCartError. The last
 * response, the selected store, the block and message flags and the first errored item index are
 * shared across these calls. View updates only land after attachView, so it should precede
 * onContextAttached, which starts loading, watches kill switches and registers on the event bus
 * until unregisterEventBus.
 */
package cart

import app.api.services.SessionManager
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultLauncher
import app.auth3.AuthManager
import ui.BasePresenter
import com.dalnotra.api.swagger.models.CartItemError
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.CheckoutError
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import org.greenrobot.eventbus.Subscribe
import app.collection2.PutFavouriteEvent
import app.extensions.httpStatusCode
import app.extensions.toErrorCode
import app.extensions.formatNumber
import app.extensions.hasPickupItems
import app.extensions.hasShipToHome
import app.extensions.isZeroPrice
import app.extensions.toFloatPrice
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.StoreSession
import app.checkout.WishListManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import killswitch.KillSwitchManager
import app.listeners.LabelProvider
import app.rx2.SchedulerProvider
import shop.CartCostSummaryData
import app.text.TextUtils2.fillPlaceholders as formatString
import app.banner.CartPresenter as CartUseCase
import app.cart2.CartProductViewModel
import app.cart2.CartView
import app.cart2.FulfillmentOption
import app.cart2.SplitCartOrderTypeHeader
import app.banner.KillSwitchUseCase
import app.banner.StoreRepository

/**
 * All data access goes through the injected use cases; the presenter itself only keeps the last
 * response, the store and the UI flags.
 */
class CartPresenter(
    private val stringProvider: LabelProvider,
    private val schedulerProvider: SchedulerProvider,
    private val cartUseCase: CartUseCase,
    private val storeUseCase: StoreRepository,
    private val getKillSwitchUseCase: KillSwitchUseCase,
    private val userAccountRepository: SessionManager
): BasePresenter() {

    /**
     * Every UI call uses a safe call, so anything produced before attachView is dropped, not
     * queued.
     */
    private var view: CartView? = null
    /**
     * Null until the first cart arrives; changeAllOrderType, onPutFavouriteItem and
     * onPreferredStoreChanged read it and do nothing useful while it is null.
     */
    private var cartResponse: CartResponse? = null
    private var selectedStore: StoreResult? = null

    private val disposables = CompositeDisposable()
    /**
     * Stays -1 until processCartResponse finds a product with an error, limit error or warning;
     * proceedToCheckout scrolls to it.
     */
    private var errorItemIndex = -1
    /**
     * True while a checkout banner is shown, so the next processCartResponse hides it before
     * validating again.
     */
    private var showingMessage = false
    /**
     * Set only by the minimum and maximum subtotal checks; onCheckoutClicked refuses to proceed
     * while it is true.
     */
    private var checkoutBlocked = false
    /**
     * Kept apart from the composite so the commerce kill switch can cancel just the in-flight cart
     * load.
     */
    private var cartDisposable: Disposable? = null
    /**
     * Set by showErpa965Notice; lets a SUCCESS checkout error be shown as a message.
     */
    private var erpaNoticePending: Boolean = false
    private var context: Context? = null
    private var logoutHelper: AuthManager? = null

    /**
     * One shared header instance: later code mutates storeName and re-sends it to the view. It is
     * built during construction, when selectedStore is still null, so the name starts null.
     */
    private var storeHeaderItem = SplitCartOrderTypeHeader(
        stringProvider.getLabel(R.string.free_store_pickup_label),
        R.drawable.ic_icon_24_pt_free_pickup_in_store_3_x,
        true,
        selectedStore?.locationName,
        this::onChangeStoreClicked)

    /**
     * The header label is a template whose placeholder is filled with the count.
     */
    private fun showCartCount(count: Int) { view?.setTitle(formatString(stringProvider.getLabel(R.string.your_cart_items_header), count.toString())) }

    /**
     * Each flag is compared with == true, so a null flag counts as off. All four switches go to
     * KillSwitchManager, and the commerce switch also cancels the cart load and shows the empty
     * state. Errors are ignored.
     */
    private fun observeKillSwitch() {
        disposables.add(getKillSwitchUseCase.execute(true).subscribe({ response ->
            KillSwitchManager.apply(
                response.isCommerceKillswitch() == true,
                response.isClickCollectKillSwitch() == true,
                response.isKillswitch() == true,
                response.isLoyaltyKillSwitch() == true
            )
            val killSwitch = response.isCommerceKillswitch() == true
            if (killSwitch) {
                cartDisposable?.dispose()
                view?.showEmptyState()
            }
        }, { }))
    }

    // Refreshes the store header and re-selects the pickup store when the cart points to another one
    @SuppressLint("CheckResult")
    private fun syncSelectedStore() {
        storeHeaderItem.storeName = selectedStore?.locationName
        view?.updateStoreHeader(storeHeaderItem)
        if (cartResponse?.selectedStore != selectedStore?.locationNumber) {
            storeUseCase.loadStore().subscribe({ selectPickupStore(it) }, { })
        }
    }

    /**
     * Readable names for analytics only; the when covers all three order types.
     */
    private fun orderTypeLabel(orderType: OrderTypeCode): String {
        return when (orderType) {
            OrderTypeCode.SAME_DAY_PICKUP -> "Same Day Pickup"
            OrderTypeCode.SHIP_TO_STORE -> "Store Pickup"
            OrderTypeCode.SHIP_TO_HOME -> "Home Delivery"
        }
    }
    /**
     * Fetches the cart again instead of trusting the cache. If the server reports checkout errors,
     * the response is reprocessed and the list scrolls to the first errored product. Otherwise it
     * records checkout analytics and points totals and lets the view finish checkout.
     */
    private fun proceedToCheckout() {
        Analytics2.logEvent("Proceed To Checkout")
        disposables.add(cartUseCase.getCart()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                if (!it.checkoutError.isNullOrEmpty()) {
                    processCartResponse(it)
                    view?.scrollToPosition(errorItemIndex)
                } else {
                        AnalyticsManager.trackCheckout(it.cartProductList)
                        Analytics2.logEventEnd("Proceed To Checkout")
                        val loyaltyAccrual = it.loyaltyAccrual
                        AnalyticsManager.trackMap("aeroplan base points on cart", hashMapOf<String, Any>("app.aeroplanbasepointsatcart" to loyaltyAccrual.basePoints.formatNumber()))
                        AnalyticsManager.trackMap("aeroplan bonus points on cart", hashMapOf<String, Any>("app.aeroplanbonuspointsatcart" to loyaltyAccrual.bonusPoints.formatNumber()))
                        // Total is base plus bonus before formatting, e.g. 120 base and 30 bonus
                        // report 150.
                        AnalyticsManager.trackMap("aeroplan total points on cart", hashMapOf<String, Any>("app.aeroplanbonustotalpointsatcart" to (loyaltyAccrual.basePoints + loyaltyAccrual.bonusPoints).formatNumber()))
                        view?.finishCheckout()
                }
            }, {
                // The timing event is ended on failure too, so it closes on both paths.
                handleCartError(it)
                Analytics2.logEventEnd("Proceed To Checkout")
            }))
    }

    /**
     * Used for user-triggered updates. A 404 for a guest while the click-and-collect switch is on
     * is ignored silently; any other failure shows the generic error.
     */
    private fun processCartError(error: Throwable) {
        val code = error.httpStatusCode()
        if (code == 404 && !StoreSession.isLoggedIn() && KillSwitchManager.isClickCollectKillSwitchOn()) return
        view?.showError()
    }
    /**
     * Returns whether checkout is allowed for this response. It caches the response and clears the
     * block flag before validation, so the flag reflects only the latest cart.
     */
    private fun processCartResponse(response: CartResponse) : Boolean {
        cartResponse = response
        checkoutBlocked = false

        // Runs before the empty check, so the store header is refreshed even for an empty cart.
        syncSelectedStore()
        if (response.cartProductList.isEmpty()) {
            view?.showEmptyCart()
            showCartCount(0)
            cartUseCase.resetCart()
        // An empty cart clears the use case's cart, sets the count to 0 and reports false without
        // validating.
        return false}
        if (showingMessage) {
            view?.hideMessage()
            showingMessage = false
        }
        validateCheckoutErrors(response)
        // Remember the first product that carries an error, limit error or warning
        run loop@{
            // The index i counts CartResponseProduct entries of cartProductList, and return@loop
            // leaves the run block at the first match. For example, if product 0 is fine, product
            // 1 has a WARNING and product 2 an ERROR, the index is 1.
            response.cartProductList.filterIsInstance<CartResponseProduct>()
                .forEachIndexed { i, item ->
                    if (item.cartItemError?.any { it?.type == CartItemError.TypeEnum.ERROR || it?.type == CartItemError.TypeEnum.LIMIT_ERROR || it?.type == CartItemError.TypeEnum.WARNING } == true) {
                        errorItemIndex = i
                        return@loop
                    }
                }
        }
        showCartCount(response.count.toInt())
        showLoyaltyAccrual(cartUseCase.getLoyaltyId(), response.loyaltyAccrual)
        publishCart(response)
        updateCartSummary(response)
        view?.showLoading()
        // True unless a minimum or maximum subtotal check blocked checkout.
        return !checkoutBlocked
    }

    /**
     * Optional rows are passed as null to hide them. Savings are hidden when zero, the free label
     * appears only with pickup items, and shipping cost only with home delivery. Shipping tax
     * appears only with home delivery and a non-null, non-zero tax.
     */
    private fun updateCartSummary(response: CartResponse) {
        val bottleDepositTotal = response.bottleDepositTotal
        val savings = if (!response.savingsTotal.isZeroPrice()) response.savingsTotal else null
        val subTotal = response.subTotal
        val freeShippingLabel = if (response.hasPickupItems) stringProvider.getLabel(R.string.free_label) else null
        val shippingCost = if (response.hasShipToHome) response.shippingCost else null
        val shippingTax = if (response.hasShipToHome && response.shippingTax != null && !response.shippingTax!!.isZeroPrice()) response.shippingTax else null
        val costTotal = response.costTotal
        val costSummary = CartCostSummaryData(
            bottleDepositTotal,
            savings,
            subTotal,
            shippingCost,
            shippingTax,
            freeShippingLabel,
            costTotal,
            emptyList(),
            mutableListOf())
        view?.showCostSummary(costSummary)
    }

    private fun showLoyaltyAccrual(storeId: Int?, accrual: LoyaltyAccrual?) {
        view?.updateLoyalty(storeId, accrual)
    }

    /**
     * Only the first checkout error is examined, and the branches are tried in order, so a server
     * WARNING takes precedence over the subtotal limits.
     */
    private fun validateCheckoutErrors(response: CartResponse) {
        val error = response.checkoutError?.firstOrNull()
        if (error?.type == CheckoutError.TypeEnum.WARNING) {
            view?.showCheckoutMessage(error.messageTitle, error.messageDescription)
            // A warning is shown but never blocks checkout.
            checkoutBlocked = false
            showingMessage = true
        } else if (response.subTotal.toFloatPrice() < response.minCost.toInt()) {
            view?.showCheckoutMessage(
                stringProvider.getLabel(R.string.cart_amount_under_minimum_title),
                stringProvider.getLabel(R.string.cart_amount_under_minimum_body)
            )
            checkoutBlocked = true
            showingMessage = true
        } else if (response.subTotal.toFloatPrice() > response.maxCost.toInt()) {
            // A maximum of -1 means no limit: any positive subtotal enters the branch above, but
            // this check skips the message and leaves checkout unblocked.
            if (response.maxCost?.toInt() != -1) {
                view?.showCheckoutMessage(
                    stringProvider.getLabel(R.string.cart_amount_over_maximum_title),
                    formatString(stringProvider.getLabel(R.string.cart_amount_over_maximum_body), response.maxCost.toInt().toString())
                )
                checkoutBlocked = true
                showingMessage = true
            }
        } else if (error?.type == CheckoutError.TypeEnum.SUCCESS && erpaNoticePending) {
            view?.showMessage(error.messageTitle, error.messageDescription)
            showingMessage = true
        }
    }

    /**
     * Builds the mixed list the view renders: header objects, OrderTypeCode section markers and
     * CartProductViewModel rows. Both pickup groups share the store header. For example, two
     * same-day items and one home item give storeHeader, SAME_DAY_PICKUP, row, row, home header,
     * SHIP_TO_HOME, row.
     */
    private fun publishCart(cart: CartResponse) {
        val items = ArrayList<Any>()
        val sameDay = ArrayList<CartResponseProduct>()
        val shipToStore = ArrayList<CartResponseProduct>()
        val shipToHome = ArrayList<CartResponseProduct>()

        // These descriptions are written onto shared enum entries, so every user of
        // FulfillmentOption sees the latest cart's values.
        FulfillmentOption.SAME_DAY_PICKUP.description = cart.sameDayPickupSLA
        FulfillmentOption.SHIP_TO_STORE.description = cart.pickUpLaterSLA
        FulfillmentOption.SHIP_TO_HOME.description = cart.shipToHomePickupSLA

        // The when covers every order type, so each product lands in exactly one bucket.
        cart.cartProductList.forEach { product ->
            when (product.orderType) {
                OrderTypeCode.SAME_DAY_PICKUP -> sameDay.add(product)
                OrderTypeCode.SHIP_TO_STORE -> shipToStore.add(product)
                OrderTypeCode.SHIP_TO_HOME -> shipToHome.add(product)
            }
        }

        if (sameDay.isNotEmpty() || shipToStore.isNotEmpty()) {
            items.add(storeHeaderItem)
            if (sameDay.isNotEmpty()) {
                items.add(OrderTypeCode.SAME_DAY_PICKUP)
                sameDay.forEach { product ->
                    items.add(
                        CartProductViewModel(
                        product, true, selectedStore?.isClickAndCollectAvailable == true))
                }
            }
            if (shipToStore.isNotEmpty()) {
                items.add(OrderTypeCode.SHIP_TO_STORE)
                shipToStore.forEach { product ->
                    items.add(
                        CartProductViewModel(
                        product, true, selectedStore?.isClickAndCollectAvailable == true))
                }
            }
        }

        if (shipToHome.isNotEmpty()) {
            items.add(SplitCartOrderTypeHeader(
                stringProvider.getLabel(R.string.home_delivery_label),
                R.drawable.ic_icon_24_pt_ship_to_home))
            items.add(OrderTypeCode.SHIP_TO_HOME)
            // After the loop the last item is a home row because the group is non-empty, and only
            // that row loses its divider. Pickup rows keep theirs.
            shipToHome.forEach { product ->
                items.add(
                    CartProductViewModel(
                    product, true, selectedStore?.isClickAndCollectAvailable == true))
            }
            (items.last() as CartProductViewModel).showDivider = false
        }

        view?.setItems(items)
    }

    /**
     * The store loads first, and the cart request is nested inside, so selectedStore is set before
     * the cart rows read it. A failure of either step goes to handleCartError.
     */
    private fun loadCart() {
        disposables.add(storeUseCase.loadStore()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally {
                // The cart-icon timing ends when the store step finishes, not when the cart
                // arrives.
                Analytics2.logEventEnd("Cart Icon")
                view?.showLoading(false)
            }
            .subscribe({ store ->
                selectedStore = store
                // Stored in cartDisposable, not the composite, so the kill switch can cancel it
                // alone.
                cartDisposable = cartUseCase.getCart()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doOnSubscribe { view?.showLoading(true) }
                    .doFinally { view?.showLoading(false) }
                    .subscribe(::processCartResponse) { handleCartError(it) }
            }, { handleCartError(it) }))
    }

    /**
     * Loads the store, updates the cached store and header, and asks the server to switch stores
     * only if the cart points elsewhere. Failures are ignored.
     */
    private fun refreshStoreHeader() {
        disposables.add(storeUseCase.loadStore()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                selectedStore = it
                storeHeaderItem.storeName = it.locationName
                view?.updateStoreHeader(storeHeaderItem)
                if (cartResponse?.selectedStore != it.locationNumber) selectPickupStore(it)
            }, { }))
    }

    /**
     * After the server selects the store, a cart that still points to another store is reprocessed
     * in full. Otherwise only the cached store and the header name are updated. Errors are
     * ignored.
     */
    private fun selectPickupStore(store: StoreResult) {
        disposables.add(cartUseCase.selectPickupStore(store)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({ response ->
                if (cartResponse?.selectedStore != store.locationNumber) {
                    processCartResponse(response)
                } else {
                    selectedStore = store
                    storeHeaderItem.storeName = store.locationName
                    view?.updateStoreHeader(storeHeaderItem)
                }
            }, { }))
    }

    /**
     * Used for loading. A 404 for a guest while click and collect is switched off means no cart
     * exists, so the empty cart is shown and the use case cart is cleared. Any other error shows
     * the server error.
     */
    private fun handleCartError(error: Throwable) {
        val code = error.toErrorCode()
        if (code == 404) {
            if (!StoreSession.isLoggedIn() && KillSwitchManager.isClickCollectKillSwitchOn()) {
                view?.showEmptyCart()
                showCartCount(0)
                cartUseCase.resetCart()
            } else {
                view?.showServerError()
            }
        } else {
            view?.showServerError()
        }
    }

    // region public methods
    fun getLoyaltyId() : Int? {
        return cartUseCase.getLoyaltyId()
    }

    /**
     * Creates a fresh AuthManager from the stored context on each call. Without a context the
     * helper stays null and the result is false.
     */
    fun initLogoutHelper(): Boolean {
        logoutHelper = context?.let(::AuthManager)
        logoutHelper?.initialize()
        val session = logoutHelper?.isSessionValid() ?: false
        return session
    }

    fun attachView(view: CartView) {
        this.view = view
        // Shows a zero count until a cart arrives.
        showCartCount(0)
    }

    /**
     * Guests are asked to sign in. For other users the item goes to the wish list, and if a
     * PutFavouriteEvent for that item number arrives, onPutFavouriteItem removes it from the cart.
     */
    fun onFavouriteClicked(cartProduct: CartResponseProduct) {
        if (!userAccountRepository.isGuest()) {
            view?.showLoading(true)
            WishListManager.addItem(cartProduct.product.itemNumber)
        } else {
            view?.showFavouritesSignInModal()
        }
    }

    fun onCartItemClicked(cartProduct: CartResponseProduct) {
        // Only asks for confirmation; removeFromCart does the removal.
        view?.confirmRemoveProduct(cartProduct)
    }

    fun onQuantityChanged(cartProduct: CartResponseProduct, newQuantity: Int) {
        // Delta against the current quantity decides the analytics: 2 to 5 tracks an add of 3, 5
        // to 2 tracks a removal of -3, and an unchanged quantity tracks nothing but still sends
        // the update.
        val delta = newQuantity - cartProduct.cartItemQty.toInt()
        if (delta > 0) {
            AnalyticsManager.trackAddToCartDetailed(cartProduct.product, delta, "CLP")
            // Quantity is divided by the unit count, with a count of 0 or less treated as 1, e.g.
            // 12 with a count of 6 reports 2.
            AnalyticsTracker.INSTANCE.trackAddToCart(cartProduct.product.loyaltyPoints, newQuantity/(if (cartProduct.product.uomNumber.toInt() <= 0) 1 else cartProduct.product.uomNumber))
        } else if (delta < 0) {
            AnalyticsManager.trackRemoveFromCart(cartProduct.product, delta, "CLP")
        }
        disposables.add(cartUseCase.updateCartItemQuantity(cartProduct, newQuantity)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(::processCartResponse, ::processCartError))
    }

    /**
     * Moves one product to a new fulfilment type. The home-delivery timing starts here and ends in
     * doFinally, so it closes on success and failure alike.
     */
    fun onOrderTypeChanged(cartProduct: CartResponseProduct, orderType: OrderTypeCode) {
        if (orderType == OrderTypeCode.SHIP_TO_HOME) Analytics2.logEvent("HomeDelivery")
        disposables.add(cartUseCase.updateCartOrderType(listOf(cartProduct), orderType)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally {
                view?.showLoading(false)
                if (orderType == OrderTypeCode.SHIP_TO_HOME) Analytics2.logEventEnd("HomeDelivery")
            }
            .subscribe(::processCartResponse, ::processCartError))
        // The passed product still holds its previous type, so this label names the origin.
        val fromLabel = orderTypeLabel(cartProduct.orderType)
        val toLabel = orderTypeLabel(orderType)
        // The placeholders are filled with the origin and target labels for the split-cart
        // analytics value.
        val joined = formatString("{from} to {to}", fromLabel, toLabel)
        AnalyticsManager.trackMap("user splitcart fulfillment", hashMapOf<String, Any>("app.splitcart" to joined))
    }

    /**
     * Gates are checked in order: a blocked cart scrolls to the banner, missing age consent
     * scrolls to loyalty with an overlay, and a loyalty error scrolls to the summary. Only when
     * all pass does checkout start.
     */
    fun onCheckoutClicked(){
        if (checkoutBlocked) { view?.scrollToInfoBanner(); return }
        if (view?.isAgeConsentChecked() != true) {
            view?.scrollToLoyalty()
            view?.showLoadingOverlay()
        } else {
            if (view?.hasLoyaltyError() == true)
                view?.scrollToSummaryTop() else proceedToCheckout()
        }
    }

    /**
     * Only dismisses the banner and clears the flag; cart data is untouched.
     */
    fun resetCart() {
        view?.hideMessage()
        showingMessage = false
    }

    fun onPreferredStoreChanged(id: Int?) {
        cartUseCase.setLoyaltyId(id)
        // Uses the cached accrual, which is null before the first cart.
        showLoyaltyAccrual(id, cartResponse?.loyaltyAccrual)
    }

    /**
     * Shows the cached count or 0 right away, then starts the store and cart load and the
     * kill-switch watch.
     */
    fun onContextAttached(ctx: Context) {
        context = ctx
        showCartCount(cartResponse?.count ?: 0)
        view?.configureToolbar()
        loadCart()
        observeKillSwitch()
        // Registration must be paired with unregisterEventBus, or this presenter keeps receiving
        // events. CheckoutActivity resumes the cart again on back while it is still registered.
        if (!BusProvider.getApiBus().isRegistered(this)) BusProvider.getApiBus().register(this)
    }
    /**
     * Sets the pending flag so a later SUCCESS checkout error is shown, and refreshes the store.
     * showingMessage is left false, so the next processCartResponse does not hide this notice.
     */
    fun showErpa965Notice() {
        erpaNoticePending = true
        refreshStoreHeader()
        view?.showMessage(stringProvider.getLabel(R.string.erpa_965_header),stringProvider.getLabel(R.string.erpa_965_body))
        showingMessage = false
    }
    /**
     * Image and title taps open the same detail screen but log under different event names.
     */
    fun onProductImageClicked(productItem: DetailedProductItem) {
        AnalyticsManager.trackWithPair("productimagetap", Pair("app.productclick", productItem.itemNumber))
        view?.openProductDetail(productItem)
    }

    fun onProductTitleClicked(productItem: DetailedProductItem) {
        AnalyticsManager.trackWithPair("productitleletap", Pair("app.productclick", productItem.itemNumber))
        view?.openProductDetail(productItem)
    }

    /**
     * Reloads the store first, then the cart.
     */
    fun refreshCart() {
        loadCart()
    }

    /**
     * Logs the full current quantity as removed, then sends the removal; the returned cart goes
     * through processCartResponse.
     */
    fun removeFromCart(cartProduct: CartResponseProduct) {
        AnalyticsManager.trackRemoveFromCart(cartProduct.product, cartProduct.cartItemQty.toInt(), "CLP")
        disposables.add(cartUseCase.removeCartItem(cartProduct)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(::processCartResponse, ::processCartError))
    }

    /**
     * Moves every product of the given type at once. Either pickup type goes to home delivery and
     * home delivery goes to same-day pickup. It returns early when no cart is cached.
     */
    fun changeAllOrderType(orderType: OrderTypeCode) {
        val items = cartResponse?.cartProductList?.filter { it.orderType == orderType } ?: return
        val target = when (orderType) {
            OrderTypeCode.SAME_DAY_PICKUP -> OrderTypeCode.SHIP_TO_HOME
            OrderTypeCode.SHIP_TO_STORE -> OrderTypeCode.SHIP_TO_HOME
            OrderTypeCode.SHIP_TO_HOME -> OrderTypeCode.SAME_DAY_PICKUP
        }
        disposables.add(cartUseCase.updateCartOrderType(items, target)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(::processCartResponse, ::processCartError))
        val split = when (orderType) {
            OrderTypeCode.SAME_DAY_PICKUP -> "Same Day Pickup All to Home Delivery All"
            OrderTypeCode.SHIP_TO_STORE -> "Store Pickup All to Home Delivery All"
            OrderTypeCode.SHIP_TO_HOME -> "Home Delivery All to Same Day Pickup All"
        }
        AnalyticsManager.trackMap("user splitcart fulfillment", hashMapOf<String, Any>("app.splitcart" to split))
    }
    /**
     * Runs only while registered on the API bus. It removes the first cached product with the
     * event's item number and does nothing when there is no cart or no match.
     */
    @Subscribe
    fun onPutFavouriteItem(event: PutFavouriteEvent) {
        val productId = event.productId
        val item = cartResponse?.cartProductList?.firstOrNull { it.product.itemNumber == productId } ?: return
        removeFromCart(item)
    }
    fun clearAuthState() {
        // Does nothing until initLogoutHelper has created the helper.
        logoutHelper?.clearAuthState()
    }
    fun unregisterEventBus() {
        BusProvider.getApiBus().unregister(this)
    }
    fun logout(oIDCLogoutResultLauncher: ActivityResultLauncher<Intent>) {
        // Needs both a context and a helper from initLogoutHelper; otherwise nothing starts.
        context?.let { logoutHelper?.startLogout(it, oIDCLogoutResultLauncher) }
    }
    // endregion
    private fun onChangeStoreClicked() { view?.openStoreSelection() }
}
