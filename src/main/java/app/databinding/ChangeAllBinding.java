/*
 * Binds a layout's change-all button and its sla_text label under a FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class ChangeAllBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button changeAllButton;

  @NonNull
  public final TextView slaText;

  private ChangeAllBinding(@NonNull FrameLayout rootView, @NonNull Button changeAllButton,
      @NonNull TextView slaText) {
    this.rootView = rootView;
    this.changeAllButton = changeAllButton;
    this.slaText = slaText;
  }

  @NonNull
  public static ChangeAllBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.change_all_button;
      Button changeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAllButton == null) {
        break missingId;
      }

      id = R.id.sla_text;
      TextView slaText = ViewBindings.findChildViewById(rootView, id);
      if (slaText == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, even after both
      // children were found.
      return new ChangeAllBinding((FrameLayout) rootView, changeAllButton, slaText);
    }
    // Names the id whose lookup returned null by turning it into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
