/*
 * Declares the cart contract used through checkout: synchronous accessors for cart state (token,
 * id, selected store, addresses, contact details, step, item counts) next to remote operations
 * that each return an RxJava Single. Most remote calls take the cart id explicitly and resolve to
 * a CartResponse. The exceptions are the loyalty balance, placing an order and adding a product by
 * id.
 */
package app.api.services;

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

import java.util.List;

import io.reactivex.Single;

@SuppressWarnings("WeakerAccess")
public interface CartApi {

    String getCartToken();

    void setCartId(String cartId);

    void setSelectedStoreId(Integer storeId);

    int getTotalItems();

    void clearCart();

    Single<LoyaltyBalanceResponse> getLoyaltyBalance(String cart, int loyaltyId);

    Single<CartResponse> getCart(String cartId);

    Single<CartResponse> setCartAddress(CartAddressRequest cartAddressRequest);

    AddressRequest getShippingAddress();

    AddressRequest getBillingAddress();

    void clearAddress();

    void setAddress(AddressResult address);

    Integer getItemCount();

    Single<CartResponse> updateCart(CartResponse cart);

    Single<CartResponse> mergeCart(PostMergeCartRequest mergeCartRequest);

    /**
     * The quantity is a plain int and the signature sets no bound on it, so the handling of zero
     * or negative values is left to the implementation.
     */
    Single<CartResponse> updateCartItem(String cartId, CartResponseProduct product, int qty);

    Single<CartResponse> addSingleProduct(String cartId, CartResponseProduct product);

    Single<CartResponse> getCartById(String cartId);

    /**
     * The bounded wildcard lets callers pass a list of any CartResponseProduct subtype; through
     * this signature the list can only be read, not added to.
     */
    Single<CartResponse> setOrderType(List<? extends CartResponseProduct> listCartItem, OrderTypeCode orderType, String cartId);

    Single<CartResponse> updateContactInformation(String cartId, ContactInformationRequest info);

    void setContactInformation(ContactInformationResult contactInformation);

    Single<CartResponse> setShippingMethod(String cartId, ShippingMethodRequest shippingMethod);

    void setShippingAddress(AddressRequest shippingAddress);

    ContactInformationResult getContactInformation();

    void setStep(int step);

    /**
     * The loyalty id, points value and points to earn are boxed types, so the signature admits
     * null for each. The result is the list of placed order items, not a cart.
     */
    Single<List<PlacedOrderItem>> placeOrder(String accountId, String cartId, String paymentProfileId, PaymentType paymentType, Integer loyaltyId, Double pointsValue, Integer pointsToEarn);

    Single<CartResponse> setGiftingInfo(String cartId, GiftingInfoItem giftingInfoItem);

    public AddressResult getSelectedAddress();

    void setBillingAddressRequest(AddressRequest addressRequest);

    /**
     * isGift is a boxed Boolean, so at the type level null is a third possible value besides true
     * and false.
     */
    Single<CartResponse> setDeliveryDetails(String cartId, String postalCode, AddressRequest address, Boolean isGift);

    Single<CartResponse> setStore(String cartId, StoreResult store);

    /**
     * Unlike the other add methods, the quantity arrives as a String and the reply is an
     * AddModifyProductCartResponse rather than a CartResponse.
     */
    Single<AddModifyProductCartResponse> addProductToCart(String cartId, int pointsToEarn, String productId, String productQuantity);


    Single<CartResponse> setCartOption(String cartId, boolean saveToAccount);

    void resetCart();
}
