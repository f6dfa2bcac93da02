/*
 * Binds a shipping methods section from an existing ConstraintLayout root. bind finds a subtitle
 * label and a RecyclerView for the methods. The first missing one stops the binding with a
 * NullPointerException naming its id; otherwise both become final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class ShippingMethodsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionSubtitleLabel;

  @NonNull
  public final RecyclerView shippingMethodsRecyclerView;

  private ShippingMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionSubtitleLabel, @NonNull RecyclerView shippingMethodsRecyclerView) {
    this.rootView = rootView;
    this.sectionSubtitleLabel = sectionSubtitleLabel;
    this.shippingMethodsRecyclerView = shippingMethodsRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingMethodsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // The subtitle label is looked up first, so if both views are missing only
    // section_subtitle_label is named in the message.
    missingId: {
      id = R.id.section_subtitle_label;
      TextView sectionSubtitleLabel = ViewBindings.findChildViewById(rootView, R.id.section_subtitle_label);
      if (sectionSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.shipping_methods_recycler_view;
      RecyclerView shippingMethodsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.shipping_methods_recycler_view);
      if (shippingMethodsRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a wrong root type is reported
      // after a successful search.
      return new ShippingMethodsBinding((ConstraintLayout) rootView, sectionSubtitleLabel,
          shippingMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
