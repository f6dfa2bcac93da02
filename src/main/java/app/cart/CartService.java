/*
 * Declares the cart and checkout operations: plain getters and setters for contact details,
 * addresses, pickup store, session id and item count, alongside RxJava calls that fetch, create,
 * merge, change, place and delete carts. Most remote calls return a Single, which emits exactly
 * one value or an error. getCart returns a Maybe instead, and saveCart and onProductAdded return a
 * Completable that signals only success or failure. The nested CartServiceDefaults class supplies
 * the default argument for getCart.
 */
package app.cart;

import com.dalnotra.api.swagger.models.AddModifyProductCartResponse;
import com.dalnotra.api.swagger.models.AddressRequest;
import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.CartAddressRequest;
import com.dalnotra.api.swagger.models.CartResponse;
import com.dalnotra.api.swagger.models.CartResponseProduct;
import com.dalnotra.api.swagger.models.ContactInformationRequest;
import com.dalnotra.api.swagger.models.ContactInformationResult;
import com.dalnotra.api.swagger.models.GiftingInfoItem;
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse;
import com.dalnotra.api.swagger.models.OrderTypeCode;
import com.dalnotra.api.swagger.models.PaymentType;
import com.dalnotra.api.swagger.models.PlacedOrderItem;
import com.dalnotra.api.swagger.models.PostMergeCartRequest;
import com.dalnotra.api.swagger.models.ShippingMethodRequest;
import com.dalnotra.api.swagger.models.StoreResult;

import io.reactivex.Maybe;

import java.util.List;

public interface CartService {
    boolean isOrderable(String cartId);

    String getSessionId();

    ContactInformationResult getContactInformation();

    AddressRequest getAddressRequest();

    AddressResult getPickupStore();

    void clearCart();

    void refreshCart();

    io.reactivex.Single<List<PlacedOrderItem>> placeOrder(String cartId, String token, String code, PaymentType paymentType, Integer count, Double amount, Integer points);

    AddressRequest getBillingAddress();

    void setAddressResult(AddressResult addressResult);

    /**
     * A Maybe can complete without emitting a cart, unlike the Single-returning calls, so callers
     * must handle the empty case.
     */
    Maybe<CartResponse> getCart(String cartId);

    void setAddressRequest(AddressRequest addressRequest);

    void setContactResult(ContactInformationResult contactInformationResult);

    int getItemCount();

    void setItemCount(int count);

    /**
     * Completes without a value, so callers learn only whether saving succeeded.
     */
    io.reactivex.Completable saveCart(CartResponse cartResponse);

    io.reactivex.Single<CartResponse> updateCartAddress(CartAddressRequest cartAddressRequest);

    void setBillingAddress(AddressRequest addressRequest);

    /**
     * Takes the same response type that addProduct emits, so the two can be chained, for example
     * with flatMapCompletable.
     */
    io.reactivex.Completable onProductAdded(AddModifyProductCartResponse addModifyProductCartResponse);

    io.reactivex.Single<AddModifyProductCartResponse> addProduct(String cartId, int quantity, String productId, String storeId);

    io.reactivex.Single<CartResponse> fetchCart(String cartId);

    io.reactivex.Single<CartResponse> mergeCart(PostMergeCartRequest postMergeCartRequest);

    io.reactivex.Single<CartResponse> createOrderCart(List<? extends CartResponseProduct> products, OrderTypeCode orderTypeCode, String storeId);

    io.reactivex.Single<CartResponse> setGiftingInfo(String cartId, GiftingInfoItem giftingInfoItem);

    io.reactivex.Single<CartResponse> updateAddress(String cartId, String addressId, AddressRequest addressRequest, Boolean flag);

    io.reactivex.Single<CartResponse> setShippingMethod(String cartId, ShippingMethodRequest shippingMethodRequest);

    io.reactivex.Single<CartResponse> deleteCart(String cartId);

    io.reactivex.Single<CartResponse> setStore(String cartId, StoreResult storeResult);

    io.reactivex.Single<CartResponse> setContactInformation(String cartId, ContactInformationRequest contactInformationRequest);

    io.reactivex.Single<CartResponse> updateProduct(String cartId, CartResponseProduct cartResponseProduct);

    io.reactivex.Single<CartResponse> updateProducts(String cartId, List<? extends CartResponseProduct> products, int count);

    io.reactivex.Single<LoyaltyBalanceResponse> getLoyaltyBalance(String loyaltyId, int amount);

    public static final class CartServiceDefaults {
        /**
         * Applies getCart's default argument: bit 1 of mask means cartId was omitted and is
         * replaced by null, and a non-null handler marks an unsupported super call that throws
         * UnsupportedOperationException. Example: mask 1 with cartId "42" calls getCart(null),
         * while mask 0 passes "42" through unchanged.
         */
        public static Maybe getCart$default(CartService cartService, String cartId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    cartId = null;
                }
                return cartService.getCart(cartId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCart");
        }
    }
}
