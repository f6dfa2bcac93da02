/*
 * Operations the address controller drives on its screen: loading state, list refresh, opening the
 * address form, delete requests and error display. It also reports any selection held by the view
 * itself.
 */
package app.address;

import android.content.Context;
import android.view.View;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.NewServerErrorItem;

import java.util.List;

import addresslist.AddressItem2;

public interface AddressView2 {
    void requestDelete(String addressId, AddressType addressType);
    void openAddressForm(AddressType addressType);
    View showErrors(List<NewServerErrorItem> errors);
    Context getViewContext();
    AddressResult getSelectedAddress();
    void setupView(List<AddressItem2> items);
    void setAddressResult(AddressResult addressResult);
    void setLoading(boolean isLoading);
    void hideLoading();
    void refreshList();
    void setSelectionEnabled(boolean enabled);
    boolean hasSelection();
}
