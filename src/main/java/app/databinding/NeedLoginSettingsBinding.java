/*
 * Binds a LinearLayout root to its one required child, needLoginSettingsButton. bind is the only
 * factory, and it throws NullPointerException naming need_login_settings_button when that child is
 * absent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class NeedLoginSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button needLoginSettingsButton;

  private NeedLoginSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button needLoginSettingsButton) {
    this.rootView = rootView;
    this.needLoginSettingsButton = needLoginSettingsButton;
  }

  @NonNull
  public static NeedLoginSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.need_login_settings_button;
      Button needLoginSettingsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (needLoginSettingsButton == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once the button has been found.
      return new NeedLoginSettingsBinding((LinearLayout) rootView, needLoginSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
