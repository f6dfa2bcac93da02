/*
 * Screen contract for checkout addresses, built on BaseView. The implementer renders store pickup
 * details, shipping methods, saved addresses, cart and loyalty summaries and the address form, and
 * it reports loading, errors and messages. DefaultImpls lets a caller invoke showSavedAddresses
 * without passing an address.
 */
package app.checkout2;

import com.dalnotra.api.swagger.models.AddressRequest;
import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.LoyaltyAccrual;
import com.dalnotra.api.swagger.models.ShippingMethodItem;

import shop.CartCostSummaryData;

import ui.BaseView;

import java.util.List;

public interface CheckoutAddressesView extends BaseView {
    void showStoreAddress(String street, String city, String postalCode);
    void showShippingMethods(List<? extends ShippingMethodItem> methods);
    void showSavedAddresses(List<? extends AddressResult> addresses, AddressRequest address);

    void showPickupSection(boolean z);

    void setLoading(boolean z);

    void showError(String str);

    void toggleOrderSummary();

    void showAddressForm(String str, String str2, String str3, boolean z);

    void showCartSummary(CartCostSummaryData cartCostSummaryData);

    void setSaveEnabled(boolean z);

    void showStoreName(String str);

    void submitSelection();

    void initSections();

    void showDeliveryOptions();

    void showItems(List<? extends Object> list);

    void showLoyaltyPoints(Integer num, LoyaltyAccrual loyaltyAccrual);

    void showNoAddress();

    void showMessage(String str);

    void setPostalCode(String str, boolean z);

    void onLogoutRequested();

    void showShipToHomeSection(boolean z);

    final class DefaultImpls {
        // Default-argument helper: bit 2 of the mask leaves the address out
        public static void showSavedAddresses$default(CheckoutAddressesView view, List list, AddressRequest addressRequest, int i, Object obj) {
            // Only a null trailing argument reaches the view; any other value takes the throwing
            // path below.
            if (obj == null) {
                // Worked case: a mask of 2 or 3 replaces the given address with null, while a mask
                // of 0 or 1 passes it through unchanged.
                if ((i & 2) != 0) {
                    addressRequest = null;
                }
                view.showSavedAddresses(list, addressRequest);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSavedAddresses");
        }
    }
}
