/*
 * Binds a product info panel: a loyalty group with points and valid-until text, product id text,
 * limit text, lto expiry text and container, packaging text, price, non-sale price and savings
 * text. bind searches eleven child ids in a fixed order under a LinearLayout root. It either
 * returns a holder with every field set or throws a NullPointerException naming the first id it
 * could not find. There is no inflate or getRoot here, so the caller inflates the layout and keeps
 * its own root reference.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

public final class ProductDetailsInfoBinding {
  /**
   * Holds the root cast from bind's argument; it is not exposed by any method in this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loyaltyGroupView;

  @NonNull
  public final TextView loyaltyPointsTextView;

  @NonNull
  public final TextView loyaltyValidUntilTextView;

  @NonNull
  public final TextView productDetailsIdTextView;

  @NonNull
  public final TextView productDetailsLimitTextView;

  @NonNull
  public final TextView productDetailsLtoExpiryTextView;

  @NonNull
  public final TextView productDetailsPackagingTextView;

  @NonNull
  public final TextView productDetailsPrice;

  @NonNull
  public final LinearLayout productLtoContainer;

  @NonNull
  public final TextView productNonSalePriceTextView;

  @NonNull
  public final TextView productSaveTextView;

  /**
   * Only stores its arguments. Nine of the eleven view parameters are TextViews, so the argument
   * order in bind's constructor call must match this list exactly; a swap would compile but show
   * text in the wrong view.
   */
  private ProductDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loyaltyGroupView, @NonNull TextView loyaltyPointsTextView,
      @NonNull TextView loyaltyValidUntilTextView, @NonNull TextView productDetailsIdTextView,
      @NonNull TextView productDetailsLimitTextView,
      @NonNull TextView productDetailsLtoExpiryTextView,
      @NonNull TextView productDetailsPackagingTextView, @NonNull TextView productDetailsPrice,
      @NonNull LinearLayout productLtoContainer, @NonNull TextView productNonSalePriceTextView,
      @NonNull TextView productSaveTextView) {
    this.rootView = rootView;
    this.loyaltyGroupView = loyaltyGroupView;
    this.loyaltyPointsTextView = loyaltyPointsTextView;
    this.loyaltyValidUntilTextView = loyaltyValidUntilTextView;
    this.productDetailsIdTextView = productDetailsIdTextView;
    this.productDetailsLimitTextView = productDetailsLimitTextView;
    this.productDetailsLtoExpiryTextView = productDetailsLtoExpiryTextView;
    this.productDetailsPackagingTextView = productDetailsPackagingTextView;
    this.productDetailsPrice = productDetailsPrice;
    this.productLtoContainer = productLtoContainer;
    this.productNonSalePriceTextView = productNonSalePriceTextView;
    this.productSaveTextView = productSaveTextView;
  }

  @NonNull
  public static ProductDetailsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so a break reports the first view not found. For
    // example, if the loyalty views are all present but product_details_id_text_view is absent, id
    // holds that view at the break and the seven later lookups are skipped.
    missingId: {
      id = R.id.loyalty_group_view;
      LinearLayout loyaltyGroupView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGroupView == null) {
        break missingId;
      }

      id = R.id.loyalty_points_text_view;
      // A view found at an id but declared with a different type fails its cast with
      // ClassCastException rather than reaching the missing-id message.
      TextView loyaltyPointsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_valid_until_text_view;
      TextView loyaltyValidUntilTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyValidUntilTextView == null) {
        break missingId;
      }

      id = R.id.product_details_id_text_view;
      TextView productDetailsIdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIdTextView == null) {
        break missingId;
      }

      id = R.id.product_details_limit_text_view;
      TextView productDetailsLimitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLimitTextView == null) {
        break missingId;
      }

      id = R.id.product_details_lto_expiry_text_view;
      TextView productDetailsLtoExpiryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLtoExpiryTextView == null) {
        break missingId;
      }

      id = R.id.product_details_packaging_text_view;
      TextView productDetailsPackagingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPackagingTextView == null) {
        break missingId;
      }

      id = R.id.product_details_price;
      TextView productDetailsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPrice == null) {
        break missingId;
      }

      id = R.id.product_lto_container;
      LinearLayout productLtoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productLtoContainer == null) {
        break missingId;
      }

      id = R.id.product_non_sale_price_text_view;
      TextView productNonSalePriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNonSalePriceTextView == null) {
        break missingId;
      }

      id = R.id.product_save_text_view;
      TextView productSaveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSaveTextView == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root of another type
      // passes every lookup and then fails here.
      return new ProductDetailsInfoBinding((LinearLayout) rootView, loyaltyGroupView,
          loyaltyPointsTextView, loyaltyValidUntilTextView, productDetailsIdTextView,
          productDetailsLimitTextView, productDetailsLtoExpiryTextView,
          productDetailsPackagingTextView, productDetailsPrice, productLtoContainer,
          productNonSalePriceTextView, productSaveTextView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
