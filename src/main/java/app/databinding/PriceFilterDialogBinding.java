/*
 * Gives typed access to the views of the dialog_price_filter_selection layout: apply, clear and
 * close buttons, a SimpleRangeView range bar from the pricerangebar library, and two text views.
 * inflate builds the layout and passes its root straight to bind, and bind can also be used on its
 * own with an existing view. All six lookups must succeed before the holder is built, and the root
 * must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.stfalcon.pricerangebar.SimpleRangeView;

public final class PriceFilterDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SimpleRangeView rangeBar;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView title;

  private PriceFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull Button clearButton, @NonNull ImageButton closeButton,
      @NonNull SimpleRangeView rangeBar, @NonNull TextView rangeText, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.rangeBar = rangeBar;
    this.rangeText = rangeText;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it. Adding is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_price_filter_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.range_bar;
      // The range bar is assigned as SimpleRangeView, so the view under range_bar has to be that
      // class or a subclass.
      SimpleRangeView rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.rangeText;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PriceFilterDialogBinding((LinearLayout) rootView, applyButton, clearButton,
          closeButton, rangeBar, rangeText, title);
    }
    // id here is the first id whose lookup returned null. For instance, a layout lacking
    // closeButton reports the resource name of R.id.closeButton, and rangeBar, rangeText and title
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
