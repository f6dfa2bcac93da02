/*
 * Finds the header row's edit button and title view, stores them in the holder's fields, and sends
 * debounced clicks on the button to editButtonClicked. unbind nulls both fields and removes the
 * click listener.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ShippingAddressEditHolder_ViewBinding implements Unbinder {
  private ShippingAddressEditHolder target;

  private View editButtonView;

  public ShippingAddressEditHolder_ViewBinding(final ShippingAddressEditHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click source; a missing view, or one that is not a
    // Button, throws here with the quoted description.
    view = Utils.findRequiredView(source, R.id.address_row_layout_edit_btn, "field 'editButton' and method 'editButtonClicked'");
    target.editButton = Utils.castView(view, R.id.address_row_layout_edit_btn, "field 'editButton'", Button.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editButtonClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.address_row_layout_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and a second unbind
    // throws because target is then null.
    ShippingAddressEditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editButton = null;
    target.titleView = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
