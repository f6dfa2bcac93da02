/*
 * Builds a typed holder for the account registration screen. inflate creates the
 * fragment_account_register view tree and passes its root to bind; bind can also be called on its
 * own for a tree inflated elsewhere. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, naming it in a NullPointerException. When every lookup
 * succeeds, the private constructor stores each view in a final public field for the screen's code
 * to read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;
import com.dalnotra.lcbo.common.views.ExpandableTextView;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView;

public final class AccountRegisterBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind casts it to ScrollView, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoxedTextInputView emailConfirmInput;

  @NonNull
  public final BoxedTextInputView emailInput;

  @NonNull
  public final CheckBox emailPrefCheckbox;

  @NonNull
  public final BoxedTextInputView firstnameInput;

  @NonNull
  public final TextView formErrorText;

  @NonNull
  public final BoxedTextInputView lastnameInput;

  @NonNull
  public final CheckBox legalAgeCheckbox;

  @NonNull
  public final TextView legalAgeErrorText;

  @NonNull
  public final ExpandableTextView legalTextView;

  @NonNull
  public final LoyaltyInputView loyaltyInputView;

  @NonNull
  public final BoxedTextInputView passwordInput;

  @NonNull
  public final Button registerSignInButton;

  /**
   * Holds the same object as rootView, because bind fills it with the cast root rather than with a
   * looked-up child.
   */
  @NonNull
  public final ScrollView scrollView;

  private AccountRegisterBinding(@NonNull ScrollView rootView,
      @NonNull BoxedTextInputView emailConfirmInput, @NonNull BoxedTextInputView emailInput,
      @NonNull CheckBox emailPrefCheckbox, @NonNull BoxedTextInputView firstnameInput,
      @NonNull TextView formErrorText, @NonNull BoxedTextInputView lastnameInput,
      @NonNull CheckBox legalAgeCheckbox, @NonNull TextView legalAgeErrorText,
      @NonNull ExpandableTextView legalTextView, @NonNull LoyaltyInputView loyaltyInputView,
      @NonNull BoxedTextInputView passwordInput, @NonNull Button registerSignInButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.emailConfirmInput = emailConfirmInput;
    this.emailInput = emailInput;
    this.emailPrefCheckbox = emailPrefCheckbox;
    this.firstnameInput = firstnameInput;
    this.formErrorText = formErrorText;
    this.lastnameInput = lastnameInput;
    this.legalAgeCheckbox = legalAgeCheckbox;
    this.legalAgeErrorText = legalAgeErrorText;
    this.legalTextView = legalTextView;
    this.loyaltyInputView = loyaltyInputView;
    this.passwordInput = passwordInput;
    this.registerSignInButton = registerSignInButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the root
    // without attaching it. Attaching then happens in the next step, and only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.fragment_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires a ScrollView root whose descendants include all twelve looked-up ids.
   */
  @NonNull
  public static AccountRegisterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if the email preference checkbox is absent, the first two lookups
    // succeed and id is left as R.id.account_register_email_pref_checkbox. The remaining lookups
    // are then skipped.
    missingId: {
      id = R.id.account_register_email_confirm_input;
      BoxedTextInputView emailConfirmInput = ViewBindings.findChildViewById(rootView, R.id.account_register_email_confirm_input);
      if (emailConfirmInput == null) {
        break missingId;
      }

      id = R.id.account_register_email_input;
      BoxedTextInputView emailInput = ViewBindings.findChildViewById(rootView, R.id.account_register_email_input);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.account_register_email_pref_checkbox;
      CheckBox emailPrefCheckbox = ViewBindings.findChildViewById(rootView, R.id.account_register_email_pref_checkbox);
      if (emailPrefCheckbox == null) {
        break missingId;
      }

      id = R.id.account_register_firstname_input;
      BoxedTextInputView firstnameInput = ViewBindings.findChildViewById(rootView, R.id.account_register_firstname_input);
      if (firstnameInput == null) {
        break missingId;
      }

      id = R.id.account_register_form_error_text_view;
      TextView formErrorText = ViewBindings.findChildViewById(rootView, R.id.account_register_form_error_text_view);
      if (formErrorText == null) {
        break missingId;
      }

      id = R.id.account_register_lastname_input;
      BoxedTextInputView lastnameInput = ViewBindings.findChildViewById(rootView, R.id.account_register_lastname_input);
      if (lastnameInput == null) {
        break missingId;
      }

      id = R.id.account_register_legal_age_checkbox;
      CheckBox legalAgeCheckbox = ViewBindings.findChildViewById(rootView, R.id.account_register_legal_age_checkbox);
      if (legalAgeCheckbox == null) {
        break missingId;
      }

      id = R.id.account_register_legal_age_error_text_view;
      TextView legalAgeErrorText = ViewBindings.findChildViewById(rootView, R.id.account_register_legal_age_error_text_view);
      if (legalAgeErrorText == null) {
        break missingId;
      }

      id = R.id.account_register_password_input;
      BoxedTextInputView passwordInput = ViewBindings.findChildViewById(rootView, R.id.account_register_password_input);
      if (passwordInput == null) {
        break missingId;
      }

      // The root itself fills the scrollView field. This cast does not depend on the lookups
      // around it.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.legal_text_view;
      ExpandableTextView legalTextView = ViewBindings.findChildViewById(rootView, R.id.legal_text_view);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_input_view;
      LoyaltyInputView loyaltyInputView = ViewBindings.findChildViewById(rootView, R.id.loyalty_input_view);
      if (loyaltyInputView == null) {
        break missingId;
      }

      id = R.id.register_sign_in_button;
      Button registerSignInButton = ViewBindings.findChildViewById(rootView, R.id.register_sign_in_button);
      if (registerSignInButton == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which is what backs the @NonNull
      // on each public field.
      return new AccountRegisterBinding((ScrollView) rootView, emailConfirmInput, emailInput,
          emailPrefCheckbox, firstnameInput, formErrorText, lastnameInput, legalAgeCheckbox,
          legalAgeErrorText, legalTextView, loyaltyInputView, passwordInput, registerSignInButton,
          scrollView);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the id
    // rather than showing its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
