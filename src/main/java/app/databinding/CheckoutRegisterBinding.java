/*
 * Binds a LinearLayout root to its checkout_register_button child, and bind is the only way to
 * build it. The root is exposed twice, through getRoot and through the public layout field, and
 * both refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class CheckoutRegisterBinding {
  private final LinearLayout rootView;

  @NonNull
  public final Button checkoutRegisterButton;

  @NonNull
  public final LinearLayout layout;

  private CheckoutRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkoutRegisterButton, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.checkoutRegisterButton = checkoutRegisterButton;
    this.layout = layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_register_button;
      Button checkoutRegisterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkoutRegisterButton == null) {
        break missingId;
      }

      // No lookup here: the layout field is the root view itself, so it can never be missing. It
      // only fails, with a ClassCastException, if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      return new CheckoutRegisterBinding((LinearLayout) rootView, checkoutRegisterButton, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
