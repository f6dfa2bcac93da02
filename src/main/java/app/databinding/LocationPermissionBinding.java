/*
 * Holds the two titles, the problem message and the settings button of a location-permission panel
 * whose root is a LinearLayout. Instances come only from bind, which wraps a view that already
 * exists. StoresPageBinding calls this bind on the view it finds under stores_zero_need_location
 * and keeps the result as a nested holder. Lookups go through the four ids in order and stop at
 * the first missing one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class LocationPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView largeTitleText;

  @NonNull
  public final TextView locationProblemText;

  @NonNull
  public final Button needLocationSettingsButton;

  @NonNull
  public final TextView smallTitleText;

  private LocationPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView largeTitleText,
      @NonNull TextView locationProblemText, @NonNull Button needLocationSettingsButton,
      @NonNull TextView smallTitleText) {
    this.rootView = rootView;
    this.largeTitleText = largeTitleText;
    this.locationProblemText = locationProblemText;
    this.needLocationSettingsButton = needLocationSettingsButton;
    this.smallTitleText = smallTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.largeTitleText;
      TextView largeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (largeTitleText == null) {
        break missingId;
      }

      id = R.id.location_problem_text;
      TextView locationProblemText = ViewBindings.findChildViewById(rootView, id);
      if (locationProblemText == null) {
        break missingId;
      }

      id = R.id.need_location_settings_button;
      Button needLocationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (needLocationSettingsButton == null) {
        break missingId;
      }

      id = R.id.smallTitleText;
      TextView smallTitleText = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the passed view must be of that type.
      return new LocationPermissionBinding((LinearLayout) rootView, largeTitleText,
          locationProblemText, needLocationSettingsButton, smallTitleText);
    }
    // A failure here propagates out of any enclosing binder that called this bind, so a missing
    // child in this panel also stops StoresPageBinding from building.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
