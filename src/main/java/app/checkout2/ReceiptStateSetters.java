/*
 * Static helper that writes the given AddAddressPresenter into an AddressFormFragment's presenter
 * field, overwriting any earlier value.
 */
package app.checkout2;

import com.dalnotra.lcbo.checkout.AddressFormFragment;

public final class ReceiptStateSetters {
    public static void setReceiptHandler(AddressFormFragment fragment, AddAddressPresenter handler) {
        fragment.presenter = handler;
    }
}
