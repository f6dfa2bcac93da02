/*
 * Binds an inflated error layout to typed fields. bind looks up the icon, the text and the retry
 * button under the given root, in that order, and builds the holder only when all three are found.
 * The root itself doubles as the container field, so it must be a LinearLayout or the cast throws
 * ClassCastException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

public final class ErrorViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final Button retryButton;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout errorContainer,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorContainer = errorContainer;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the first
    // missing view in lookup order is the one reported. For example, if the icon is found but
    // error_text is absent, id is left at R.id.error_text.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup, so it can never be the
      // missing view.
      LinearLayout errorContainer = (LinearLayout) rootView;

      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorViewBinding((LinearLayout) rootView, errorIcon, errorText, errorContainer,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
