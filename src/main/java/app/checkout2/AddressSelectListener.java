/*
 * Callback that hands a chosen AddressResult to whoever registered for it.
 */
package app.checkout2;

import com.dalnotra.api.swagger.models.AddressResult;

public interface AddressSelectListener {
    void onAddressSelected(AddressResult address);
}
