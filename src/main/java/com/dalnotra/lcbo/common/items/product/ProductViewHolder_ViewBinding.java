/*
 * Wires all the views of a product card holder by id when the holder is built and releases them on
 * unbind. The constructor fills each field with one required lookup, and unbind clears the same
 * fields. Each binding object serves one holder, and unbind is allowed only once.
 */
package com.dalnotra.lcbo.common.items.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomNumberStepper;
import com.dalnotra.lcbo.common.views.FavouriteToggleView;

import butterknife.internal.Utils;

public final class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  /**
   * Every lookup is required, so the inflated layout must contain all twenty-one ids with matching
   * view types. A missing id or wrong type throws, and the message names the field that failed,
   * e.g. "field 'productPrice'".
   */
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // The toggle and stepper are app custom views, so the layout must declare those exact classes
    // at these ids, not plain framework views.
    target.favouriteSelectToggle = Utils.findRequiredViewAsType(source, R.id.product_card_fav_toggle, "field 'favouriteSelectToggle'", FavouriteToggleView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_card_image, "field 'productImg'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_card_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_card_price, "field 'productPrice'", TextView.class);
    target.productSize = Utils.findRequiredViewAsType(source, R.id.product_card_size, "field 'productSize'", TextView.class);
    target.productLimit = Utils.findRequiredViewAsType(source, R.id.product_card_limit, "field 'productLimit'", TextView.class);
    target.discontinuedText = Utils.findRequiredViewAsType(source, R.id.product_card_discontinued_text_view, "field 'discontinuedText'", TextView.class);
    target.multipleProductTextView = Utils.findRequiredViewAsType(source, R.id.product_card_multiples_text_view, "field 'multipleProductTextView'", TextView.class);
    target.customNumberStepper = Utils.findRequiredViewAsType(source, R.id.product_card_add_to_cart_stepper, "field 'customNumberStepper'", CustomNumberStepper.class);
    target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.product_card_add_to_cart_button, "field 'addToCartButton'", Button.class);
    target.stepperErrorMessage = Utils.findRequiredViewAsType(source, R.id.product_card_stepper_error, "field 'stepperErrorMessage'", TextView.class);
    target.inCartCounterView = Utils.findRequiredViewAsType(source, R.id.product_card_in_cart_counter, "field 'inCartCounterView'", TextView.class);
    // The stock indicator is three bindings: a container plus the image and text inside it.
    target.stockIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.stock_indicator_layout, "field 'stockIndicatorLayout'", LinearLayout.class);
    target.stockIndicatorImage = Utils.findRequiredViewAsType(source, R.id.stock_indicator_image, "field 'stockIndicatorImage'", ImageView.class);
    target.stockIndicatorText = Utils.findRequiredViewAsType(source, R.id.stock_indicator_text, "field 'stockIndicatorText'", TextView.class);
    // The swipe container and its surface layer are bound separately, so code can reach both the
    // swipe behaviour and the card's visible content.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.product_item_swipe_view, "field 'swipeLayout'", SwipeLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.product_card_surface_view, "field 'surfaceView'", ConstraintLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.product_card_rating_bar, "field 'ratingBar'", RatingBar.class);
    target.totalRatingsCount = Utils.findRequiredViewAsType(source, R.id.product_card_rating_count, "field 'totalRatingsCount'", TextView.class);
    // The loyalty container and its points text are bound separately, so the whole block can be
    // shown or hidden while the text is set on its own.
    target.loyaltyView = Utils.findRequiredViewAsType(source, R.id.loyalty_view, "field 'loyaltyView'", LinearLayout.class);
    target.loyaltyPointsTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_points_text_view, "field 'loyaltyPointsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind on this
    // object throws.
    this.target = null;

    // Every field the constructor set is nulled here, so the holder keeps no references to its old
    // views after unbind; code that reads them afterwards sees null.
    target.favouriteSelectToggle = null;
    target.productImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.productSize = null;
    target.productLimit = null;
    target.discontinuedText = null;
    target.multipleProductTextView = null;
    target.customNumberStepper = null;
    target.addToCartButton = null;
    target.stepperErrorMessage = null;
    target.inCartCounterView = null;
    target.stockIndicatorLayout = null;
    target.stockIndicatorImage = null;
    target.stockIndicatorText = null;
    target.swipeLayout = null;
    target.surfaceView = null;
    target.ratingBar = null;
    target.totalRatingsCount = null;
    target.loyaltyView = null;
    target.loyaltyPointsTextView = null;
  }
}
