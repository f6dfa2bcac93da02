/*
 * Wraps the sign-in layout so callers reach the email and password inputs, the error text, the
 * forgot-password link and the sign-in button through typed fields instead of repeated id lookups.
 * Callers either call inflate, which builds the layout and then hands its root to bind, or call
 * bind on a view they already hold. Both paths end in the private constructor, which only stores
 * the references that bind found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;
import androidx.viewbinding.ViewBindings;

public final class AccountLoginBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoxedTextInputView emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView forgotPassCta;

  @NonNull
  public final BoxedTextInputView passwordInput;

  @NonNull
  public final Button signInButton;

  private AccountLoginBinding(@NonNull ScrollView rootView, @NonNull BoxedTextInputView emailInput,
      @NonNull TextView errorText, @NonNull TextView forgotPassCta,
      @NonNull BoxedTextInputView passwordInput, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.forgotPassCta = forgotPassCta;
    this.passwordInput = passwordInput;
    this.signInButton = signInButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but it returns
    // the layout's own root rather than the parent, which bind needs; attaching is then done by
    // hand with addView.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break out of the labeled block leaves it holding
    // the id that was not found; lookups run in field order, so only the first absent view is
    // reported.
    int id;
    missingId: {
      id = R.id.account_login_email_input;
      BoxedTextInputView emailInput = ViewBindings.findChildViewById(rootView, R.id.account_login_email_input);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.account_login_error_text_view;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.account_login_error_text_view);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.account_login_forgot_pass_cta;
      TextView forgotPassCta = ViewBindings.findChildViewById(rootView, R.id.account_login_forgot_pass_cta);
      if (forgotPassCta == null) {
        break missingId;
      }

      id = R.id.account_login_password_input;
      BoxedTextInputView passwordInput = ViewBindings.findChildViewById(rootView, R.id.account_login_password_input);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.account_login_sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, R.id.account_login_sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // was found.
      return new AccountLoginBinding((ScrollView) rootView, emailInput, errorText, forgotPassCta,
          passwordInput, signInButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing sign-in
    // button is reported by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
