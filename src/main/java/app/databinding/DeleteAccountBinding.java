/*
 * Gives typed access to the nine child views of the delete-account screen under a RelativeLayout
 * root. Callers either inflate fragment_delete_account through inflate, which then calls bind, or
 * pass an already inflated view to bind directly. bind checks every required id in a fixed order
 * and either returns a fully populated instance or throws. So no public field is null once an
 * instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;

import androidx.viewbinding.ViewBindings;

public final class DeleteAccountBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final BoxedTextInputView accountLoginPasswordInput;

  @NonNull
  public final Button buttonDeleteAccount;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView textViewBodyPartTwo;

  @NonNull
  public final TextView textViewDeleteAccountBodyHeading;

  @NonNull
  public final TextView textViewDeleteAccountMsg;

  @NonNull
  public final TextView textViewEmailAddress;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView txtPasswordLabel;

  private DeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull BoxedTextInputView accountLoginPasswordInput, @NonNull Button buttonDeleteAccount,
      @NonNull FrameLayout loadingLayout, @NonNull TextView textViewBodyPartTwo,
      @NonNull TextView textViewDeleteAccountBodyHeading, @NonNull TextView textViewDeleteAccountMsg,
      @NonNull TextView textViewEmailAddress, @NonNull TextView textViewEmailLabel,
      @NonNull TextView txtPasswordLabel) {
    this.rootView = rootView;
    this.accountLoginPasswordInput = accountLoginPasswordInput;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.loadingLayout = loadingLayout;
    this.textViewBodyPartTwo = textViewBodyPartTwo;
    this.textViewDeleteAccountBodyHeading = textViewDeleteAccountBodyHeading;
    this.textViewDeleteAccountMsg = textViewDeleteAccountMsg;
    this.textViewEmailAddress = textViewEmailAddress;
    this.textViewEmailLabel = textViewEmailLabel;
    this.txtPasswordLabel = txtPasswordLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when asked. A null parent with attachToParent true fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of the labeled block, id
    // names exactly the view that was missing. The first missing view in this order wins, and
    // later ones are not looked for.
    missingId: {
      id = R.id.account_login_password_input;
      BoxedTextInputView accountLoginPasswordInput = (BoxedTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (accountLoginPasswordInput == null) {
        break missingId;
      }

      id = R.id.button_delete_account;
      Button buttonDeleteAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.textView_body_part_two;
      TextView textViewBodyPartTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyPartTwo == null) {
        break missingId;
      }

      id = R.id.textView_delete_account_body_heading;
      TextView textViewDeleteAccountBodyHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAccountBodyHeading == null) {
        break missingId;
      }

      id = R.id.textView_delete_account_msg;
      TextView textViewDeleteAccountMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAccountMsg == null) {
        break missingId;
      }

      id = R.id.textView_email_address;
      TextView textViewEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailAddress == null) {
        break missingId;
      }

      id = R.id.textView_email_label;
      TextView textViewEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailLabel == null) {
        break missingId;
      }

      id = R.id.txtPasswordLabel;
      TextView txtPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout,
      // which is separate from the missing-view error below.
      return new DeleteAccountBinding((RelativeLayout) rootView, accountLoginPasswordInput,
          buttonDeleteAccount, loadingLayout, textViewBodyPartTwo,
          textViewDeleteAccountBodyHeading, textViewDeleteAccountMsg, textViewEmailAddress,
          textViewEmailLabel, txtPasswordLabel);
    }
    // getResourceName turns the numeric id into its full name. For example, a missing
    // button_delete_account yields a message ending in "id/button_delete_account", wrapped in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
