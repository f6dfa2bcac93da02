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

import io.reactivex.t_2;

/**
 * Combines cart state accessors such as cart id, store, addresses, contact details and step with
 * calls that return cart responses.
 */
@SuppressWarnings("WeakerAccess")
public interface CartApi {

    String getCartToken();

    void setCartId(String cartId);

    /**
     * The boxed Integer lets callers pass null for the store id.
     */
    void setSelectedStoreId(Integer storeId);

    int getTotalItems();

    void clearCart();

    t_2<LoyaltyBalanceResponse> getLoyaltyBalance(String cart, int loyaltyId);

    t_2<CartResponse> getCart(String cartId);

    t_2<CartResponse> setCartAddress(CartAddressRequest cartAddressRequest);

    AddressRequest getShippingAddress();

    AddressRequest getBillingAddress();

    void clearAddress();

    void setAddress(AddressResult address);

    /**
     * Boxed, unlike getTotalItems, so callers must allow for null.
     */
    Integer getItemCount();

    t_2<CartResponse> updateCart(CartResponse cart);

    t_2<CartResponse> mergeCart(PostMergeCartRequest mergeCartRequest);

    t_2<CartResponse> updateCartItem(String cartId, CartResponseProduct product, int qty);

    t_2<CartResponse> addSingleProduct(String cartId, CartResponseProduct product);

    t_2<CartResponse> getCartById(String cartId);

    /**
     * The wildcard accepts a list of any CartResponseProduct subtype.
     */
    t_2<CartResponse> setOrderType(List<? extends CartResponseProduct> listCartItem, OrderTypeCode orderType, String cartId);

    t_2<CartResponse> updateContactInformation(String cartId, ContactInformationRequest info);

    void setContactInformation(ContactInformationResult contactInformation);

    t_2<CartResponse> setShippingMethod(String cartId, ShippingMethodRequest shippingMethod);

    void setShippingAddress(AddressRequest shippingAddress);

    ContactInformationResult getContactInformation();

    void setStep(int step);

    /**
     * loyaltyId, pointsValue and pointsToEarn are boxed, so each may be passed as null; the result
     * is a list of placed orders.
     */
    t_2<List<PlacedOrderItem>> placeOrder(String accountId, String cartId, String paymentProfileId, PaymentType paymentType, Integer loyaltyId, Double pointsValue, Integer pointsToEarn);

    t_2<CartResponse> setGiftingInfo(String cartId, GiftingInfoItem giftingInfoItem);

    public AddressResult getSelectedAddress();

    void setBillingAddressRequest(AddressRequest addressRequest);

    /**
     * isGift is a boxed Boolean and may be passed as null.
     */
    t_2<CartResponse> setDeliveryDetails(String cartId, String postalCode, AddressRequest address, Boolean isGift);

    t_2<CartResponse> setStore(String cartId, StoreResult store);

    /**
     * Quantity is a String here, unlike the int qty taken by updateCartItem.
     */
    t_2<AddModifyProductCartResponse> addProductToCart(String cartId, int pointsToEarn, String productId, String productQuantity);


    t_2<CartResponse> setCartOption(String cartId, boolean saveToAccount);

    void resetCart();
}
