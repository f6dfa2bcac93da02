/*
 * Implements CartService by building a request model for each cart call, sending it through
 * DefaultApi and reducing the response stream to one value with singleOrError. Failures pass
 * through mapErrors, or through handleErrors in getCart, together with the shared ErrorHandler.
 * The class holds nothing beyond api and errorHandler. Its local getters, setters and cart hooks
 * therefore return null, false or -1, or complete at once, instead of remembering anything.
 * getCart checks StoreSession login state to choose between the user's own cart and a cart looked
 * up by id.
 */
package app.cart

import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.AddModifyProductCartResponse
import com.dalnotra.api.swagger.models.AddOrUpdateCartRequestItem
import com.dalnotra.api.swagger.models.AddressRequest
import com.dalnotra.api.swagger.models.AddressResult
import com.dalnotra.api.swagger.models.CartAddressRequest
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.ContactInformationRequest
import com.dalnotra.api.swagger.models.ContactInformationResult
import com.dalnotra.api.swagger.models.GiftingInfoItem
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.api.swagger.models.LoyaltyRequest
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.api.swagger.models.PatchCartRequest
import com.dalnotra.api.swagger.models.PaymentType
import com.dalnotra.api.swagger.models.PlaceOrderRequest
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.PostCartRequest
import com.dalnotra.api.swagger.models.PostMergeCartRequest
import com.dalnotra.api.swagger.models.PutCartRequest
import com.dalnotra.api.swagger.models.ShippingMethodRequest
import com.dalnotra.api.swagger.models.StoreResult

