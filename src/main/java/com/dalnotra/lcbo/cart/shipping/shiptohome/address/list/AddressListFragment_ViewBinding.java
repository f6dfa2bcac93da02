/*
 * Connects AddressListFragment's view fields to its inflated layout. Every lookup is required, so
 * a missing or wrongly typed view throws while binding. Debounced clicks on the action button go
 * to onActionButtonClicked. unbind nulls all seven fields and the button's listener, and throws if
 * called a second time.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.list;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.shipping.common.AddressInfoView;
import com.dalnotra.lcbo.common.views.TextInputView;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  private View actionButtonView;

  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the view exists and that it is of the given class
    // before assigning the field.
    target.addressInfoView = Utils.findRequiredViewAsType(source, R.id.address_info_view, "field 'addressInfoView'", AddressInfoView.class);
    target.noNetworkSpace = Utils.findRequiredView(source, R.id.no_network_space, "field 'noNetworkSpace'");
    // The action button is looked up once and used both as the actionButton field and as the click
    // source; it is kept in actionButtonView so its listener can still be removed after the field
    // is nulled.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onActionButtonClicked'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // The debouncing listener ignores further clicks until the reset it posts after a click has
    // run, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClicked();
      }
    });
    target.secondaryReceptionContainer = Utils.findRequiredView(source, R.id.secondary_reception_container, "field 'secondaryReceptionContainer'");
    target.secondaryReceptionCheckbox = Utils.findRequiredViewAsType(source, R.id.secondary_reception_checkbox, "field 'secondaryReceptionCheckbox'", CheckBox.class);
    target.secondaryReceptionFirstNameTextView = Utils.findRequiredViewAsType(source, R.id.secondary_reception_first_name, "field 'secondaryReceptionFirstNameTextView'", TextInputView.class);
    target.secondaryReceptionLastNameTextView = Utils.findRequiredViewAsType(source, R.id.secondary_reception_last_name, "field 'secondaryReceptionLastNameTextView'", TextInputView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null, and a repeated
    // unbind throws.
    AddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressInfoView = null;
    target.noNetworkSpace = null;
    target.actionButton = null;
    target.secondaryReceptionContainer = null;
    target.secondaryReceptionCheckbox = null;
    target.secondaryReceptionFirstNameTextView = null;
    target.secondaryReceptionLastNameTextView = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
