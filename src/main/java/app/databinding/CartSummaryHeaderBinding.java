/*
 * Binds a LinearLayout header row containing an arrow ImageView and an order-total TextView, so
 * callers reach them as typed fields instead of repeating lookups. bind looks up the two children
 * in order and throws with the resource name of the first one that is absent. Otherwise, getRoot
 * returns the same view that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class CartSummaryHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cartSummaryHeaderArrowIcon;

  @NonNull
  public final TextView orderTotalText;

  private CartSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cartSummaryHeaderArrowIcon, @NonNull TextView orderTotalText) {
    this.rootView = rootView;
    this.cartSummaryHeaderArrowIcon = cartSummaryHeaderArrowIcon;
    this.orderTotalText = orderTotalText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the arrow icon is missing, the order-total lookup is skipped entirely and the error names
    // only the arrow icon's id.
    missingId: {
      id = R.id.cart_summary_header_arrow_icon;
      ImageView cartSummaryHeaderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryHeaderArrowIcon == null) {
        break missingId;
      }

      id = R.id.order_total_text;
      TextView orderTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalText == null) {
        break missingId;
      }

      return new CartSummaryHeaderBinding((LinearLayout) rootView, cartSummaryHeaderArrowIcon,
          orderTotalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
