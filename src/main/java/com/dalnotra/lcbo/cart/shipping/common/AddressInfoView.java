/*
 * Shows a shipping or billing address step, either as a list of saved addresses or as a form for a
 * new one. It inflates address_info_view, binds the form, list and scroll view, and attaches
 * itself to an AddressController. The controller drives the view back through AddressView2 methods
 * such as setupView, refreshList and setSelectionEnabled. Server calls go through the
 * AddressManager singleton, and three callback fields return their results to the controller. A
 * host set by attachHost supplies the validation group, the progress indicator and activity
 * launching. The list adapter reports selection, removal and add clicks here.
 */
package com.dalnotra.lcbo.cart.shipping.common;

import app.di.AttrIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.NewServerErrorItem;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter.ShippingAddressAdapter;
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.addnew.AddNewAddressActivity;

import app.checkout.AddressManager;

import java.util.List;

import app.address.AddressController;
import app.address.AddressView2;

import account.address.AddAddressEvent;
import account.address.AddressListEvent;
import account.address.AddressStatusEvent;

import app.ui2.ApiCache;

import app.control.ControlGroup;

import addresslist.AddressItem2;

public class AddressInfoView extends FrameLayout implements AddressView2, ShippingAddressAdapter.AdapterListener {

    @BindView(R.id.shipping_address_form)
    ShippingAddressView shippingAddressView;

    @BindView(R.id.addresses_recycler_view)
    RecyclerView shippingAddressesRecyclerView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Created with the view and attached in the constructor; most public getters and setters here
     * only delegate to it.
     */
    private AddressController presenter = new AddressController();
    /**
     * Stays SHIPPING unless the XML type attribute is 1 or setAddressType changes it; onAddClicked
     * passes it to the new-address screen.
     */
    private AddressType addressType = AddressType.SHIPPING;
    /**
     * Set by onValidationReady and never cleared in this class; until it is set,
     * setSelectionEnabled does nothing.
     */
    private boolean validationPending;

    /**
     * Used by openAddressForm: a failed fetch goes to the controller's onError, and a loaded list
     * goes to onAddressListResponse.
     */
    private AddressManager.GetAddressCallback addressListCallback = new AddressManager.GetAddressCallback() {
        @Override
        public void onError(Throwable e) {
            presenter.onError();
        }

        @Override
        public void onSuccess(AddressListEvent addressList) {
            presenter.onAddressListResponse(addressList);
        }
    };

    /**
     * Used by saveAddress: on failure the controller only hides its loading state, and on success
     * it receives the saved-address event.
     */
    private AddressManager.AddAddressCallback addressResultCallback = new AddressManager.AddAddressCallback() {
        @Override
        public void onError(Throwable e) {
            presenter.hideLoading();
        }

        @Override
        public void onSuccess(AddAddressEvent addAddressResponse) {
            presenter.onAddressSaved(addAddressResponse);
        }
    };

    /**
     * Used by requestDelete: errors go to the controller's onError and the returned status goes to
     * onDeleteResponse.
     */
    private AddressManager.DeleteAddressCallback addressValidationCallback = new AddressManager.DeleteAddressCallback() {
        @Override
        public void onError(Throwable e) {
            presenter.onError();
        }

        @Override
        public void onSuccess(AddressStatusEvent addressStatus) {
            presenter.onDeleteResponse(addressStatus);
        }
    };

    /**
     * Null until attachHost; getValidation, setLoading and onAddClicked check for that.
     */
    private AddressInfoViewHost host;

    public AddressInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressInfoView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        boolean showTitle = false;
        boolean canRemove = false;

