/*
 * Wraps a LinearLayout root and the single TextView found beneath it under check_stores_button.
 * The pair is built only through bind, so a missing child fails at bind time rather than on first
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class CheckStoresBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStoresButton;

  private CheckStoresBinding(@NonNull LinearLayout rootView, @NonNull TextView checkStoresButton) {
    this.rootView = rootView;
    this.checkStoresButton = checkStoresButton;
  }

  @NonNull
  public static CheckStoresBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.check_stores_button;
      TextView checkStoresButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkStoresButton == null) {
        break missingId;
      }

      return new CheckStoresBinding((LinearLayout) rootView, checkStoresButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
