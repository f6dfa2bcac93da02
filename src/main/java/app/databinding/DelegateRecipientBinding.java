/*
 * Binds the delegate recipient section: a ConstraintLayout root holding a checkbox, three
 * TitledEditTextView inputs for first name, last name and phone number, an icon and two labels.
 * Only bind is offered, so the caller must supply a view that was inflated or included elsewhere;
 * this class never inflates anything. bind resolves the seven children by id in a fixed order. It
 * either returns a binding holding all of them or throws NullPointerException naming the first id
 * it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

public final class DelegateRecipientBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A checkbox despite its button-style name, bound from delegate_recipient_button.
   */
  @NonNull
  public final AppCompatCheckBox delegateRecipientButton;

  /**
   * TitledEditTextView is a project view type. The cast requires the view with this id to be that
   * class or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TitledEditTextView firstNameTextField;

  @NonNull
  public final ImageView inStorePickupIcon;

  @NonNull
  public final TitledEditTextView lastNameTextField;

  @NonNull
  public final TitledEditTextView phoneNumberTextField;

  @NonNull
  public final TextView sectionSubtitleLabel;

  @NonNull
  public final TextView sectionTitleLabel;

  private DelegateRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox delegateRecipientButton,
      @NonNull TitledEditTextView firstNameTextField, @NonNull ImageView inStorePickupIcon,
      @NonNull TitledEditTextView lastNameTextField,
      @NonNull TitledEditTextView phoneNumberTextField,
      @NonNull TextView sectionSubtitleLabel, @NonNull TextView sectionTitleLabel) {
    this.rootView = rootView;
    this.delegateRecipientButton = delegateRecipientButton;
    this.firstNameTextField = firstNameTextField;
    this.inStorePickupIcon = inStorePickupIcon;
    this.lastNameTextField = lastNameTextField;
    this.phoneNumberTextField = phoneNumberTextField;
    this.sectionSubtitleLabel = sectionSubtitleLabel;
    this.sectionTitleLabel = sectionTitleLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateRecipientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, so if first_name_text_field and section_title_label are both
    // absent, the exception names first_name_text_field.
    missingId: {
      id = R.id.delegate_recipient_button;
      AppCompatCheckBox delegateRecipientButton =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (delegateRecipientButton == null) {
        break missingId;
      }

      id = R.id.first_name_text_field;
      TitledEditTextView firstNameTextField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.in_store_pickup_icon;
      ImageView inStorePickupIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inStorePickupIcon == null) {
        break missingId;
      }

      id = R.id.last_name_text_field;
      TitledEditTextView lastNameTextField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.phone_number_text_field;
      TitledEditTextView phoneNumberTextField =
          (TitledEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextField == null) {
        break missingId;
      }

      id = R.id.section_subtitle_label;
      TextView sectionSubtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.section_title_label;
      TextView sectionTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLabel == null) {
        break missingId;
      }

      // Constructed only after all seven views were found. The root cast can still throw
      // ClassCastException if the view is not a ConstraintLayout.
      return new DelegateRecipientBinding((ConstraintLayout) rootView, delegateRecipientButton,
          firstNameTextField, inStorePickupIcon, lastNameTextField, phoneNumberTextField,
          sectionSubtitleLabel, sectionTitleLabel);
    }
    // The numeric id is converted to its resource name so the message says which layout id is
    // missing instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
