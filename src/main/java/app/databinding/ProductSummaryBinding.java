package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

/**
 * Holds a read-only product summary: image, title, size, price, quantity and max-cart-quantity
 * text.
 */
public final class ProductSummaryBinding {
  private final ConstraintLayout rootView;

  public final TextView maxCartQuantityText;

  public final TextView priceText;

  public final ImageView productImage;

  public final TextView quantityText;

  public final TextView sizeMaxCartQuantityDivider;

  public final TextView sizeText;

  public final TextView titleText;

  /**
   * Only stores the references. bind is the sole caller and guarantees none of them is null.
   */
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
   * Looks up seven views in order and reports the first missing id. The root must be a
   * ConstraintLayout.
   */
  public static ProductSummaryBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are also used by CartItemBinding, so renaming one in a layout affects both
      // bindings.
      id = R.ViewIds.max_cart_quantity_text;
      TextView maxCartQuantityText = (TextView) g1.a_2.a(rootView, id);
      if (maxCartQuantityText == null) {
        break missingId;
      }

      id = R.ViewIds.price_text;
      TextView priceText = (TextView) g1.a_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.ViewIds.product_image;
      ImageView productImage = (ImageView) g1.a_2.a(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.ViewIds.quantity_text;
      TextView quantityText = (TextView) g1.a_2.a(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.ViewIds.size_max_cart_quantity_divider;
      TextView sizeMaxCartQuantityDivider = (TextView) g1.a_2.a(rootView, id);
      if (sizeMaxCartQuantityDivider == null) {
        break missingId;
      }

      id = R.ViewIds.size_text;
      TextView sizeText = (TextView) g1.a_2.a(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.ViewIds.title_text;
      TextView titleText = (TextView) g1.a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Several arguments are TextViews, so their order must match the constructor exactly or the
      // wrong text fields get bound.
      return new ProductSummaryBinding((ConstraintLayout) rootView, maxCartQuantityText, priceText,
          productImage, quantityText, sizeMaxCartQuantityDivider, sizeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
