/*
 * Binds a LinearLayout product row with an image, a quantity text, a RatingBar and a label text,
 * built only through bind on an already inflated view. bind resolves the four children in order
 * and throws naming the first missing one. So every public field of a returned instance is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class ProductInnerItemBinding2 {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemProductInnerImage;

  @NonNull
  public final TextView itemProductInnerQty;

  @NonNull
  public final RatingBar itemProductInnerRating;

  @NonNull
  public final TextView itemProductInnerText;

  private ProductInnerItemBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView itemProductInnerImage, @NonNull TextView itemProductInnerQty,
      @NonNull RatingBar itemProductInnerRating, @NonNull TextView itemProductInnerText) {
    this.rootView = rootView;
    this.itemProductInnerImage = itemProductInnerImage;
    this.itemProductInnerQty = itemProductInnerQty;
    this.itemProductInnerRating = itemProductInnerRating;
    this.itemProductInnerText = itemProductInnerText;
  }

  @NonNull
  public static ProductInnerItemBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: a null result breaks to the throw with id still
    // naming the view that failed.
    missingId: {
      id = R.id.item_product_inner_image;
      ImageView itemProductInnerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemProductInnerImage == null) {
        break missingId;
      }

      id = R.id.item_product_inner_qty;
      TextView itemProductInnerQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemProductInnerQty == null) {
        break missingId;
      }

      id = R.id.item_product_inner_rating;
      // A view found under this id but not a RatingBar fails the cast with ClassCastException
      // rather than reaching the missing-id message.
      RatingBar itemProductInnerRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (itemProductInnerRating == null) {
        break missingId;
      }

      id = R.id.item_product_inner_text;
      TextView itemProductInnerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemProductInnerText == null) {
        break missingId;
      }

      return new ProductInnerItemBinding2((LinearLayout) rootView, itemProductInnerImage,
          itemProductInnerQty, itemProductInnerRating, itemProductInnerText);
    }
    // For example, a row without item_product_inner_qty produces a message ending in
    // id/item_product_inner_qty, and the rating and text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
