/*
 * Holds typed references to the four child views of an account-details layout whose root is a
 * ConstraintLayout. A caller passes an already inflated view to bind, which looks up each child by
 * id and either returns the finished holder or throws. The fields are final, so a holder always
 * refers to the views it was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

public final class AccountDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitledEditTextView emailTextField;

  @NonNull
  public final TitledEditTextView firstNameTextField;

  @NonNull
  public final TitledEditTextView lastNameTextField;

  @NonNull
  public final TextView sectionSubtitleLabel;

  private AccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitledEditTextView emailTextField,
      @NonNull TitledEditTextView firstNameTextField,
      @NonNull TitledEditTextView lastNameTextField, @NonNull TextView sectionSubtitleLabel) {
    this.rootView = rootView;
    this.emailTextField = emailTextField;
    this.firstNameTextField = firstNameTextField;
    this.lastNameTextField = lastNameTextField;
    this.sectionSubtitleLabel = sectionSubtitleLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of the block. For
    // example, if first_name_text_field is absent, email has already been found, id is left at
    // R.id.first_name_text_field, and the last two lookups never run.
    missingId: {
      id = R.id.email_text_field;
      TitledEditTextView emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.first_name_text_field;
      TitledEditTextView firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.last_name_text_field;
      TitledEditTextView lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.section_subtitle_label;
      TextView sectionSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitleLabel == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException even when every child was found.
      return new AccountDetailsBinding((ConstraintLayout) rootView, emailTextField, firstNameTextField,
          lastNameTextField, sectionSubtitleLabel);
    }
    // Reached only through a break, so the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
