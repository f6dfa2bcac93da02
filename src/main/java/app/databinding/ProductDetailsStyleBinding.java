/*
 * Wraps a LinearLayout that must contain one TextView with id product_details_style_text_view.
 * bind checks for that single child and throws with its resource name when it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class ProductDetailsStyleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productDetailsStyleTextView;

  private ProductDetailsStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productDetailsStyleTextView) {
    this.rootView = rootView;
    this.productDetailsStyleTextView = productDetailsStyleTextView;
  }

  @NonNull
  public static ProductDetailsStyleBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    TextView productDetailsStyleTextView = ViewBindings.findChildViewById(rootView, R.id.product_details_style_text_view);
    if (productDetailsStyleTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.product_details_style_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With only one child there is no labelled block. The root is cast to LinearLayout, so any
    // other root type fails here.
    return new ProductDetailsStyleBinding((LinearLayout) rootView, productDetailsStyleTextView);
  }
}
