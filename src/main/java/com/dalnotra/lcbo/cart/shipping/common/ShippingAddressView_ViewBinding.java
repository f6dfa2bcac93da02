/*
 * Binds ShippingAddressView's address sub-view and phone input by id from the given source view;
 * unbind sets both back to null.
 */
package com.dalnotra.lcbo.cart.shipping.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.AddressView;
import com.dalnotra.lcbo.common.views.TextInputView;

public final class ShippingAddressView_ViewBinding implements Unbinder {
    private ShippingAddressView target;

    public ShippingAddressView_ViewBinding(ShippingAddressView target, View source) {
        this.target = target;

        // AddressInfoView.setupView reaches into this addressView field to select the default
        // country.
        target.addressView = Utils.findRequiredViewAsType(source, R.id.shipping_address_view_address, "field 'addressView'", AddressView.class);

        target.phone = Utils.findRequiredViewAsType(source, R.id.shipping_address_view_phone, "field 'phone'", TextInputView.class);
    }

    @Override
    public void unbind() {
        ShippingAddressView shippingAddressView = this.target;
        if (shippingAddressView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a repeated unbind reaches the throw above.
        this.target = null;

        shippingAddressView.addressView = null;
        shippingAddressView.phone = null;
    }
}
