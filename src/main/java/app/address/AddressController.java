/*
 * Keeps the address rows shown by an AddressView2 for one address type, tracks the user's chosen
 * address, and turns account events into view updates. attach must run first, because every other
 * method calls the view. An address-list response rebuilds the rows. Save and delete results lead
 * back to openAddressForm, and taps on rows toggle the selected row. The row list is one instance
 * that is cleared and refilled, never replaced.
 */
package app.address;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.NewServerErrorResponse;
import com.dalnotra.lcbo.R;

import account.address.AddAddressEvent;
import account.address.AddressListEvent;
import account.address.AddressStatusEvent;
import addresslist.AddressItem;
import addresslist.AddressItem2;
import addresslist.FooterItem;
import addresslist.HeaderItem;
import app.checkout.StoreSession;
import app.ui2.ApiCache;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

public class AddressController {
    private boolean compact;
    private boolean showHeader;
    private boolean selectable;

    /**
     * Position in items of the tapped row, header row included, or -1 after a tap that cleared the
     * selection.
     */
    private int selectedIndex;
    /**
     * May hold only an id, as set by selectNewAddress; buildItems swaps it for the full listed
     * record with that id.
     */
    private AddressResult selectedAddress;
    private AddressType addressType;

    /**
     * Never reassigned: every rebuild clears and refills this same instance, which attach passes
     * to setupView.
     */
    private List<AddressItem2> items = new ArrayList<>();
    private AddressView2 view;

    /**
     * Create address items.
     */
    private void buildItems(List<AddressResult> addresses) {
        // Marks the row whose id equals the remembered selection and replaces the remembered value
        // with that list entry. A stub from selectNewAddress therefore becomes the full address;
        // with no match the stub stays as it is.
        for (AddressResult addressResult : addresses) {
            AddressItem item = new AddressItem(addressResult, selectable);
            if(selectedAddress != null)
            {
                if(addressResult.getId().equals(selectedAddress.getId()))
                {
                    selectedAddress = addressResult;
                    item.selected = true;
                }
            }

            items.add(item);
        }
    }

    private void addHeaderItem() {
        // showHeader wins over compact; a compact list without a header still gets an empty-text
        // header row at index 0.
        if (showHeader) {
            items.add(0, createHeaderItem());
        } else if (compact) {
            items.add(0, new HeaderItem(3, ""));
        }
    }

    private void updateView(boolean loadNewAddress)
    {
        // With rows present, the list handles selection. With none, the view's own selection is
        // enabled and, when asked, given the remembered address.
        if (hasItems()) {
            view.setSelectionEnabled(false);
            view.refreshList();
        } else {
            view.setSelectionEnabled(true);
            if(selectedAddress != null && loadNewAddress) {
                view.setAddressResult(selectedAddress);
            }
        }

        // Reached on every path, so a loading state set before the request always ends here.
        view.setLoading(false);
    }

    private AddressItem2 createHeaderItem() {
        // SHIPPING picks the shipping header text; any other type, including null, falls to the
        // billing text.
        String headerText = view.getViewContext().getResources().getString(
                addressType == AddressType.SHIPPING ? R.string.mcomm_shipping_address_header : R.string.mcomm_billing_address_header);

        return new HeaderItem(compact ? 4 : 6, headerText);
    }

    private void confirmDelete(int index) {
        deleteAddress(index);
    }

