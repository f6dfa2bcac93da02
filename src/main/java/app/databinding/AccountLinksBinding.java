/*
 * Binds the contact, privacy and terms text views of an account-links layout to typed fields,
 * failing with the missing view's resource name when any one is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class AccountLinksBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountContactCta;

  @NonNull
  public final TextView accountPrivacyCta;

  @NonNull
  public final TextView accountTermsCta;

  private AccountLinksBinding(@NonNull View rootView, @NonNull TextView accountContactCta,
      @NonNull TextView accountPrivacyCta, @NonNull TextView accountTermsCta) {
    this.rootView = rootView;
    this.accountContactCta = accountContactCta;
    this.accountPrivacyCta = accountPrivacyCta;
    this.accountTermsCta = accountTermsCta;
  }

  /**
   * The root is kept as a plain View with no cast, so any view type can host these children.
   * Lookups run in the order contact, privacy, terms.
   */
  @NonNull
  public static AccountLinksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.account_contact_cta;
      TextView accountContactCta = ViewBindings.findChildViewById(rootView, id);
      if (accountContactCta == null) {
        break missingId;
      }

      id = R.id.account_privacy_cta;
      TextView accountPrivacyCta = ViewBindings.findChildViewById(rootView, id);
      if (accountPrivacyCta == null) {
        break missingId;
      }

      id = R.id.account_terms_cta;
      TextView accountTermsCta = ViewBindings.findChildViewById(rootView, id);
      if (accountTermsCta == null) {
        break missingId;
      }

      return new AccountLinksBinding(rootView, accountContactCta, accountPrivacyCta,
          accountTermsCta);
    }
    // getResourceName turns the numeric id left in id at the break into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
