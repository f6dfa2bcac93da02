/*
 * Holds cart state in memory for one session, implementing CartService without any network access.
 * The save, add and setter methods write the fields and the getters read them back. Operations
 * that would need the server return Single.never(), which neither emits nor fails. saveCart and
 * onProductAdded store their argument only when the returned Completable is subscribed. clearCart
 * and refreshCart each reset a different subset of the fields.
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

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class CartSession : CartService {

    /**
     * Last cart stored by saveCart; getCart, getSessionId and isOrderable read it, and refreshCart
     * clears it.
     */
    private var cart: CartResponse? = null
    private var cartModifyResponse: AddModifyProductCartResponse? = null
    private var contactInformation: ContactInformationResult? = null
    /**
     * Set by setBillingAddress and returned by getAddressRequest.
     */
    private var billingAddressRequest: AddressRequest? = null
    private var addressResult: AddressResult? = null
    /**
     * Set by setAddressRequest and returned by getBillingAddress.
     */
    private var shippingAddressRequest: AddressRequest? = null
    /**
     * Shared by setItemCount and getItemCount; it is -1 until set and again after clearCart.
     */
    private var shippingMethodId: Int = -1

    /**
     * Server-only operations return Single.never(), so a subscriber gets neither a value nor an
     * error and must not block waiting on them.
     */
    override fun getLoyaltyBalance(cartId: String,
                                   loyaltyId: Int): Single<LoyaltyBalanceResponse> {
        return Single.never()
    }

    /**
     * Resets both address requests and the stored count but keeps cart, contactInformation and
     * addressResult.
     */
    override fun clearCart() {
        billingAddressRequest = null
        shippingAddressRequest = null
        shippingMethodId = -1
    }

    override fun fetchCart(cartId: String?): Single<CartResponse> {
        return Single.never()
    }

    /**
     * Null until saveCart has run and been subscribed; afterwards it is the stored cart's id.
     */
    override fun getSessionId(): String? {
            return if (cart != null) {
                cart!!.cartId
            } else null
        }

    /**
     * The assignment runs only on subscription, so calling this without subscribing leaves
     * cartModifyResponse unchanged.
     */
    override fun onProductAdded(cartResponse: AddModifyProductCartResponse): Completable {
        return Completable.fromAction {
            cartModifyResponse = cartResponse
        }
    }

    override fun saveCart(cartResponse: CartResponse): Completable {
        return Completable.fromAction {
            cart = cartResponse
        }
    }

    override fun updateProducts(
        cartId: String,
        cartProducts: List<CartResponseProduct>,
        quantity: Int
    ): Single<CartResponse> {
        return Single.never()

    }

    /**
     * cartId is ignored. The null check runs at call time, but the callable reads cart at
     * subscription, so if refreshCart runs in between, the Maybe completes empty.
     */
    override fun getCart(cartId: String?): Maybe<CartResponse> {
        return if (cart == null) Maybe.empty() else Maybe.fromCallable { cart }
    }

    override fun setStore(cartId: String, selectedStore: StoreResult): Single<CartResponse> {
        return Single.never()
    }

    /**
     * Overwrites the stored cart's cartId with the argument before returning true; with no stored
     * cart it returns false and changes nothing.
     */
    override fun isOrderable(cartId: String): Boolean {
        if (cart != null) {
            cart!!.cartId = cartId
            return true
        }

        return false
    }

    override fun addProduct(
        itemNumber: String,
        quantity: Int,
        cartId: String?,
        storeId: String?
    ): Single<AddModifyProductCartResponse> {
        return Single.never()

    }

    override fun updateProduct(
        cartId: String,
        cartProduct: CartResponseProduct
    ): Single<CartResponse> {
        return Single.never()
    }

    override fun getAddressRequest(): AddressRequest? {
        return billingAddressRequest
    }

    override fun setAddressResult(result: AddressResult?) {
        addressResult = result
    }

    override fun placeOrder(
        cartId: String?,
        cardHolderName: String,
        paymentToken: String,
        paymentType: PaymentType,
        loyaltyId: Int?,
        loyaltyRedemptionAmount: Double?,
        loyaltyRedemptionPoints: Int?
    ): Single<List<PlacedOrderItem>> {
        return Single.never()
    }

    override fun getContactInformation(): ContactInformationResult? {
        return contactInformation
    }

    override fun setAddressRequest(request: AddressRequest?) {
        shippingAddressRequest = request
    }

    override fun createOrderCart(
        cartProducts: List<CartResponseProduct>,
        orderType: OrderTypeCode,
        cartId: String?
    ): Single<CartResponse> {
        return Single.never()
    }

    override fun setContactInformation(
        cartId: String?,
        contactInformationRequest: ContactInformationRequest
    ): Single<CartResponse> {
        return Single.never()
    }

    override fun setContactResult(result: ContactInformationResult?) {
        contactInformation = result
    }

    override fun getBillingAddress(): AddressRequest? {
        return shippingAddressRequest
    }

    override fun getItemCount(): Int {
        return shippingMethodId
    }

    override fun mergeCart(request: PostMergeCartRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun updateAddress(
        cartId: String?,
        customerAddressId: String?,
        addressRequest: AddressRequest?,
        sameAsShipping: Boolean?
    ): Single<CartResponse> {
        return Single.never()
    }

    override fun setItemCount(itemCount: Int) {
        shippingMethodId = itemCount
    }

    /**
     * Drops the cart, the contact information and the shipping address request, leaving
     * billingAddressRequest, addressResult and the count intact.
     */
    override fun refreshCart() {
        this.cart = null
        this.contactInformation = null
        this.shippingAddressRequest = null
    }

    override fun deleteCart(cartId: String?): Single<CartResponse> {
        return Single.never()
    }

    override fun setShippingMethod(
        cartId: String?,
        shippingMethodRequest: ShippingMethodRequest
    ): Single<CartResponse> {
        return Single.never()
    }

    override fun updateCartAddress(addressRequest: CartAddressRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun setGiftingInfo(cartId: String?, giftInfo: GiftingInfoItem): Single<CartResponse> {
        return Single.never()
    }

    /**
     * Returns whatever setAddressResult stored last, or null until then.
     */
    override fun getPickupStore(): AddressResult? {
        return addressResult
    }

    override fun setBillingAddress(addressRequest: AddressRequest?) {
        billingAddressRequest = addressRequest
    }
}
