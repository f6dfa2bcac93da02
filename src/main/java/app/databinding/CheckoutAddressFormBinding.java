/*
 * Binds the checkout address form layout to typed fields. bind looks up six required child views
 * of a ConstraintLayout root by resource id and passes them to the private constructor. Lookups
 * run in a fixed order, and the first one that returns null ends bind with a NullPointerException
 * naming that view's resource. A binding object therefore exists only when every view was found.
 * The root itself is kept in a private field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CheckoutAddressView;
import androidx.viewbinding.ViewBindings;

public final class CheckoutAddressFormBinding {
  private final ConstraintLayout rootView;

  public final Button addNewAddressButton;

  public final CheckoutAddressView addressFormSection;

  public final AppCompatCheckBox sameAsShippingCheckbox;

  public final RecyclerView savedAddressesRecyclerView;

  public final LinearLayout savedAddressesSection;

  public final TextView sectionTitleLabel;

  /**
   * Private, so bind is the only caller, and every argument it receives has already passed its
   * null check.
   */
  private CheckoutAddressFormBinding(ConstraintLayout rootView, Button addNewAddressButton,
      CheckoutAddressView addressFormSection, AppCompatCheckBox sameAsShippingCheckbox,
      RecyclerView savedAddressesRecyclerView, LinearLayout savedAddressesSection,
      TextView sectionTitleLabel) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressFormSection = addressFormSection;
    this.sameAsShippingCheckbox = sameAsShippingCheckbox;
    this.savedAddressesRecyclerView = savedAddressesRecyclerView;
    this.savedAddressesSection = savedAddressesSection;
    this.sectionTitleLabel = sectionTitleLabel;
  }

  /**
   * The root must be a ConstraintLayout containing all six ids. The cast runs only after the last
   * lookup succeeds, so a root of the wrong type that holds every child fails with
   * ClassCastException rather than the missing-view error.
   */
  public static CheckoutAddressFormBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_new_address_button;
      Button addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.address_form_section;
      CheckoutAddressView addressFormSection = ViewBindings.findChildViewById(rootView, id);
      if (addressFormSection == null) {
        break missingId;
      }

      id = R.id.same_as_shipping_checkbox;
      AppCompatCheckBox sameAsShippingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sameAsShippingCheckbox == null) {
        break missingId;
      }

      id = R.id.saved_addresses_recycler_view;
      RecyclerView savedAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.saved_addresses_section;
      LinearLayout savedAddressesSection = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressesSection == null) {
        break missingId;
      }

      id = R.id.section_title_label;
      TextView sectionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLabel == null) {
        break missingId;
      }

      return new CheckoutAddressFormBinding((ConstraintLayout) rootView, addNewAddressButton,
          addressFormSection, sameAsShippingCheckbox, savedAddressesRecyclerView,
          savedAddressesSection, sectionTitleLabel);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/name form so the message names the first view not found. An id unknown to
    // the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