        // Without XML attributes the type stays SHIPPING and both flags stay false.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.addressInfoView);
            try {
                // In AttrIds.addressInfoView, index 0 is the type, 1 is showTitle and 2 is
                // canRemove.
                String addrType = array.getString(0);
                if (addrType != null) {
                    // The string is parsed as an int: "1" gives BILLING and any other number, such
                    // as "0", gives SHIPPING. Non-numeric text throws NumberFormatException out of
                    // the constructor, after the finally block recycles the array.
                    int addressTypeValue = Integer.parseInt(addrType);
                    if (addressTypeValue == 1) {
                        addressType = AddressType.BILLING;
                    } else {
                        addressType = AddressType.SHIPPING;
                    }
                }

                canRemove = array.getBoolean(2, false);
                showTitle = array.getBoolean(1, false);
            } finally {
                array.recycle();
            }
        }

        // Inflating must come before ButterKnife.bind, which looks up the required @BindView ids
        // among the inflated children.
        inflate(getContext(), R.layout.address_info_view, this);
        ButterKnife.bind(this, this);

        // The controller is attached before any host exists, so any host-dependent call it makes
        // at this point sees a null host.
        presenter.attach(this, addressType, canRemove, showTitle);

        shippingAddressView.setAsShipping(addressType == AddressType.SHIPPING);

    }

    public ControlGroup getValidation() {
        if (host != null) {
            return host.getValidation2();
        } else {
            return null;
        }
    }

    public void attachHost(AddressInfoViewHost host, FragmentActivity activity) {
        this.host = host;
        // Only billing forms get the activity; for shipping this call only stores the host.
        if (addressType == AddressType.BILLING) {
            shippingAddressView.bindActivity(activity);
        }
    }

    public boolean getSelectedAddressValidity() {
        return presenter.isComplete();
    }

    public AddressResult getAddressResult() {
        return presenter.getSelectedAddress();
    }

    /**
     * Sets the controller's selection, whereas the overridden setAddressResult below fills in the
     * form's fields.
     */
    public void setSelectedAddress(AddressResult address) {
        presenter.setAddressResult(address);
    }

    public void resetAddresses() {
        presenter.loadAddresses();
    }

    /**
     * Updates the field, the form and the controller together so all three share the same type.
     */
    public void setAddressType(AddressType type) {
        this.addressType = type;

        shippingAddressView.setAsShipping(addressType == AddressType.SHIPPING);

        presenter.setAddressType(type);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 125 is the request code that onAddClicked uses. The new address arrives as the
        // RESULT_DATA string extra; canceled results and other codes are ignored.
        if (requestCode == 125) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.selectNewAddress(data.getStringExtra("RESULT_DATA"));
            }
        }
    }

    public void setSelectable(boolean selectable) {
        presenter.setSelectable(selectable);
    }

    public void setShowTitle(boolean showTitle) {
        presenter.setShowHeader(showTitle);
    }

    public void setRemovable(boolean removable) {
        presenter.setCompact(removable);
    }

    @Override
    public void setAddressResult(AddressResult address) {
        if (address != null) {
            shippingAddressView.setAddressResult(address);
        }
    }

    public void scrollContentBy(int x, int y) {
        scrollView.scrollBy(x, y);
    }

    @Override
    public void setLoading(boolean loading) {
        if (host != null) {
            host.setProgressVisible(loading);
        }
    }

    @Override
    public void setupView(List<AddressItem2> addressList) {
        // The default country is selected on every call, but the adapter is built only from the
        // first list; later calls keep that adapter and do not hand it the new list.
        shippingAddressView.addressView.selectDefaultCountry();

        if (shippingAddressesRecyclerView.getAdapter() == null) {
            ShippingAddressAdapter shippingAddressAdapter = new ShippingAddressAdapter(addressList);
            shippingAddressAdapter.setListener(this);
            shippingAddressesRecyclerView.setAdapter(shippingAddressAdapter);
        }
    }

    @Override
    public void refreshList() {
        // After every row is redrawn, the validation group's state is recomputed from all its
        // items.
        ShippingAddressAdapter adapter = (ShippingAddressAdapter) shippingAddressesRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ControlGroup controlGroup = getValidation();
        if (controlGroup != null) {
            controlGroup.applyState(controlGroup.allItemsValid());
        }
    }

    @Override
    public void openAddressForm(AddressType type) {
        // Fetches the saved addresses of the given type; the controller receives them through
        // addressListCallback.
        AddressManager.getInstance().getAddress(addressListCallback, type);
    }

    @Override
    public void hideLoading() {
        host.onAddressFailed();
    }

    @Override
    public void requestDelete(String id, AddressType type) {
        AddressManager.getInstance().deleteAddress(addressValidationCallback, id, type);
    }

    @Override
    public void setEditMode(boolean isInEdition) {
        ShippingAddressAdapter adapter = (ShippingAddressAdapter) shippingAddressesRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateEditMode(isInEdition);
        }
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        // Before onValidationReady this does nothing. When enabled, it clears and shows the form,
        // adds the form's fields to the validation group and hides the list; when disabled, it
        // does the reverse. The group's state is then recomputed because its set of fields has
        // changed.
        if (validationPending) {
            ControlGroup validationGroup = getValidation();
            if (enabled) {
                shippingAddressView.clearForm();
                shippingAddressView.setVisibility(View.VISIBLE);
                shippingAddressView.addValidation(validationGroup);
                shippingAddressesRecyclerView.setVisibility(View.GONE);
            } else {
                shippingAddressView.setVisibility(View.GONE);
                shippingAddressView.removeValidation(validationGroup);
                shippingAddressesRecyclerView.setVisibility(View.VISIBLE);
            }

            validationGroup.applyState(validationGroup.allItemsValid());
        }
    }

    @Override
    public boolean hasSelection() {
        // True only while the new-address form is visible, whatever is chosen in the list.
        return shippingAddressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public View showErrors(List<NewServerErrorItem> errorItems) {
        // Field errors are shown only on a visible form; otherwise this returns null.
        if (shippingAddressView.getVisibility() == View.VISIBLE) {
            return shippingAddressView.showFieldErrors(errorItems);
        }
        return null;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onItemSelected(int adapterPosition) {
        presenter.selectAddress(adapterPosition);
    }

    @Override
    public void onItemRemoved(int adapterPosition) {
        // The account address cache is cleared before the controller shows the delete dialog.
        ApiCache.clearAccountAddressCache();
        presenter.showDeleteDialog(adapterPosition);
    }

    @Override
    public void onAddClicked() {
        if (host != null) {
            // The intent carries the current address type, and 125 is the code that
            // onActivityResult checks; with no host, nothing is started.
            Intent intent = AddNewAddressActivity.createIntent(getContext(), addressType);
            host.startActivityForResult2(intent, 125);
        }
    }

    @Override
    public AddressResult getSelectedAddress() {
        // Reads the form's current contents, while getAddressResult returns the controller's
        // selection.
        return shippingAddressView.getAddressResult();
    }

    public void saveAddress(AddressResult result, AddressType addressType) {

        // The outcome reaches the controller through addressResultCallback.
        AddressManager.getInstance().addAddress(addressResultCallback, result, addressType);
    }

    public void onValidationReady(ControlGroup validationGroup) {
        // Lets setSelectionEnabled act from now on. The form's fields join the group here only if
        // the form is already visible; otherwise they join when setSelectionEnabled(true) shows
        // it.
        validationPending = true;

        if (shippingAddressView.getVisibility() == View.VISIBLE) {
            shippingAddressView.addValidation(validationGroup);
        }
    }

    /**
     * Supplied through attachHost: startActivityForResult2 serves onAddClicked, getValidation2
     * serves getValidation, onAddressFailed serves hideLoading, and setProgressVisible serves
     * setLoading.
     */
    public interface AddressInfoViewHost {
        void startActivityForResult2(Intent intent, int requestCode);

        ControlGroup getValidation2();

        void onAddressFailed();

        void setProgressVisible(boolean visible);
    }
}
