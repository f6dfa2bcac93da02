/*
 * Binds the add-new-address form. inflate builds the layout and passes its root to bind, which
 * finds the submit button, the address view and the scroll container by id and returns them with
 * the ConstraintLayout root. A missing child stops the lookups at the first absent id and raises a
 * NullPointerException naming it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CheckoutAddressView;

public final class CheckoutAddNewAddressBinding {
  private final ConstraintLayout rootView;

  public final Button addNewAddressButton;

  /**
   * CheckoutAddressView is a project view; this binding only locates and casts it and reads
   * nothing from it.
   */
  public final CheckoutAddressView addressView;

  public final NestedScrollView formView;

  private CheckoutAddNewAddressBinding(ConstraintLayout rootView,
      Button addNewAddressButton, CheckoutAddressView addressView,
      NestedScrollView formView) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressView = addressView;
    this.formView = formView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the root is returned unattached and parent may be null. With true,
   * parent must be non-null for addView.
   */
  public static CheckoutAddNewAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckoutAddNewAddressBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_new_address_button;
      Button addNewAddressButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.address_view;
      CheckoutAddressView addressView = (CheckoutAddressView) ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // form_view is checked last, so it is named only when the button and the address view were
      // both found.
      id = R.id.form_view;
      NestedScrollView formView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      return new CheckoutAddNewAddressBinding((ConstraintLayout) rootView, addNewAddressButton,
          addressView, formView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
