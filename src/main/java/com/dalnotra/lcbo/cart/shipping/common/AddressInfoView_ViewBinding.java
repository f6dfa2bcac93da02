/*
 * Binds AddressInfoView's form, address list and scroll view by id from the given view into its
 * package-visible fields; unbind sets them back to null.
 */
package com.dalnotra.lcbo.cart.shipping.common;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class AddressInfoView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a second unbind finds null and throws
     * IllegalStateException.
     */
    private AddressInfoView target;

    public AddressInfoView_ViewBinding(AddressInfoView target, View view) {
        this.target = target;

        target.shippingAddressView = Utils.findRequiredViewAsType(view, R.id.shipping_address_form, "field 'shippingAddressView'", ShippingAddressView.class);
        target.shippingAddressesRecyclerView = Utils.findRequiredViewAsType(view, R.id.addresses_recycler_view, "field 'shippingAddressesRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AddressInfoView addressInfoView = this.target;
        if (addressInfoView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields are, so the same binding cannot be unbound twice.
            this.target = null;

            addressInfoView.shippingAddressView = null;
            addressInfoView.shippingAddressesRecyclerView = null;
            addressInfoView.scrollView = null;
            return;
        }
    }
}
