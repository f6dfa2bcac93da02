/*
 * Implements CartApi by routing each call to one of three CartService instances or a
 * SelectionState. Remote operations start from networkSource and are chained through saveCart, so
 * the returned Single emits a cart only after memorySource has stored it. Address, contact,
 * billing and step values are plain reads and writes on memorySource and involve no network. The
 * cart token is resolved from memory first and then prefs, and loyalty-related values go through
 * prefsLoyaltySource. Because every remote path is an RxJava Single, nothing reaches the network
 * or the cache until a caller subscribes.
 */
package app.cart

import com.dalnotra.api.swagger.models.AddModifyProductCartResponse
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.CartAddressRequest
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.ContactInformationRequest
import com.dalnotra.api.swagger.models.ContactInformationResult
import com.dalnotra.api.swagger.models.GiftingInfoItem
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PaymentType
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.PostMergeCartRequest
import com.dalnotra.api.swagger.models.ShippingMethodRequest
import com.dalnotra.api.swagger.models.StoreResult

import app.api.services.CartApi
import app.checkout.StoreSession
import app.extensions.emptyWhen

import io.reactivex.Single

class NetworkProvider(
    networkSource: CartService,
    memorySource: CartService,
    prefsSource: CartService,
    prefsLoyaltySource: SelectionState
) : CartApi {
    /**
     * memorySource receives every saved cart and holds the address, contact, billing and count
     * fields; prefsSource is read only as a token fallback and during reset.
     */
    private val memorySource = memorySource
    private val networkSource = networkSource
    private val prefsSource = prefsSource
    private val prefsLoyaltySource = prefsLoyaltySource

    /**
     * Only the in-memory value changes; the remote cart is not updated.
     */
    override fun setAddress(result: AddressResult?) {
        memorySource.setAddressResult(result)
    }

    override fun setContactInformation(result: ContactInformationResult?) {
        memorySource.setContactResult(result)
    }

    override fun setShippingAddress(request: AddressRequest?) {
        memorySource.addressRequest = request
    }

    override fun getShippingAddress(): AddressRequest? {
        return memorySource.addressRequest
    }

    override fun getSelectedAddress(): AddressResult? {
        return memorySource.pickupStore
    }

    override fun getContactInformation(): ContactInformationResult? {
        return memorySource.contactInformation
    }

    /**
     * The id is handed to prefsSource.isOrderable and is not kept in memory.
     */
    override fun setCartId(cartId: String?) {
        prefsSource.isOrderable(cartId)
    }

    /**
     * As with the other remote calls, the server response is cached in memory before it is
     * emitted.
     */
    override fun setCartAddress(cartAddressRequest: CartAddressRequest): Single<CartResponse?> {
        return networkSource.updateCartAddress(cartAddressRequest).flatMap(this::saveCart)
    }

    override fun clearAddress() {
        memorySource.clearCart()
    }

    /**
     * networkSource.getCart yields a Maybe; when it completes empty, saveCart is skipped and a
     * new, uncached CartResponse() is emitted instead.
     */
    override fun getCart(cartId: String?): Single<CartResponse?> {
        return networkSource
            .getCart(cartId)
            .flatMapSingleElement(this::saveCart)
            .toSingle(CartResponse())
    }

    /**
     * Caches a cart the caller already holds, without any network call.
     */
    override fun updateCart(cartResponse: CartResponse) = saveCart(cartResponse)

    /**
     * andThen emits the same instance only after the memory save completes; if the save fails, the
     * Single fails and no cart is emitted.
     */
    fun saveCart(cartResponse: CartResponse): Single<CartResponse?> {
        return memorySource.saveCart(cartResponse).andThen(Single.just(cartResponse))
    }

    override fun updateContactInformation(
        cartId: String?,
        contactInformationRequest: ContactInformationRequest
    ): Single<CartResponse?> {
        return networkSource.setContactInformation(cartId, contactInformationRequest).flatMap(this::saveCart)
    }

    override fun updateCartItem(
        cartId: String,
        cartProduct: CartResponseProduct,
        index: Int
    ): Single<CartResponse?> {
        return networkSource.updateProducts(cartId, listOf(cartProduct), index).flatMap(this::saveCart)
    }

    /**
     * A null or empty id with no logged-in session returns an empty cart without touching either
     * source. An empty id with a logged-in session still proceeds. When emptyWhen yields nothing,
     * switchIfEmpty subscribes to fetchCart, and whichever cart arrives is saved back to memory.
     */
    override fun setCartOption(
        cartId: String?, allowEmpty: Boolean
    ): Single<CartResponse?> {
        if (cartId.isNullOrEmpty() && !StoreSession.isLoggedIn()) {
            return Single.just(CartResponse())
        }
        // Cached cart first, the network one when nothing is cached
        return emptyWhen(memorySource.getCart(cartId), allowEmpty)
            .switchIfEmpty(networkSource.fetchCart(cartId))
            .flatMap(this::saveCart)
    }

    override fun setDeliveryDetails(
        cartId: String?,
        addressId: String?,
        request: AddressRequest?,
        save: Boolean?
    ): Single<CartResponse?> {
        return networkSource.updateAddress(cartId, addressId, request, save).flatMap(this::saveCart)
    }

    override fun addSingleProduct(
        cartId: String,
        cartProduct: CartResponseProduct
    ): Single<CartResponse?> {
        return networkSource.updateProduct(cartId, cartProduct).flatMap(this::saveCart)
    }

    /**
     * itemCount is shared: getTotalItems reads back whatever was stored here.
     */
    override fun setStep(step: Int) {
        memorySource.itemCount = step
    }

    /**
     * Falls back from memory to prefs to an empty string, so it never returns null. For example, a
     * null memory value and a prefs value of "abc" give "abc".
     */
    override fun getCartToken(): String? {
        return memorySource.sessionId ?: prefsSource.sessionId ?: ""
    }

    /**
     * Both cart stores are refreshed before the loyalty source is touched; the result of isValid
     * is not used.
     */
    override fun resetCart() {
        memorySource.refreshCart()
        prefsSource.refreshCart()
        prefsLoyaltySource.isValid()
    }

    /**
     * Uses the same guard as setCartOption. Otherwise the cart returned by
     * networkSource.deleteCart is cached and emitted.
     */
    override fun getCartById(value: String?): Single<CartResponse?> {
        if (value.isNullOrEmpty() && !StoreSession.isLoggedIn()) {
            return Single.just(CartResponse())
        }
        return networkSource
            .deleteCart(value)
            .flatMap(this::saveCart)
    }

    override fun setBillingAddressRequest(request: AddressRequest?) {
        memorySource.billingAddress = request
    }

    override fun getBillingAddress(): AddressRequest? {
         return memorySource.billingAddress
    }

    override fun getTotalItems(): Int {
        return memorySource.itemCount
    }

    /**
     * placeOrder sends this value as its count.
     */
    override fun getItemCount(): Int? {
        return prefsLoyaltySource.index
    }

    override fun setSelectedStoreId(storeId: Int?) {
        prefsLoyaltySource.matches(storeId)
    }

    /**
     * The balance is passed straight through and not cached.
     */
    override fun getLoyaltyBalance(cartId: String, type: Int): Single<LoyaltyBalanceResponse?> {
        return networkSource.getLoyaltyBalance(cartId, type)
    }

    override fun addProductToCart(
        itemNumber: String,
        quantity: Int,
        credits: String?,
        giftMessage: String?
    ): Single<AddModifyProductCartResponse?> {
        // Goes through saveAddOrModifyCart because the response type differs from CartResponse.
        return networkSource.addProduct(itemNumber, quantity, credits, giftMessage).flatMap(this::saveAddOrModifyCart)
    }

    /**
     * Notifies memory with onProductAdded, then re-emits the same response once that completes.
     */
    private fun saveAddOrModifyCart(addModifyProductCartResponse: AddModifyProductCartResponse): Single<AddModifyProductCartResponse?> {
        return memorySource.onProductAdded(addModifyProductCartResponse).andThen(Single.just(addModifyProductCartResponse))
    }

    override fun setStore(cartId: String, selectedStore: StoreResult): Single<CartResponse?> {
        return networkSource.setStore(cartId, selectedStore).flatMap(this::saveCart)
    }

    override fun placeOrder(
        token: String?,
        cardHolderName: String,
        paymentToken: String,
        paymentType: PaymentType,
        quantity: Int?,
        totalCost: Double?,
        creditPointsUsed: Int?
    ): Single<List<PlacedOrderItem>> {
        // The count argument comes from getItemCount(), which reads prefsLoyaltySource.index. The
        // placed items are returned without being cached.
        return networkSource.placeOrder(
            token,
            cardHolderName,
            paymentToken,
            paymentType,
            getItemCount(),
            totalCost,
            creditPointsUsed
        )
    }

    override fun setOrderType(
        cartProducts: List<CartResponseProduct?>,
        orderType: OrderTypeCode,
        token: String?
    ): Single<CartResponse?> {
        // Nullable entries in cartProducts are passed to the service unchanged.
        return networkSource.createOrderCart(cartProducts, orderType, token).flatMap(this::saveCart)
    }

    override fun setGiftingInfo(
        sessionId: String?, giftInfo: GiftingInfoItem
    ): Single<CartResponse?> {
        return networkSource.setGiftingInfo(sessionId, giftInfo).flatMap(this::saveCart)
    }

    override fun setShippingMethod(
        sessionId: String?, shippingMethodRequest: ShippingMethodRequest
    ): Single<CartResponse?> {
        return networkSource.setShippingMethod(sessionId, shippingMethodRequest).flatMap(this::saveCart)
    }

    /**
     * The merged cart replaces the cached one through saveCart.
     */
    override fun mergeCart(request: PostMergeCartRequest): Single<CartResponse?> {
        return networkSource.mergeCart(request).flatMap(this::saveCart)
    }

    /**
     * Only the loyalty source is called; the memory and prefs carts are left untouched.
     */
    override fun clearCart() {
        prefsLoyaltySource.isValid()
    }
}
