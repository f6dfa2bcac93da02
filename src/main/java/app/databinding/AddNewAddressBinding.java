/*
 * Binds the add-address screen. inflate creates fragment_add_new_address inside a FrameLayout
 * root, and bind finds the error text, save button, NestedScrollView and ShippingAddressView
 * beneath it. The first view that cannot be found is reported by id in a NullPointerException.
 * Otherwise the four views become final public fields alongside the root that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.shipping.common.ShippingAddressView;

public final class AddNewAddressBinding {
  /**
   * Top of the inflated tree. bind casts it to FrameLayout, so other root types fail with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressFormErrorText;

  @NonNull
  public final Button addressSaveButton;

  @NonNull
  public final NestedScrollView addressScrollView;

  @NonNull
  public final ShippingAddressView addressShippingAddressView;

  private AddNewAddressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressFormErrorText, @NonNull Button addressSaveButton,
      @NonNull NestedScrollView addressScrollView,
      @NonNull ShippingAddressView addressShippingAddressView) {
    this.rootView = rootView;
    this.addressFormErrorText = addressFormErrorText;
    this.addressSaveButton = addressSaveButton;
    this.addressScrollView = addressScrollView;
    this.addressShippingAddressView = addressShippingAddressView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. In either
   * case the binding is built only after any attach step.
   */
  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewAddressBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // id always holds the id of the lookup in progress. For example, if the scroll view is
    // missing, the error text and save button are already found, id is
    // R.id.add_address_scroll_view, and the shipping address lookup never runs.
    missingId: {
      id = R.id.add_address_form_error_text;
      TextView addressFormErrorText = ViewBindings.findChildViewById(rootView, R.id.add_address_form_error_text);
      if (addressFormErrorText == null) {
        break missingId;
      }

      id = R.id.add_address_save_button;
      Button addressSaveButton = ViewBindings.findChildViewById(rootView, R.id.add_address_save_button);
      if (addressSaveButton == null) {
        break missingId;
      }

      id = R.id.add_address_scroll_view;
      NestedScrollView addressScrollView = ViewBindings.findChildViewById(rootView, R.id.add_address_scroll_view);
      if (addressScrollView == null) {
        break missingId;
      }

      id = R.id.add_address_shipping_address_view;
      ShippingAddressView addressShippingAddressView = ViewBindings.findChildViewById(rootView, R.id.add_address_shipping_address_view);
      if (addressShippingAddressView == null) {
        break missingId;
      }

      // All four lookups returned non-null by this point, so every public field is set.
      return new AddNewAddressBinding((FrameLayout) rootView, addressFormErrorText,
          addressSaveButton, addressScrollView, addressShippingAddressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
