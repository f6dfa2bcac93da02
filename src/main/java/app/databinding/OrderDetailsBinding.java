/*
 * Binds an order details panel to typed fields. The panel is a LinearLayout root of label and text
 * pairs for contact info, pickup, pickup person, shipping address and shipping method, plus a
 * loyalty group, with divider views between sections. bind looks up all seventeen children by id
 * in a fixed order. It stops at the first one absent with a NullPointerException naming it, and
 * otherwise builds an object whose public fields are all non-null. Callers pass a root they have
 * already inflated, and the root is kept in a private field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding {
  private final LinearLayout rootView;

  public final TextView contactInfoText;

  /**
   * The five divider fields are typed as plain View, so the layout may use any view class for them
   * without breaking bind.
   */
  public final View loyaltyDivider;

  /**
   * The loyalty number and title views are looked up from the root like every other child, not
   * from this group.
   */
  public final LinearLayout loyaltyGroupView;

  public final TextView loyaltyNumberTextView;

  public final TextView loyaltyTitleTextView;

  public final View pickupDivider;

  public final TextView pickupLabel;

  public final View pickupPersonDivider;

  public final TextView pickupPersonLabel;

  public final TextView pickupPersonText;

  public final TextView pickupText;

  public final View shippingAddressDivider;

  public final TextView shippingAddressLabel;

  public final TextView shippingAddressText;

  public final View shippingMethodDivider;

  public final TextView shippingMethodLabel;

  public final TextView shippingMethodText;

  /**
   * Private, so bind calls it only once every lookup has returned a view.
   */
  private OrderDetailsBinding(LinearLayout rootView, TextView contactInfoText, View loyaltyDivider,
      LinearLayout loyaltyGroupView, TextView loyaltyNumberTextView, TextView loyaltyTitleTextView,
      View pickupDivider, TextView pickupLabel, View pickupPersonDivider,
      TextView pickupPersonLabel, TextView pickupPersonText, TextView pickupText,
      View shippingAddressDivider, TextView shippingAddressLabel, TextView shippingAddressText,
      View shippingMethodDivider, TextView shippingMethodLabel, TextView shippingMethodText) {
    this.rootView = rootView;
    this.contactInfoText = contactInfoText;
    this.loyaltyDivider = loyaltyDivider;
    this.loyaltyGroupView = loyaltyGroupView;
    this.loyaltyNumberTextView = loyaltyNumberTextView;
    this.loyaltyTitleTextView = loyaltyTitleTextView;
    this.pickupDivider = pickupDivider;
    this.pickupLabel = pickupLabel;
    this.pickupPersonDivider = pickupPersonDivider;
    this.pickupPersonLabel = pickupPersonLabel;
    this.pickupPersonText = pickupPersonText;
    this.pickupText = pickupText;
    this.shippingAddressDivider = shippingAddressDivider;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingAddressText = shippingAddressText;
    this.shippingMethodDivider = shippingMethodDivider;
    this.shippingMethodLabel = shippingMethodLabel;
    this.shippingMethodText = shippingMethodText;
  }

  /**
   * Lookups run in alphabetical order of their ids, so the reported id is the first absent one in
   * that order. For example, if both pickup_label and shipping_method_text were missing, the
   * message would name pickup_label.
   */
  public static OrderDetailsBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.contact_info_text;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.loyalty_divider;
      View loyaltyDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDivider == null) {
        break missingId;
      }

      id = R.id.loyalty_group_view;
      LinearLayout loyaltyGroupView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGroupView == null) {
        break missingId;
      }

      id = R.id.loyalty_number_text_view;
      TextView loyaltyNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_title_text_view;
      TextView loyaltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.pickup_divider;
      View pickupDivider = ViewBindings.findChildViewById(rootView, id);
      if (pickupDivider == null) {
        break missingId;
      }

      id = R.id.pickup_label;
      TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabel == null) {
        break missingId;
      }

      id = R.id.pickup_person_divider;
      View pickupPersonDivider = ViewBindings.findChildViewById(rootView, id);
      if (pickupPersonDivider == null) {
        break missingId;
      }

      id = R.id.pickup_person_label;
      TextView pickupPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupPersonLabel == null) {
        break missingId;
      }

      id = R.id.pickup_person_text;
      TextView pickupPersonText = ViewBindings.findChildViewById(rootView, id);
      if (pickupPersonText == null) {
        break missingId;
      }

      // pickup_text comes after the three pickup_person views, following alphabetical id order
      // rather than label and text pairing.
      id = R.id.pickup_text;
      TextView pickupText = ViewBindings.findChildViewById(rootView, id);
      if (pickupText == null) {
        break missingId;
      }

      id = R.id.shipping_address_divider;
      View shippingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressDivider == null) {
        break missingId;
      }

      id = R.id.shipping_address_label;
      TextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipping_address_text;
      TextView shippingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressText == null) {
        break missingId;
      }

      id = R.id.shipping_method_divider;
      View shippingMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDivider == null) {
        break missingId;
      }

      id = R.id.shipping_method_label;
      TextView shippingMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLabel == null) {
        break missingId;
      }

      id = R.id.shipping_method_text;
      TextView shippingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all seventeen lookups. A root of another type
      // that holds every child fails with ClassCastException.
      return new OrderDetailsBinding((LinearLayout) rootView, contactInfoText, loyaltyDivider,
          loyaltyGroupView, loyaltyNumberTextView, loyaltyTitleTextView, pickupDivider, pickupLabel,
          pickupPersonDivider, pickupPersonLabel, pickupPersonText, pickupText,
          shippingAddressDivider, shippingAddressLabel, shippingAddressText, shippingMethodDivider,
          shippingMethodLabel, shippingMethodText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
