/*
 * Gives cart and checkout screens one place to reach the cart repository, the session and card
 * tokenization. Most calls read the repository's current cart token at call time and pass it to a
 * repository request that returns a Single or Maybe, so setCartId must already hold the right
 * token. Address, contact, shipping-method and order-type updates, plus product adds, push the
 * resulting cart into cartSubject and post a BaseRow on the UI bus. A logout seen on the session's
 * login stream resets and clears the stored cart.
 */
package app.banner

import android.annotation.SuppressLint
import app.api.services.CartApi
import app.api.services.CreditCardTokenRepository
import app.api.services.SessionManager
import app.checkout.BusProvider
import app.holders.BaseRow
import app.rx2.BaseUseCase
import app.text.CreditCardToken
import com.dalnotra.api.swagger.models.AddModifyProductCartResponse
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.CartAddressRequest
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.ContactInformationRequest
import com.dalnotra.api.swagger.models.ContactInformationResult
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.GiftingInfoItem
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PaymentType
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.PostMergeCartRequest
import com.dalnotra.api.swagger.models.ShippingMethodItem
import com.dalnotra.api.swagger.models.ShippingMethodRequest
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject as ValueSubject

@SuppressLint("CheckResult")
class CartPresenter(private val cartRepository: CartApi, private val userAccountRepository: SessionManager,
                    private val bamboraRepository: CreditCardTokenRepository) : BaseUseCase<Unit, CartResponse>() {

    /**
     * Holds the latest cart from onFetchCart or onAddOrModifyCart. As a BehaviorSubject it replays
     * that cart to each new subscriber, then passes on later ones. It emits nothing until the
     * first successful update.
     */
    private val cartSubject = ValueSubject.create<CartResponse>()

    init {
        // This subscription is made in the constructor and is never disposed here. Only a false
        // emission acts, calling the repository's resetCart before clearCart. The empty error
        // consumer ends the subscription without notice if the stream fails.
        userAccountRepository.observeLoginState().subscribe({ loggedIn ->
            if (!loggedIn) {
                clearCartState()
                refreshCart()
            }
        }, {})
    }

    fun resetCart() {
        cartRepository.clearAddress()
    }

    fun getCart(): Single<CartResponse> {
        return cartRepository.getCart(cartRepository.cartToken)
    }

    fun fetchCartById(cartId: String? = null): Single<CartResponse> {
        // An explicit cartId always wins. With null, a signed-in user gets the stored token, but a
        // guest passes null on, so fetchCartById() as a guest calls setCartOption(null, true).
        val targetCartId = if (cartId == null && !userAccountRepository.isGuest) {
            cartRepository.cartToken
        } else cartId
        return cartRepository.setCartOption(targetCartId, true)
    }

    fun getCartMaybe(): Maybe<CartResponse> {
        val id = cartRepository.cartToken
        // An empty token yields an empty Maybe without any repository call. Here the second
        // argument to setCartOption is false, where fetchCartById and getCartForCheckout pass
        // true.
        return if (id.isNotEmpty()) {
            cartRepository.setCartOption(id, false).toMaybe()
        } else Maybe.empty()
    }

    fun verifyCreditCard(cardNumber: String, expiryMonth: String,
                         expiryYear: String, securityCode: String): Single<CreditCardToken?> {
        return bamboraRepository.createToken(cardNumber, expiryMonth, expiryYear, securityCode)
    }

    fun getCartItemCount(): Int {
        return cartRepository.totalItems
    }

    fun getAddressResult(): AddressResult? {
        return cartRepository.selectedAddress
    }

    fun getCartAddressRequest(): AddressRequest? {
        return cartRepository.billingAddress
    }

    fun getContactInformation(): ContactInformationResult? {
        return cartRepository.contactInformation
    }

    fun getSavedAddressRequest(): AddressRequest? {
        return cartRepository.shippingAddress
    }

    fun getCartId2(): String? {
        return cartRepository.cartToken
    }

    fun getLoyaltyId(): Int? {
        return cartRepository.itemCount
    }

    fun getItemQuantityAndOrderType(itemNumber: String): Single<Pair<Int, OrderTypeCode?>> {
        // With no token, toSingle substitutes an empty CartResponse, so the lookup finds nothing
        // and yields Pair(0, null). If the item number appears on two lines, only the first line's
        // quantity and order type are returned.
        return getCartMaybe()
            .toSingle(CartResponse())
            .map { cartResponse ->
                val item = cartResponse.cartProductList.firstOrNull {
                    (it.product.itemNumber == itemNumber)
                }
                Pair(item?.cartItemQty ?: 0, item?.orderType)
            }
    }

    fun getCartSubject(): ValueSubject<CartResponse> {
        return cartSubject
    }

    override fun getCartForCheckout(unit: Unit): Maybe<CartResponse> {
        val cartId = cartRepository.cartToken
        // Guests and signed-in users load the cart of the stored token; without one there is no
        // cart yet, and the Maybe completes empty.
        return if (cartId == null || cartId.isBlank()) {
            Maybe.empty()
        } else cartRepository.setCartOption(cartId, true).toMaybe()
    }

    fun isCartIdEmpty(): Boolean {
        val id = cartRepository.cartToken
        // Both null and "" count as empty, but a token of spaces does not, unlike the isBlank
        // check in getCartForCheckout.
        return id.isNullOrEmpty()
    }

    fun mergeGuestCart(): Single<CartResponse> {
        return cartRepository.mergeCart(PostMergeCartRequest()
            .apply {
                // The stored token is sent as the guest cart id. This method neither stores the
                // merged cart's id nor emits to cartSubject.
                guestCartId = cartRepository.cartToken
            })
    }

    fun placeCreditCardOrder(cardHolderName: String, paymentToken: String,
                             redeemPoints: Int?, totalPrice: Double?, storeId: Int?): Single<List<PlacedOrderItem>> {
        return cartRepository
            .placeOrder(cartRepository.cartToken, cardHolderName, paymentToken, PaymentType.CREDIT_CARD,
                redeemPoints, totalPrice, storeId)
    }

    fun updateCartItemQuantity(cartProduct: CartResponseProduct, quantity: Int): Single<CartResponse> {
        return cartRepository.updateCartItem(cartRepository.cartToken, cartProduct, quantity)
    }

    fun removeCartItem(cartProduct: CartResponseProduct): Single<CartResponse> {
        return cartRepository.addSingleProduct(cartRepository.cartToken, cartProduct)
    }

    fun setCartId(cartId: String?) {
        cartRepository.setCartId(cartId)
    }

    fun updateCartAddress(postCode: String?, cartAddressRequest: AddressRequest?, showSpecial: Boolean?)
            : Single<CartResponse> {
        return cartRepository.setDeliveryDetails(cartRepository.cartToken, postCode, cartAddressRequest, showSpecial)
    }

    fun getLoyaltyBalance(availablePoints: Int): Single<LoyaltyBalanceResponse> {
        return cartRepository.getLoyaltyBalance(cartRepository.cartToken, availablePoints)
    }

    fun selectPickupStore(selectedStore: StoreResult): Single<CartResponse> {
        return cartRepository.setStore(cartRepository.cartToken, selectedStore)
    }

    fun updateContactInformation(contactInformationRequest: ContactInformationRequest): Single<CartResponse> {
        // This method, updateCustomerAddress, setShippingMethod and updateCartOrderType run
        // onFetchCart on success, so observers and the stored token follow the returned cart. The
        // other request methods here leave cartSubject untouched.
        return cartRepository.updateContactInformation(cartRepository.cartToken, contactInformationRequest)
            .doOnSuccess { cart -> onFetchCart(cart) }
    }

    fun addGiftMessage(giftMessage: GiftingInfoItem): Single<CartResponse> {
        return cartRepository.setGiftingInfo(cartRepository.cartToken, giftMessage)
    }

    fun setLoyaltyId(loyaltyId: Int?) {
        cartRepository.setSelectedStoreId(loyaltyId)
    }

    fun updateCustomerAddress(address: AddressRequest?, addressId: String?): Single<CartResponse> {
        val cartAddressRequest = CartAddressRequest()
        // Either branch ends in setAddress, so a null address is sent as null rather than skipped.
        // The address id and current token are set afterwards, whatever the address is.
        if (address != null)
            cartAddressRequest.setAddress(address)
        else cartAddressRequest.setAddress(null)
        cartAddressRequest.setCustomerAddressId(addressId)
        cartAddressRequest.setCartId(cartRepository.cartToken)
        return cartRepository.setCartAddress(cartAddressRequest)
            .doOnSuccess { cart -> onFetchCart(cart) }
    }

    fun setShippingMethod(method: ShippingMethodItem): Single<CartResponse> {
        val request = ShippingMethodRequest()
            .apply {
                methodCode = method.methodCode
                carrierCode = method.carrierCode
            }
        return cartRepository.setShippingMethod(cartRepository.cartToken, request)
            .doOnSuccess { cart -> onFetchCart(cart) }
    }

    fun fetchCartOnly(cartId: String? = null): Single<CartResponse> {
        // Unlike fetchCartById, the stored token replaces a null cartId for guests too.
        val targetCartId = cartId ?: cartRepository.cartToken
        return cartRepository.getCartById(targetCartId)
    }

    fun addItemToCart(itemNumber: String, quantity: Int, cartId: String? = null): Single<AddModifyProductCartResponse> {
        // The stored token goes in as the third argument, and the cartId parameter, or the literal
        // "217" when it is null, as the fourth. A successful response is handed to
        // onAddOrModifyCart.
        return cartRepository.addProductToCart(itemNumber, quantity, cartRepository.cartToken, cartId ?: "217")
            .doOnSuccess { response -> onAddOrModifyCart(response) }
    }

    fun setBillingAddress(addressRequest: AddressRequest?) {
        cartRepository.setShippingAddress(addressRequest)
    }

    fun setRedeemPoints(step: Int) {
        cartRepository.setStep(step)
    }

    fun setContactInformation(contactInformationResult: ContactInformationResult?) {
        cartRepository.contactInformation = contactInformationResult
    }

    fun setShippingAddress(addressRequest: AddressRequest?) {
        cartRepository.setBillingAddressRequest(addressRequest)
    }

    fun setAddressResult(selectedAddress: AddressResult?) {
        cartRepository.setAddress(selectedAddress)
    }

    fun updateCartOrderType(cartProducts: List<CartResponseProduct>,
                            orderType: OrderTypeCode): Single<CartResponse> {
        return cartRepository.setOrderType(cartProducts, orderType, cartRepository.cartToken)
            .doOnSuccess { cart -> onFetchCart(cart) }
    }

    fun refreshCart() {
        cartRepository.clearCart()
    }

    fun clearCartState() {
        cartRepository.resetCart()
    }

    private fun onAddOrModifyCart(response: AddModifyProductCartResponse) {
        // The id is stored first so that getCartMaybe reads the id the response returned, not the
        // previous one. If that id is empty, the Maybe completes empty and neither the subject nor
        // the bus hears of the change.
        cartRepository.setCartId(response.cartId)
        getCartMaybe()
            .subscribe({ lastCart ->
                //save data
                lastCart.cartProductList = response.cartProductList.map { item ->
                    CartResponseProduct().apply {
                        cartItemQty = item.cartItemQty
                        cartItemUid = item.cartItemUid
                        orderType = item.orderType
                        product = DetailedProductItem().apply {
                            itemNumber = item.product.itemNumber
                        }
                    }

                }
                // The repository copy is updated before the cart is emitted and the bus event is
                // posted. Errors from the lookup are dropped by the empty consumer.
                cartRepository.updateCart(lastCart)
                //send to observer
                getCartSubject().onNext(lastCart)
                BusProvider.getUiBus().post(BaseRow())
            }, {})
    }

    private fun onFetchCart(cart: CartResponse) {
        // The token is stored only after the emit and the bus post, so subscribers that run
        // synchronously inside onNext still see the previous cart id in the repository.
        cartSubject.onNext(cart)
        BusProvider.getUiBus().post(BaseRow())
        cartRepository.setCartId(cart.cartId)
    }

}