    private void deleteAddress(int index) {
        view.setLoading(true);
        // index must point at an AddressItem, since a header or footer position fails the cast.
        // The outcome arrives later through onDeleteResponse.
        String addressId = ((AddressItem) items.get(index)).address.getId();
        view.requestDelete(addressId, addressType);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public AddressResult getSelectedAddress() {
        // A selection held by the view takes precedence over the controller's remembered one.
        if (view.hasSelection()) {
            return view.getSelectedAddress();
        } else {
            return selectedAddress;
        }
    }

    public boolean isComplete() {
        // An empty list counts as complete; otherwise a remembered address is required.
        return !hasItems() || hasSelectedAddress();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void attach(AddressView2 view, AddressType addressType, boolean selectable, boolean compact) {
        this.addressType = addressType;
        this.view = view;
        // setupView runs before selectable and compact are stored; rows built later read the
        // stored selectable value.
        view.setupView(items);
        this.selectable = selectable;
        this.compact = compact;
    }

    public boolean hasSelectedAddress() {
        return hasItems() && selectedAddress != null;
    }

    public void loadAddresses() {
        if (StoreSession.isLoggedIn()) {
            // When logged in, loading is shown and openAddressForm is called. Signed-out users
            // only get updateView with the remembered address.
            view.setLoading(true);
            view.openAddressForm(addressType);
        } else {
            updateView(true);
        }
    }

    public void onAddressSaved(AddAddressEvent addAddressEvent) {
        if (addAddressEvent.isAddressAddSuccessful()) {
           // Cached account addresses are cleared before the new address is selected.
           ApiCache.clearAccountAddressCache();
           selectNewAddress(addAddressEvent.getAddress().getId());
        } else {
            // Server errors are shown and loading stops; without an error response only
            // hideLoading runs.
            NewServerErrorResponse response = addAddressEvent.getErrorResponse();
            if(response != null) {
                view.showErrors(response.getErrors());
                view.setLoading(false);
            } else
            {
                view.hideLoading();
            }
        }

    }

    public void hideLoading()
    {
        view.hideLoading();
    }

    public void selectNewAddress(String addressId){
        view.setLoading(true);
        // Only the id is known here; buildItems later swaps this stub for the listed address with
        // the same id.
        selectedAddress = new AddressResult();
        selectedAddress.setId(addressId);
        view.openAddressForm(addressType);
    }

    public void onDeleteResponse(AddressStatusEvent addressStatusEvent) {
        // A failed delete only stops the spinner; a successful one reloads through loadAddresses.
        if (addressStatusEvent.getError() != null) {
            view.hideLoading();
        } else {
            loadAddresses();
        }
    }

    public void onError() {
        view.hideLoading();
    }

    public void onAddressListResponse(AddressListEvent addressListEvent) {
        // Ignore responses that are not for the type we're looking at.
        if (addressListEvent.getType() != addressType) {
            return;
        }


        List<AddressResult> addressList = addressListEvent.getAddresses();
        // A failed or null response empties the rows and forgets the selection. updateView then
        // receives false, so the view is not handed an address.
        if (addressListEvent.getError() != null || addressList == null) {
            view.hideLoading();
            items.clear();
            selectedAddress = null;
        } else {
            items.clear();
            buildItems(addressList);
            // Header and footer are added only around at least one address, so hasItems stays
            // false for an empty list.
            if (hasItems()) {
                addHeaderItem();
                items.add(new FooterItem());
            }
        }

        // True only for a non-empty list; for example, an empty list passes false and
        // setAddressResult is skipped.
        updateView(addressList != null && !addressList.isEmpty());
    }

    public void reset() {
        view.hideLoading();
        items.clear();
        selectedAddress = null;
    }

    public void showDeleteDialog(final int position) {
        // Deletion runs only after the user confirms; position is captured for the confirm
        // callback.
        MaterialDialog dialog = DeleteAddressDialog.createDeleteDialog(view.getViewContext(), () -> confirmDelete(position));
        dialog.show();
    }

    public void selectAddress(int position) {
        if (!selectable) {
            return;
        }
        // True when the tapped position equals selectedIndex. Every address row is then cleared
        // and the selection stays null, so tapping the selected row again deselects it. For
        // example, with selectedIndex 2, tapping 2 clears all rows, while tapping 3 selects row 3
        // and sets selectedIndex to 3.
        boolean selectedIndexChanged = position == selectedIndex;
        selectedIndex = -1;
        selectedAddress = null;
        for (int i = 0; i < items.size(); i++) {
            AddressItem2 item = items.get(i);
            // Header and footer rows are skipped.
            if (item instanceof AddressItem) {
                AddressItem addressItem = (AddressItem) item;
                if (!selectedIndexChanged && i == position) {
                    addressItem.selected = true;
                    selectedAddress = addressItem.address;
                    selectedIndex = position;
                } else {
                    addressItem.selected = false;
                }
            }
        }
        view.refreshList();
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setSelectable(boolean selectable){
        this.selectable = selectable;
    }

    public void setAddressResult(AddressResult addressResult){
        this.selectedAddress = addressResult;
    }
}
