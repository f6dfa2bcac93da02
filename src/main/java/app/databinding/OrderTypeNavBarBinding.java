/*
 * Inflates and binds the order-type nav bar, a ConstraintLayout holding a text view and an arrow
 * image. inflate builds it from view_order_type_selection_nav_bar. bind looks up both children and
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class OrderTypeNavBarBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowDownImage;

  public final TextView orderTypeTextView;

  private OrderTypeNavBarBinding(ConstraintLayout rootView, ImageView arrowDownImage,
      TextView orderTypeTextView) {
    this.rootView = rootView;
    this.arrowDownImage = arrowDownImage;
    this.orderTypeTextView = orderTypeTextView;
  }

  public static OrderTypeNavBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that inflate returns the bar's own root for bind. When
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_type_selection_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The arrow image is looked up before the text view. If both are missing, the exception names
   * arrow_down_image.
   */
  public static OrderTypeNavBarBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_down_image;
      ImageView arrowDownImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownImage == null) {
        break missingId;
      }

      id = R.id.order_type_text_view;
      TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new OrderTypeNavBarBinding((ConstraintLayout) rootView, arrowDownImage,
          orderTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
