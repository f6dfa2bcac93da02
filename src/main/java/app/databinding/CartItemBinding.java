/*
 * Holds typed references to the views of one cart row, found by id under a view the caller already
 * has. bind is the only way to build it. It looks up all twenty-two children in alphabetical order
 * of their ids, leaves the labeled block at the first one missing, and then throws, naming that
 * id. When all are found, the private constructor stores them, and the root cast to
 * ConstraintLayout, in final fields that cannot be reassigned.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomNumberStepper;

public final class CartItemBinding {
  /**
   * The row's top view, stored as ConstraintLayout because bind casts the passed view to that
   * type.
   */
  private final ConstraintLayout rootView;

  /**
   * Stored as a plain View, so any view type with this id satisfies bind; only its presence is
   * checked.
   */
  public final View divider;

  public final TextView errorBodyText;

  public final ImageView errorIcon;

  /**
   * bind requires all four error views (layout, icon, title, body) to be present in the tree, so a
   * row layout without them cannot be bound.
   */
  public final ConstraintLayout errorLayout;

  public final TextView errorTitleText;

  public final Button homeDeliveryButton;

  public final ConstraintLayout layoutChangeOrderType;

  public final ImageView loyaltyImageView;

  public final TextView loyaltyPointsTextView;

  public final ConstraintLayout loyaltyView;

  public final TextView maxCartQuantityText;

  public final Button moveToFavouritesButton;

  public final TextView priceText;

  public final ImageView productImage;

  public final TextView productLimitedAvailabilityTextView;

  /**
   * CustomNumberStepper is a project view. bind only checks that it exists and casts it; nothing
   * in this class reads or sets its value.
   */
  public final CustomNumberStepper productStepper;

  /**
   * Typed as ImageView, not Button, so the view under remove_button must be an ImageView or
   * subclass for the cast in bind to succeed.
   */
  public final ImageView removeButton;

  public final Button sameDayPickupButton;

  public final Button shipToStoreButton;

  public final TextView sizeMaxCartQuantityDivider;

  public final TextView sizeText;

  public final TextView titleText;

  /**
   * Takes the found views in the same order bind passes them. Many parameters share a type
   * (TextView, Button, ImageView), so swapping two in a call would compile and mix up fields; the
   * argument order must match this list.
   */
  private CartItemBinding(ConstraintLayout rootView, View divider,
      TextView errorBodyText, ImageView errorIcon,
      ConstraintLayout errorLayout, TextView errorTitleText,
      Button homeDeliveryButton, ConstraintLayout layoutChangeOrderType,
      ImageView loyaltyImageView, TextView loyaltyPointsTextView,
      ConstraintLayout loyaltyView, TextView maxCartQuantityText,
      Button moveToFavouritesButton, TextView priceText,
      ImageView productImage, TextView productLimitedAvailabilityTextView,
      CustomNumberStepper productStepper, ImageView removeButton,
      Button sameDayPickupButton, Button shipToStoreButton,
      TextView sizeMaxCartQuantityDivider, TextView sizeText,
      TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorBodyText = errorBodyText;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorTitleText = errorTitleText;
    this.homeDeliveryButton = homeDeliveryButton;
    this.layoutChangeOrderType = layoutChangeOrderType;
    this.loyaltyImageView = loyaltyImageView;
    this.loyaltyPointsTextView = loyaltyPointsTextView;
    this.loyaltyView = loyaltyView;
    this.maxCartQuantityText = maxCartQuantityText;
    this.moveToFavouritesButton = moveToFavouritesButton;
    this.priceText = priceText;
    this.productImage = productImage;
    this.productLimitedAvailabilityTextView = productLimitedAvailabilityTextView;
    this.productStepper = productStepper;
    this.removeButton = removeButton;
    this.sameDayPickupButton = sameDayPickupButton;
    this.shipToStoreButton = shipToStoreButton;
    this.sizeMaxCartQuantityDivider = sizeMaxCartQuantityDivider;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  /**
   * Needs rootView to be the row's ConstraintLayout root, with all twenty-two ids among its
   * descendants. The root itself is not searched, because findChildViewById only looks below it.
   */
  public static CartItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order decides the error: if both divider and title_text are absent, the checks stop at
    // divider first and the message names divider only.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_body_text;
      TextView errorBodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorBodyText == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // A view found under an id but of another type fails the cast with ClassCastException, not
      // with the missing-view NullPointerException below.
      ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_title_text;
      TextView errorTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.home_delivery_button;
      Button homeDeliveryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryButton == null) {
        break missingId;
      }

      id = R.id.layout_change_order_type;
      ConstraintLayout layoutChangeOrderType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeOrderType == null) {
        break missingId;
      }

      id = R.id.loyalty_image_view;
      ImageView loyaltyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImageView == null) {
        break missingId;
      }

      id = R.id.loyalty_points_text_view;
      TextView loyaltyPointsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      ConstraintLayout loyaltyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.max_cart_quantity_text;
      TextView maxCartQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxCartQuantityText == null) {
        break missingId;
      }

      id = R.id.move_to_favourites_button;
      Button moveToFavouritesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (moveToFavouritesButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_limited_availability_text_view;
      TextView productLimitedAvailabilityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLimitedAvailabilityTextView == null) {
        break missingId;
      }

      id = R.id.product_stepper;
      CustomNumberStepper productStepper = (CustomNumberStepper) ViewBindings.findChildViewById(rootView, id);
      if (productStepper == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.same_day_pickup_button;
      Button sameDayPickupButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sameDayPickupButton == null) {
        break missingId;
      }

      id = R.id.ship_to_store_button;
      Button shipToStoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shipToStoreButton == null) {
        break missingId;
      }

      id = R.id.size_max_cart_quantity_divider;
      TextView sizeMaxCartQuantityDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeMaxCartQuantityDivider == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens last, so a
      // wrong root type is reported only after all children were found.
      return new CartItemBinding((ConstraintLayout) rootView, divider, errorBodyText, errorIcon,
          errorLayout, errorTitleText, homeDeliveryButton, layoutChangeOrderType,
          loyaltyImageView, loyaltyPointsTextView, loyaltyView, maxCartQuantityText,
          moveToFavouritesButton, priceText, productImage, productLimitedAvailabilityTextView,
          productStepper, removeButton, sameDayPickupButton, shipToStoreButton,
          sizeMaxCartQuantityDivider, sizeText, titleText);
    }
    // Runs only after a break, since the successful path returns inside the block. id still holds
    // the failed lookup's value, which is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
