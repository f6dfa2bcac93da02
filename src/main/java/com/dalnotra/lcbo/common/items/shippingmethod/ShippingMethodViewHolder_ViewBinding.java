/*
 * Butter Knife style binder for the shipping method row holder; the constructor looks up the
 * shipping speed title in the row's view.
 */
package com.dalnotra.lcbo.common.items.shippingmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ShippingMethodViewHolder_ViewBinding implements Unbinder {
    public ShippingMethodViewHolder_ViewBinding(ShippingMethodViewHolder target, View source) {
        View view =source;
        // Fails with an exception naming the field if the id is missing from the layout or the
        // view found is not a TextView.
        TextView shippingSpeedTitle = Utils.findRequiredViewAsType(view, R.id.shipping_speed_title, "field 'shippingSpeedTitle'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
