/*
 * Builds a holder for a single-field layout: inflate creates a FrameLayout tree, and bind finds
 * the one custom edit text inside it. The root frame is stored twice, as root and as container, so
 * both fields point to one view. A missing edit_text ID ends binding with a NullPointerException
 * naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomTextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Use the static functions to create the view.
 */
@SuppressWarnings("ALL")
public final class LoyaltyInputEditTextBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CustomTextInputEditText editText;

  @NonNull
  public final FrameLayout container;

  private LoyaltyInputEditTextBinding(@NonNull FrameLayout root,
      @NonNull CustomTextInputEditText editText, @NonNull FrameLayout container) {
    // root and container receive the same FrameLayout from bind, so changes through either field
    // affect one view.
    this.root = root;
    this.editText = editText;
    this.container = container;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static LoyaltyInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, because the view is added to it by hand
    // after inflating unattached.
    View root = inflater.inflate(R.layout.view_loyalty_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyInputEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      CustomTextInputEditText editText =
          (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Cast without lookup or null check; a root of another class throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new LoyaltyInputEditTextBinding(container, editText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
