/*
 * Binds a product summary: image, title, price, size, quantity and a max-quantity note inside a
 * ConstraintLayout root. Only bind is offered, so callers supply a view that is already inflated.
 * It finds seven children by id in alphabetical order and returns them, or throws a
 * NullPointerException naming the first missing id. Six of its ids (max_cart_quantity_text,
 * price_text, product_image, size_max_cart_quantity_divider, size_text, title_text) are the same
 * ones the cart row binding looks up.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

public final class ProductSummaryBinding {
  private final ConstraintLayout rootView;

  public final TextView maxCartQuantityText;

  public final TextView priceText;

  public final ImageView productImage;

  public final TextView quantityText;

  /**
   * Although named as a divider, this is a TextView, and bind casts it as one, so the layout must
   * place a TextView or subclass under this id.
   */
  public final TextView sizeMaxCartQuantityDivider;

  public final TextView sizeText;

  public final TextView titleText;

  private ProductSummaryBinding(ConstraintLayout rootView,
      TextView maxCartQuantityText, TextView priceText,
      ImageView productImage, TextView quantityText,
      TextView sizeMaxCartQuantityDivider, TextView sizeText,
      TextView titleText) {
    this.rootView = rootView;
    this.maxCartQuantityText = maxCartQuantityText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.quantityText = quantityText;
    this.sizeMaxCartQuantityDivider = sizeMaxCartQuantityDivider;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  /**
   * Expects rootView to be a ConstraintLayout whose descendants hold all seven ids; the root
   * itself is not matched by findChildViewById.
   */
  public static ProductSummaryBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.max_cart_quantity_text;
      TextView maxCartQuantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxCartQuantityText == null) {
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

      // quantity_text is the fourth check; if it and title_text are both absent, the exception
      // names quantity_text.
      id = R.id.quantity_text;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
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

      return new ProductSummaryBinding((ConstraintLayout) rootView, maxCartQuantityText, priceText,
          productImage, quantityText, sizeMaxCartQuantityDivider, sizeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
