/*
 * Links an info row's views to ShippingAddressInfoHolder. The root layout and the call-to-action
 * view are required, and each sends debounced clicks to its own holder method. The name and
 * address-line text views are optional. unbind clears all four holder fields and both click
 * listeners, and throws if it is called twice.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public final class ShippingAddressInfoHolder_ViewBinding implements Unbinder {
  private ShippingAddressInfoHolder target;

  private View rootLayoutView;

  private View ctaButtonView;

  public ShippingAddressInfoHolder_ViewBinding(final ShippingAddressInfoHolder target,
      View source) {
    this.target = target;

    View view;
    // The root layout is both the rowLayout field, cast to ViewGroup, and the source of row clicks
    // that go to onRowClicked.
    view = Utils.findRequiredView(source, R.id.saved_shipping_address_row_layout_root_layout, "method 'onRowClicked'");
    target.rootLayout = Utils.castView(view, R.id.saved_shipping_address_row_layout_root_layout, "field 'rootLayout'", ViewGroup.class);
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked();
      }
    });
    // Optional lookups give null when the layout lacks the view, so nameTextView and
    // addressLinesTextView can be null in the holder.
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.saved_shipping_address_row_layout_name, "field 'nameTextView'", TextView.class);
    target.addressLinesTextView = Utils.findOptionalViewAsType(source, R.id.saved_shipping_address_row_layout_address_lines, "field 'addressLinesTextView'", TextView.class);
    // The call-to-action view is stored as selectionStatusView and has its own click handler,
    // onActionClicked, separate from the row click on the root layout.
    view = Utils.findRequiredView(source, R.id.saved_shipping_address_row_layout_cta_btn, "method 'onActionClicked'");
    target.selectionStatusView = Utils.castView(view, R.id.saved_shipping_address_row_layout_cta_btn, "field 'selectionStatusView'", TextView.class);
    ctaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.addressLinesTextView = null;
    target.selectionStatusView = null;

    // Listeners are removed through the views kept in this class, since the holder's matching
    // fields were just set to null.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
  }
}
