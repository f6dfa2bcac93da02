/*
 * Holds typed references to the title, two dividers and the label and amount text views of a cart
 * cost summary block under a ConstraintLayout root. bind walks the required ids in a fixed order
 * and either returns a filled binding or throws, naming the first missing id. inflate creates the
 * layout from its resource and hands the result to bind. The root is reachable only through the
 * public rootLayout field, since rootView stays private and no getRoot accessor exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class CartCostSummaryTopBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aeroplanDivider;

  @NonNull
  public final View headerDivider;

  /**
   * Labels and amounts are distinct TextViews (pickupText beside pickupNumber, and likewise
   * shipping, shipping tax, subtotal and redemption), so each of the pair must be set on its own.
   */
  @NonNull
  public final TextView pickupNumber;

  @NonNull
  public final TextView pickupText;

  @NonNull
  public final TextView shippingNumber;

  @NonNull
  public final TextView shippingTaxNumber;

  @NonNull
  public final TextView shippingTaxText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView subtotalNumber;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtRedemption;

  @NonNull
  public final TextView txtRedemptionAmount;

  // The same root layout, exposed publicly
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private and called only from bind, so every field of an existing instance was found by a
   * successful lookup. Several arguments share the TextView type, so swapping two in the call
   * would still compile but cross the fields over.
   */
  private CartCostSummaryTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aeroplanDivider, @NonNull View headerDivider, @NonNull TextView pickupNumber,
      @NonNull TextView pickupText, @NonNull TextView shippingNumber,
      @NonNull TextView shippingTaxNumber, @NonNull TextView shippingTaxText,
      @NonNull TextView shippingText, @NonNull TextView subtotalNumber,
      @NonNull TextView subtotalText, @NonNull TextView titleText, @NonNull TextView txtRedemption,
      @NonNull TextView txtRedemptionAmount, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.aeroplanDivider = aeroplanDivider;
    this.headerDivider = headerDivider;
    this.pickupNumber = pickupNumber;
    this.pickupText = pickupText;
    this.shippingNumber = shippingNumber;
    this.shippingTaxNumber = shippingTaxNumber;
    this.shippingTaxText = shippingTaxText;
    this.shippingText = shippingText;
    this.subtotalNumber = subtotalNumber;
    this.subtotalText = subtotalText;
    this.titleText = titleText;
    this.txtRedemption = txtRedemption;
    this.txtRedemptionAmount = txtRedemptionAmount;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CartCostSummaryTopBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; leaving the labeled block early skips the return and falls
    // through to the error path with id still naming the absent view.
    int id;
    missingId: {
      id = R.id.aeroplan_divider;
      // findChildViewById searches only beneath rootView, so id names that also appear in other
      // layouts, such as shipping_number, resolve to this block's own views.
      View aeroplanDivider = ViewBindings.findChildViewById(rootView, R.id.aeroplan_divider);
      if (aeroplanDivider == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, R.id.header_divider);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.pickup_number;
      TextView pickupNumber = ViewBindings.findChildViewById(rootView, R.id.pickup_number);
      if (pickupNumber == null) {
        break missingId;
      }

      id = R.id.pickup_text;
      TextView pickupText = ViewBindings.findChildViewById(rootView, R.id.pickup_text);
      if (pickupText == null) {
        break missingId;
      }

      id = R.id.shipping_number;
      TextView shippingNumber = ViewBindings.findChildViewById(rootView, R.id.shipping_number);
      if (shippingNumber == null) {
        break missingId;
      }

      id = R.id.shipping_tax_number;
      TextView shippingTaxNumber = ViewBindings.findChildViewById(rootView, R.id.shipping_tax_number);
      if (shippingTaxNumber == null) {
        break missingId;
      }

      id = R.id.shipping_tax_text;
      TextView shippingTaxText = ViewBindings.findChildViewById(rootView, R.id.shipping_tax_text);
      if (shippingTaxText == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, R.id.shipping_text);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.subtotal_number;
      TextView subtotalNumber = ViewBindings.findChildViewById(rootView, R.id.subtotal_number);
      if (subtotalNumber == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, R.id.subtotal_text);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_redemption;
      TextView txtRedemption = ViewBindings.findChildViewById(rootView, R.id.txt_redemption);
      if (txtRedemption == null) {
        break missingId;
      }

      id = R.id.txt_redemption_amount;
      TextView txtRedemptionAmount = ViewBindings.findChildViewById(rootView, R.id.txt_redemption_amount);
      if (txtRedemptionAmount == null) {
        break missingId;
      }

      // rootView_ and the cast in the constructor call are the same object, so rootLayout ==
      // rootView always holds for a bound instance; both casts throw ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new CartCostSummaryTopBinding((ConstraintLayout) rootView, aeroplanDivider,
          headerDivider, pickupNumber, pickupText, shippingNumber, shippingTaxNumber,
          shippingTaxText, shippingText, subtotalNumber, subtotalText, titleText, txtRedemption,
          txtRedemptionAmount, rootView_);
    }
    // Reached only by a break: if every view except txt_redemption_amount is present, all earlier
    // lookups succeed and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartCostSummaryTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params but keeps the
    // returned view as the layout root, which bind expects; attachToParent then decides whether
    // addView attaches it.
    View root = inflater.inflate(R.layout.view_cart_cost_summary_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
