/*
 * Defines the contract between checkout logic and its screen. Calls go both ways: the logic pushes
 * data in (order items, addresses, pickup store, loyalty balance, cost summary, progress and error
 * states) and reads user input back out (card fields, chosen shipping address, terms acceptance,
 * delivery availability). The nested helper class forwards to two of these methods with optional
 * trailing arguments. A bitmask says which of those arguments to replace with null before the call
 * goes through.
 */
package com.dalnotra.lcbo.checkout;

import android.content.Intent;

import com.dalnotra.api.swagger.models.AddressRequest;
import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.CartResponse;
import com.dalnotra.api.swagger.models.ContactInformationResult;
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse;
import com.dalnotra.api.swagger.models.PlacedOrderItem;
import com.dalnotra.api.swagger.models.ShippingMethodItem;
import com.dalnotra.api.swagger.models.StoreResult;

import shop.CartCostSummaryData;

import ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface CheckoutView extends BaseView {

    /**
     * The boolean switches the saving indicator on or off, unlike showProgress and hideProgress,
     * which are two separate calls.
     */
    void showSavingProgress(boolean isSaving);

    String getCardCvv();

    void setPickupDetails(StoreResult favouriteStore, String name, String wsl, String streetAddress, String cityStateZipCode);

    void showOrderItems(ArrayList<PlacedOrderItem> orderItems, CartResponse cartItem);

    void showProgress();

    void hideProgress();

    boolean isDeliveryAvailable();

    void showLoyaltyBalance(LoyaltyBalanceResponse loyaltyBalanceResponse, String total);

    void showErrorMessage2(String message);

    void setPresenter(AddressSelectionAdapter presenter);

    /**
     * The wildcard lets callers pass a list of any AddressResult subtype without copying it.
     */
    void setSavedAddresses(List<? extends AddressResult> addresses, AddressRequest selectedAddress);

    void setSaveAddressEnabled(boolean enabled);

    String getCardExpiry();

    void launchIntent(Intent intent);

    void setFormEnabled(boolean isEnabled, boolean isDeliver);

    void showEmptyCart();

    void prefillAddress(AddressRequest address);

    void showOrderSummary(CartCostSummaryData cartSummaryData);

    boolean isTermsAccepted();

    void showShippingMethod(ShippingMethodItem shippingMethod);

    String getCardNumber();

    void setContactInformation(ContactInformationResult contactInformation);

    void clearCart();

    void goBack();

    void setPaymentMethods(List<?> paymentMethods);

    /**
     * Carries the same item list and cart as showOrderItems, plus a flag for whether the delivery
     * variant is shown.
     */
    void showOrderReview(boolean isDeliverShown, ArrayList<PlacedOrderItem> orderItems, CartResponse cartItem);

    void showItemCount(Integer itemCount);

    AddressResult getShippingAddress();

    void setOrderNote(String orderNote);

    String getCardholderName();

    void setCouponCode(String couponCode);

    void setShippingAddress(boolean isSame, AddressRequest address);

    void setPickupSelected(boolean isPickupShown);

    void showCheckoutError();

    /**
     * Static holder for default-argument entry points, so callers can leave out trailing arguments
     * of setSavedAddresses and setPickupDetails.
     */
    public static final class CheckoutViewDefaultsKt {
        // Passes null for each optional argument whose bit is set in the mask.
        public static void setSavedAddressesWithDefaults(final CheckoutView $this, final List list, AddressRequest addressRequest, final int n, final Object o) {
            // A non-null final object marks a super call with defaults, which this helper refuses
            // by throwing before anything is forwarded.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSavedAddresses");
            }
            // Only bit 0x2, the second parameter, is checked; the list always passes through as
            // given. With n = 0x2 the selected address becomes null; with n = 0 it is kept.
            if ((n & 0x2) != 0x0) {
                addressRequest = null;
            }
            $this.setSavedAddresses(list, addressRequest);
        }
        
        // Passes null for each optional argument whose bit is set in the mask.
        public static void setPickupDetailsWithDefaults(final CheckoutView $this, final StoreResult storeResult, String s, String s2, String s3, String s4, final int n, final Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPickupDetails");
            }
            // Bits 0x2, 0x4, 0x8 and 0x10 map in order to the four string parameters; the store is
            // never replaced. With n = 0x14 (0x10 | 0x4), s2 and s4 become null while s and s3
            // keep their values.
            if ((n & 0x2) != 0x0) {
                s = null;
            }
            if ((n & 0x4) != 0x0) {
                s2 = null;
            }
            if ((n & 0x8) != 0x0) {
                s3 = null;
            }
            if ((n & 0x10) != 0x0) {
                s4 = null;
            }
            $this.setPickupDetails(storeResult, s, s2, s3, s4);
        }
    }
    
}
