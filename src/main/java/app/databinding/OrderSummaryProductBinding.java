/*
 * Binds an order summary product row from an already created view; no inflate is offered, so
 * callers must build the view elsewhere and pass it to bind. bind runs 16 ID lookups covering two
 * guidelines, a divider, image, name, size and SKU, price fields, quantity and limit,
 * availability, rating widgets and a review link. Each result is cast to its expected class, and
 * the first missing ID stops the sequence with a NullPointerException naming it. The root is cast
 * to ConstraintLayout only in the final constructor call, after all lookups succeed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class OrderSummaryProductBinding {
  /**
   * Holds the rootView passed to bind; getRoot returns it so callers can attach or measure the
   * row.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guideline is a ConstraintLayout helper view, so it is found by ID like any widget; the two
   * guidelines bound here are separate views.
   */
  @NonNull
  public final Guideline guidelineLeftPadding;

  @NonNull
  public final Guideline guidelineRightPadding;

  /**
   * Typed as plain View, so the lookup needs no cast and any view class under
   * order_summary_divider is accepted.
   */
  @NonNull
  public final View orderSummaryDivider;

  @NonNull
  public final ImageView orderSummaryProductImage;

  @NonNull
  public final TextView orderSummaryProductLimit;

  @NonNull
  public final TextView orderSummaryProductName;

  @NonNull
  public final TextView orderSummaryProductPrice;

  @NonNull
  public final TextView orderSummaryProductPromoPrice;

  @NonNull
  public final TextView orderSummaryProductQuantity;

  @NonNull
  public final RatingBar orderSummaryProductRatingBar;

  @NonNull
  public final TextView orderSummaryProductRatingCount;

  @NonNull
  public final TextView orderSummaryProductSizeSku;

  @NonNull
  public final TextView orderSummaryProductUnavailable;

  @NonNull
  public final TextView orderSummaryProductWasPrice;

  @NonNull
  public final TextView orderSummaryProductWriteReview;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to the views it references,
   * which the layout names rather than this class.
   */
  @NonNull
  public final Group orderSummaryRatingGroup;

  /**
   * Arguments are positional, and ten of them are consecutive TextViews; reordering them still
   * compiles but binds fields to the wrong views, so the order must track the call in bind.
   */
  private OrderSummaryProductBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineLeftPadding, @NonNull Guideline guidelineRightPadding,
      @NonNull View orderSummaryDivider, @NonNull ImageView orderSummaryProductImage,
      @NonNull TextView orderSummaryProductLimit, @NonNull TextView orderSummaryProductName,
      @NonNull TextView orderSummaryProductPrice, @NonNull TextView orderSummaryProductPromoPrice,
      @NonNull TextView orderSummaryProductQuantity, @NonNull RatingBar orderSummaryProductRatingBar,
      @NonNull TextView orderSummaryProductRatingCount,
      @NonNull TextView orderSummaryProductSizeSku,
      @NonNull TextView orderSummaryProductUnavailable, @NonNull TextView orderSummaryProductWasPrice,
      @NonNull TextView orderSummaryProductWriteReview, @NonNull Group orderSummaryRatingGroup) {
    this.root = root;
    this.guidelineLeftPadding = guidelineLeftPadding;
    this.guidelineRightPadding = guidelineRightPadding;
    this.orderSummaryDivider = orderSummaryDivider;
    this.orderSummaryProductImage = orderSummaryProductImage;
    this.orderSummaryProductLimit = orderSummaryProductLimit;
    this.orderSummaryProductName = orderSummaryProductName;
    this.orderSummaryProductPrice = orderSummaryProductPrice;
    this.orderSummaryProductPromoPrice = orderSummaryProductPromoPrice;
    this.orderSummaryProductQuantity = orderSummaryProductQuantity;
    this.orderSummaryProductRatingBar = orderSummaryProductRatingBar;
    this.orderSummaryProductRatingCount = orderSummaryProductRatingCount;
    this.orderSummaryProductSizeSku = orderSummaryProductSizeSku;
    this.orderSummaryProductUnavailable = orderSummaryProductUnavailable;
    this.orderSummaryProductWasPrice = orderSummaryProductWasPrice;
    this.orderSummaryProductWriteReview = orderSummaryProductWriteReview;
    this.orderSummaryRatingGroup = orderSummaryRatingGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Takes any View, but the final cast requires a ConstraintLayout root; a different root class
   * fails with ClassCastException only after all 16 lookups have passed.
   */
  @NonNull
  public static OrderSummaryProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break exits the block carrying the ID that was absent, and
    // views found before it are discarded.
    missingId: {
      id = R.id.guideline_left_padding;
      // Each lookup uses rootView as the search root; a null result means the ID is missing, while
      // a view of the wrong class fails the cast instead.
      Guideline guidelineLeftPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPadding == null) {
        break missingId;
      }

      id = R.id.guideline_right_padding;
      Guideline guidelineRightPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPadding == null) {
        break missingId;
      }

      id = R.id.order_summary_divider;
      // The divider is returned uncast; only its presence is checked.
      View orderSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryDivider == null) {
        break missingId;
      }

      id = R.id.order_summary_product_image;
      ImageView orderSummaryProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductImage == null) {
        break missingId;
      }

      id = R.id.order_summary_product_limit;
      TextView orderSummaryProductLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductLimit == null) {
        break missingId;
      }

      id = R.id.order_summary_product_name;
      TextView orderSummaryProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductName == null) {
        break missingId;
      }

      id = R.id.order_summary_product_price;
      TextView orderSummaryProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductPrice == null) {
        break missingId;
      }

      id = R.id.order_summary_product_promo_price;
      TextView orderSummaryProductPromoPrice =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductPromoPrice == null) {
        break missingId;
      }

      id = R.id.order_summary_product_quantity;
      TextView orderSummaryProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductQuantity == null) {
        break missingId;
      }

      id = R.id.order_summary_product_rating_bar;
      // Cast to RatingBar; a plain view under this ID throws ClassCastException rather than the
      // missing-view error.
      RatingBar orderSummaryProductRatingBar =
          (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductRatingBar == null) {
        break missingId;
      }

      id = R.id.order_summary_product_rating_count;
      TextView orderSummaryProductRatingCount =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductRatingCount == null) {
        break missingId;
      }

      id = R.id.order_summary_product_size_sku;
      TextView orderSummaryProductSizeSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductSizeSku == null) {
        break missingId;
      }

      id = R.id.order_summary_product_unavailable;
      TextView orderSummaryProductUnavailable =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductUnavailable == null) {
        break missingId;
      }

      id = R.id.order_summary_product_was_price;
      TextView orderSummaryProductWasPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductWasPrice == null) {
        break missingId;
      }

      id = R.id.order_summary_product_write_review;
      TextView orderSummaryProductWriteReview =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProductWriteReview == null) {
        break missingId;
      }

      id = R.id.order_summary_rating_group;
      // Last lookup; reaching the return below means all 16 IDs resolved.
      Group orderSummaryRatingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryRatingGroup == null) {
        break missingId;
      }

      return new OrderSummaryProductBinding((ConstraintLayout) rootView, guidelineLeftPadding,
          guidelineRightPadding, orderSummaryDivider, orderSummaryProductImage,
          orderSummaryProductLimit, orderSummaryProductName, orderSummaryProductPrice,
          orderSummaryProductPromoPrice, orderSummaryProductQuantity, orderSummaryProductRatingBar,
          orderSummaryProductRatingCount, orderSummaryProductSizeSku, orderSummaryProductUnavailable,
          orderSummaryProductWasPrice, orderSummaryProductWriteReview, orderSummaryRatingGroup);
    }
    // getResourceName expands the numeric ID into its full resource name, so the message shows an
    // entry such as id/order_summary_product_price instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
