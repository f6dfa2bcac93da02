/*
 * Inflates or binds the forgot-password change fragment layout under a FrameLayout root. It
 * exposes eight views: email text, new-password input, go and done buttons, the input, loading and
 * success layouts, and the scroll view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

import androidx.viewbinding.ViewBindings;

public final class ForgotPasswordChangeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView forgotPasswordChangeEmailTextView;

  @NonNull
  public final Button forgotPasswordChangeGoButton;

  @NonNull
  public final LinearLayout forgotPasswordChangeInputLayout;

  @NonNull
  public final FrameLayout forgotPasswordChangeLoadingLayout;

  @NonNull
  public final TextInputView forgotPasswordChangeNewPasswordInput;

  @NonNull
  public final LinearLayout forgotPasswordChangeSuccessLayout;

  @NonNull
  public final Button forgotPasswordDoneButton;

  @NonNull
  public final ScrollView forgotPasswordScrollView;

  /**
   * Arguments must follow the order bind passes them, because several share a type. There are two
   * Buttons and two LinearLayouts, and swapping either pair would compile but attach each field to
   * the other's view.
   */
  private ForgotPasswordChangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView forgotPasswordChangeEmailTextView,
      @NonNull Button forgotPasswordChangeGoButton,
      @NonNull LinearLayout forgotPasswordChangeInputLayout,
      @NonNull FrameLayout forgotPasswordChangeLoadingLayout,
      @NonNull TextInputView forgotPasswordChangeNewPasswordInput,
      @NonNull LinearLayout forgotPasswordChangeSuccessLayout,
      @NonNull Button forgotPasswordDoneButton, @NonNull ScrollView forgotPasswordScrollView) {
    this.rootView = rootView;
    this.forgotPasswordChangeEmailTextView = forgotPasswordChangeEmailTextView;
    this.forgotPasswordChangeGoButton = forgotPasswordChangeGoButton;
    this.forgotPasswordChangeInputLayout = forgotPasswordChangeInputLayout;
    this.forgotPasswordChangeLoadingLayout = forgotPasswordChangeLoadingLayout;
    this.forgotPasswordChangeNewPasswordInput = forgotPasswordChangeNewPasswordInput;
    this.forgotPasswordChangeSuccessLayout = forgotPasswordChangeSuccessLayout;
    this.forgotPasswordDoneButton = forgotPasswordDoneButton;
    this.forgotPasswordScrollView = forgotPasswordScrollView;
  }

  /**
   * Returns the FrameLayout root that bind received.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so bind receives the layout's own FrameLayout root rather
   * than the parent. When attachToParent is true, the root is added to parent afterwards, and a
   * null parent then throws NullPointerException at addView.
   */
  @NonNull
  public static ForgotPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow the order email text, go button, input layout, loading layout, new-password
    // input, success layout, done button, scroll view. A layout missing both the done button and
    // the scroll view reports only forgot_password_done_button.
    missingId: {
      id = R.id.forgot_password_change_email_text_view;
      TextView forgotPasswordChangeEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeEmailTextView == null) {
        break missingId;
      }

      id = R.id.forgot_password_change_go_button;
      Button forgotPasswordChangeGoButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeGoButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_change_input_layout;
      LinearLayout forgotPasswordChangeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_change_loading_layout;
      FrameLayout forgotPasswordChangeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeLoadingLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_change_new_password_input;
      // This field uses the app's TextInputView type. A view with this id of another class throws
      // ClassCastException here instead of the missing-view exception.
      TextInputView forgotPasswordChangeNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_change_success_layout;
      LinearLayout forgotPasswordChangeSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChangeSuccessLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_done_button;
      Button forgotPasswordDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDoneButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_scroll_view;
      // The scroll view is looked up last, so a missing one is reported only after the seven other
      // views were found.
      ScrollView forgotPasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordScrollView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other type throws ClassCastException even though
      // all eight children exist.
      return new ForgotPasswordChangeBinding((FrameLayout) rootView,
          forgotPasswordChangeEmailTextView, forgotPasswordChangeGoButton,
          forgotPasswordChangeInputLayout, forgotPasswordChangeLoadingLayout,
          forgotPasswordChangeNewPasswordInput, forgotPasswordChangeSuccessLayout,
          forgotPasswordDoneButton, forgotPasswordScrollView);
    }
    // Turns the id that failed into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