import app.checkout.StoreSession
import app.error.ErrorHandler
import app.extensions.applyIfNotNull
import app.extensions.handleErrors
import app.extensions.mapErrors

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class ApiCartRepository(
        private val api: DefaultApi,
        private val errorHandler: ErrorHandler
) : CartService {

    /**
     * Wraps the loyalty id in a LoyaltyRequest and PATCHes it to the cart's loyalty endpoint;
     * singleOrError turns an empty or multi-item response into an error.
     */
    override fun getLoyaltyBalance(cartId: String, loyaltyId: Int): Single<LoyaltyBalanceResponse> {
        val request = LoyaltyRequest()
        request.setLoyaltyId(loyaltyId)
        return api.cartLoyaltyCartIdPatch(cartId, request).singleOrError().mapErrors(errorHandler)
    }

    /**
     * The repository keeps no session, so there is no session id to report.
     */
    override fun getSessionId(): String? = null

    /**
     * Unlike the other calls, this one converts the result to a Maybe and routes failures through
     * handleErrors rather than mapErrors.
     */
    override fun getCart(cartId: String?): Maybe<CartResponse> {
        // Without a login there is nothing to fetch unless a cart id is known
        if (!StoreSession.isLoggedIn() && cartId.isNullOrEmpty()) {
            return Maybe.empty()
        }
        // Logged in with a null or blank id fetches the user's own cart through cartGet. Any other
        // case looks the id up, so a logged-out caller with "abc" calls cartCartIdGet("abc"). A
        // logged-out caller with a whitespace-only id also gets here, because the check above
        // tests only for empty.
        return if (cartId.isNullOrBlank() && StoreSession.isLoggedIn()) {
            api.cartGet()
        } else {
            api.cartCartIdGet(cartId)
        }.singleOrError().toMaybe().handleErrors(errorHandler)
    }

    /**
     * Always false here; orderability is not tracked by this implementation.
     */
    override fun isOrderable(cartId: String): Boolean {
        return false
    }

    override fun clearCart() {
    }

    override fun fetchCart(cartId: String?): Single<CartResponse> {
        return api.cartCartIdGet(cartId).singleOrError().mapErrors(errorHandler)
    }

    /**
     * Nothing is cached locally, so the add and save hooks complete immediately.
     */
    override fun onProductAdded(cartResponse: AddModifyProductCartResponse): Completable {
        return Completable.complete()
    }

    override fun saveCart(cartResponse: CartResponse): Completable {
        return Completable.complete()
    }

    /**
     * Every product is sent by its cartItemUid with the same quantity, so two products and
     * quantity 3 become two items of 3. An empty list sends a PUT with no items added.
     */
    override fun updateProducts(cartId: String, cartProducts: List<CartResponseProduct>, quantity: Int): Single<CartResponse> {
        val request = PutCartRequest()
        for (product in cartProducts) {
            request.addItemsItem(AddOrUpdateCartRequestItem()
                    .cartItemUid(product.cartItemUid)
                    .quantity(quantity)
            )
        }

        return api.cartCartIdPut(cartId, request).singleOrError().mapErrors(errorHandler)
    }

    /**
     * Only the store's locationNumber is sent, as storeId in a PUT.
     */
    override fun setStore(cartId: String, selectedStore: StoreResult): Single<CartResponse> {
        val request = PutCartRequest()
                .storeId(selectedStore.locationNumber)
        return api.cartCartIdPut(cartId, request).singleOrError().mapErrors(errorHandler)
    }

    /**
     * A null or blank cartId creates a new cart with a POST that carries storeId. Otherwise the
     * item is PATCHed into the existing cart and storeId is not sent. For example, cartId "" with
     * storeId "12" goes to cartPost.
     */
    override fun addProduct(itemNumber: String, quantity: Int, cartId: String?, storeId: String?): Single<AddModifyProductCartResponse> {
        val item = AddOrUpdateCartRequestItem()
                .sku(itemNumber)
                .quantity(quantity)

        return (if (cartId.isNullOrBlank()) {
            val request = PostCartRequest()
                    .item(item)
                    .storeId(storeId)
            api.cartPost(request)
        } else {
            val request = PatchCartRequest()
                    .item(item)
            api.cartCartIdPatch(cartId, request)
        }).singleOrError().mapErrors(errorHandler)
    }

    /**
     * Sends a DELETE for the product's cartItemUid and emits the cart the server returns.
     */
    override fun updateProduct(cartId: String, cartProduct: CartResponseProduct): Single<CartResponse> {
        return api.cartCartIdCartItemUidDelete(cartId, cartProduct.cartItemUid).singleOrError().mapErrors(errorHandler)
    }

    /**
     * The address, contact and pickup getters return null, and their setters discard the value,
     * since nothing is stored here.
     */
    override fun getAddressRequest(): AddressRequest? {
        return null
    }

    override fun setAddressResult(result: AddressResult?) {}

    /**
     * Null loyalty arguments are passed straight into the request as given.
     */
    override fun placeOrder(cartId: String?, cardHolderName: String, paymentToken: String, paymentType: PaymentType,
                            loyaltyId: Int?, loyaltyRedemptionAmount: Double?, loyaltyRedemptionPoints: Int?): Single<List<PlacedOrderItem>> {
        val request = PlaceOrderRequest()
                .cardHolderName(cardHolderName)
                .paymentToken(paymentToken)
                .paymentType(paymentType)
                .loyaltyId(loyaltyId)
                .loyaltyRedemptionAmount(loyaltyRedemptionAmount)
                .loyaltyRedemptionPoints(loyaltyRedemptionPoints)

        return api.placeOrderCartIdPatch(cartId, request).singleOrError().mapErrors(errorHandler)
    }

    override fun getContactInformation(): ContactInformationResult? {
        return null
    }

    override fun setAddressRequest(addressRequest: AddressRequest?) {}

    /**
     * Unlike updateProducts, each item keeps its own cartItemQty and is tagged with orderType; all
     * items go in one PUT to cartId.
     */
    override fun createOrderCart(cartProducts: List<CartResponseProduct>, orderType: OrderTypeCode, cartId: String?): Single<CartResponse> {
        val request = PutCartRequest()
        for (product in cartProducts) {
            request.addItemsItem(AddOrUpdateCartRequestItem()
                    .cartItemUid(product.cartItemUid)
                    .quantity(product.cartItemQty)
                    .orderType(orderType)
            )
        }

        return api.cartCartIdPut(cartId, request).singleOrError().mapErrors(errorHandler)
    }

    override fun setContactInformation(cartId: String?, contactInformationRequest: ContactInformationRequest): Single<CartResponse> {
        return api.contactInformationCartIdPatch(cartId, contactInformationRequest).singleOrError().mapErrors(errorHandler)
    }

    override fun setContactResult(result: ContactInformationResult?) {}

    override fun getBillingAddress(): AddressRequest? {
        return null
    }

    /**
     * Returns -1 because no count is kept here.
     */
    override fun getItemCount(): Int {
        return -1
    }

    override fun mergeCart(request: PostMergeCartRequest): Single<CartResponse> {
        return api.mergeCartPost(request).singleOrError().mapErrors(errorHandler)
    }

    /**
     * Builds one CartAddressRequest for the billing endpoint. cartId is always set, while
     * sameAsShipping, customerAddressId and addressRequest each go through applyIfNotNull with the
     * setter object that writes that field.
     */
    override fun updateAddress(cartId: String?, customerAddressId: String?, addressRequest: AddressRequest?, sameAsShipping: Boolean?): Single<CartResponse> {
        val request = CartAddressRequest()
                .cartId(cartId)
                .applyIfNotNull(sameAsShipping, SameAsShippingSetter)
                .applyIfNotNull(customerAddressId, CustomerAddressIdSetter)
                .applyIfNotNull(addressRequest, AddressSetter)
        return api.billingAddressPatch(request).singleOrError().mapErrors(errorHandler)
    }

    override fun setItemCount(itemCount: Int) {}

    override fun refreshCart() {}

    /**
     * Calls the cart-validation PATCH for cartId and emits the cart it returns.
     */
    override fun deleteCart(cartId: String?): Single<CartResponse> {
        return api.cartValidateCartCartIdPatch(cartId).singleOrError().mapErrors(errorHandler)
    }

    override fun setShippingMethod(cartId: String?, shippingMethodRequest: ShippingMethodRequest): Single<CartResponse> {
        return api.shippingMethodCartIdPatch(cartId, shippingMethodRequest).singleOrError().mapErrors(errorHandler)
    }

    /**
     * Sends the whole CartAddressRequest to the shipping-address endpoint, whereas updateAddress
     * targets billing.
     */
    override fun updateCartAddress(addressRequest: CartAddressRequest): Single<CartResponse> {
        return api.shippingAddressPatch(addressRequest).singleOrError().mapErrors(errorHandler)
    }

    override fun setGiftingInfo(cartId: String?, giftInfo: GiftingInfoItem): Single<CartResponse> {
        return api.cartGiftMessageCartIdPatch(cartId, giftInfo).singleOrError().mapErrors(errorHandler)
    }

    override fun getPickupStore(): AddressResult? {
        return null
    }

    override fun setBillingAddress(addressRequest: AddressRequest?) {}
}
