/*
 * Implements CartService on top of SharedPreferences, but the only value it actually stores is a
 * cart id under a single preference key. refreshCart removes that key, isOrderable writes the
 * given id to it, and getSessionId reads it back. So getSessionId sees an id only after
 * isOrderable has run, and loses it again at the next refreshCart. The network-style operations
 * return Maybe.never or Single.never. onProductAdded and saveCart complete immediately. The
 * remaining setters store nothing, and the remaining getters return null or a constant.
 */
package app.cart

import android.annotation.SuppressLint
import android.content.SharedPreferences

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

/**
 * The class has no fields of its own, so each read and write of the cart id goes straight to the
 * injected preferences.
 */
class PrefsCartService(private val preferences: SharedPreferences) : CartService {
    @SuppressLint("ApplySharedPref")
    override fun refreshCart() {
        // commit writes synchronously, so getSessionId already returns null once this returns; the
        // annotation on the method silences the lint check that prefers apply.
        preferences.edit().remove("com.dalnotra.lcbo.preference.cart_id").commit()
    }

    override fun clearCart() {
    }

    /**
     * Stores cartId under the same key that refreshCart removes and returns commit's result, which
     * is true when the write reached storage; a null cartId removes the key, as putString with
     * null does.
     */
    override fun isOrderable(cartId: String?): Boolean =
            preferences.edit().putString("com.dalnotra.lcbo.preference.cart_id", cartId).commit()


    /**
     * Returns the id last written by isOrderable, or null if none was written or refreshCart has
     * run since.
     */
    override fun getSessionId(): String? =
            preferences.getString("com.dalnotra.lcbo.preference.cart_id", null)

    override fun getCart(cartId: String?): Maybe<CartResponse> {
        // Maybe.never neither emits, completes nor errors, so a subscriber waits until it
        // disposes; every Single.never below behaves the same way.
        return Maybe.never()
    }

    override fun createOrderCart(cartProducts: List<CartResponseProduct>, orderType: OrderTypeCode, cartId: String?): Single<CartResponse> {
        return Single.never()
    }

    override fun fetchCart(cartId: String?): Single<CartResponse> {
        return Single.never()
    }

    override fun placeOrder(cartId: String?, cardHolderName: String, paymentToken: String, paymentType: PaymentType, amount: Int?, total: Double?, itemCount: Int?): Single<List<PlacedOrderItem>> {
        return Single.never()
    }

    /**
     * Completes at once without reading cartResponse; saveCart below does the same.
     */
    override fun onProductAdded(cartResponse: AddModifyProductCartResponse): Completable = Completable.complete()

    override fun deleteCart(cartId: String?): Single<CartResponse> {
        return Single.never()
    }

    override fun setAddressRequest(address: AddressRequest?) {

    }

    override fun getAddressRequest(): AddressRequest? {
        return null
    }

    override fun setAddressResult(pickUpStore: AddressResult?) {

    }

    override fun getPickupStore(): AddressResult? {
        return null
    }

    override fun setContactResult(contactInfo: ContactInformationResult?) {

    }

    override fun getContactInformation(): ContactInformationResult? {
        return null
    }

    override fun getBillingAddress(): AddressRequest? {
        return null
    }

    override fun setBillingAddress(billingAddress: AddressRequest?) {

    }

    override fun updateProducts(cartId: String, cartProducts: List<CartResponseProduct>, count: Int): Single<CartResponse> {
        return Single.never()
    }

    override fun getItemCount(): Int {
        // Always -1, because setItemCount stores nothing.
        return -1
    }

    override fun setItemCount(i: Int) {
    }

    override fun getLoyaltyBalance(cartId: String, loyaltyNumber: Int): Single<LoyaltyBalanceResponse> {
        return Single.never()
    }

    override fun saveCart(cartResponse: CartResponse): Completable = Completable.complete()

    override fun setStore(cartId: String, selectedStore: StoreResult): Single<CartResponse> {
        return Single.never()
    }

    override fun updateAddress(cartId: String?, addressType: String?, address: AddressRequest?, hasPostpaidAgeRestrictedProducts: Boolean?): Single<CartResponse> {
        return Single.never()
    }

    override fun setGiftingInfo(cartId: String?, giftInfo: GiftingInfoItem): Single<CartResponse> {
        return Single.never()
    }

    override fun setContactInformation(cartId: String?, contactInformationRequest: ContactInformationRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun mergeCart(request: PostMergeCartRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun addProduct(itemNumber: String, quantity: Int, addSkuName: String?, addSkuId: String?): Single<AddModifyProductCartResponse> {
        return Single.never()
    }

    override fun setShippingMethod(cartId: String?, shippingMethodRequest: ShippingMethodRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun updateCartAddress(addressRequest: CartAddressRequest): Single<CartResponse> {
        return Single.never()
    }

    override fun updateProduct(cartId: String, cartProduct: CartResponseProduct): Single<CartResponse> {
        return Single.never()
    }
}
