/*
 * Callbacks from AddressListPresenter to the address list screen, covering connectivity, progress,
 * one address with its type, the action button, and a confirmed or failed address.
 */
package address.list;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;

import ui.BaseView;

/**
 * What AddressListPresenter asks of the address list screen.
 */
public interface AddressListView extends BaseView {

    void onAddressConfirmed(AddressResult address);

    void setNetworkAvailable(boolean isAvailable);

    void setProgressVisible(boolean isVisible);

    void showAddress(AddressResult address, AddressType addressType);

    void setActionButtonEnabled(boolean enabled);

    void onAddressFailed();
}
