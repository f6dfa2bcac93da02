/*
 * Looks up the add prompt's container view, routes its clicks through a debouncing listener to
 * onAddButtonClicked, and removes that listener again on unbind.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ShippingAddressAddHolder_ViewBinding implements Unbinder {
  private ShippingAddressAddHolder target;

  private View addNewContainerView;

  public ShippingAddressAddHolder_ViewBinding(final ShippingAddressAddHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no add_new_container view; the quoted text names the
    // method that needed it in the error message.
    view = Utils.findRequiredView(source, R.id.add_new_container, "method 'onAddButtonClicked'");
    addNewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addNewContainerView.setOnClickListener(null);
    addNewContainerView = null;
  }
}
