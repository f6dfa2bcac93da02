/*
 * Inflates or binds the forgot-password fragment layout under a FrameLayout root. It gives typed
 * access to the email input, the go button, the completion text, and the input, loading and post
 * layouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

import androidx.viewbinding.ViewBindings;

public final class ForgotPasswordBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView forgotPasswordCompleteTextView;

  @NonNull
  public final TextInputView forgotPasswordEmailInput;

  @NonNull
  public final Button forgotPasswordGoButton;

  @NonNull
  public final LinearLayout forgotPasswordInputLayout;

  @NonNull
  public final FrameLayout forgotPasswordLoadingLayout;

  @NonNull
  public final LinearLayout forgotPasswordPostLayout;

  private ForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView forgotPasswordCompleteTextView,
      @NonNull TextInputView forgotPasswordEmailInput, @NonNull Button forgotPasswordGoButton,
      @NonNull LinearLayout forgotPasswordInputLayout,
      @NonNull FrameLayout forgotPasswordLoadingLayout,
      @NonNull LinearLayout forgotPasswordPostLayout) {
    this.rootView = rootView;
    this.forgotPasswordCompleteTextView = forgotPasswordCompleteTextView;
    this.forgotPasswordEmailInput = forgotPasswordEmailInput;
    this.forgotPasswordGoButton = forgotPasswordGoButton;
    this.forgotPasswordInputLayout = forgotPasswordInputLayout;
    this.forgotPasswordLoadingLayout = forgotPasswordLoadingLayout;
    this.forgotPasswordPostLayout = forgotPasswordPostLayout;
  }

  /**
   * Returns the root typed as FrameLayout, the same view bind received.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
   * casts to FrameLayout. If attachToParent is true, that root is added to parent afterwards, and
   * a null parent then throws NullPointerException.
   */
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run complete text, email input, go button, input layout, loading layout, post
   * layout. A layout lacking both the go button and the post layout reports only
   * forgot_password_go_button.
   */
  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.forgot_password_complete_text_view;
      TextView forgotPasswordCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordCompleteTextView == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_input;
      // The email field uses the app's TextInputView type. A view with this id of another class
      // throws ClassCastException at this assignment, not the missing-view exception.
      TextInputView forgotPasswordEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_go_button;
      Button forgotPasswordGoButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordGoButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_input_layout;
      LinearLayout forgotPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_loading_layout;
      FrameLayout forgotPasswordLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLoadingLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_post_layout;
      LinearLayout forgotPasswordPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordPostLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after all
      // six lookups succeeded.
      return new ForgotPasswordBinding((FrameLayout) rootView, forgotPasswordCompleteTextView,
          forgotPasswordEmailInput, forgotPasswordGoButton, forgotPasswordInputLayout,
          forgotPasswordLoadingLayout, forgotPasswordPostLayout);
    }
    // Resolves the id held at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
