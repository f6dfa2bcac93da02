/*
 * Holds typed references to the eleven child views of the account contact layout, whose root is a
 * ScrollView. Callers get an instance from inflate, which builds the layout and passes the result
 * to bind, or they call bind directly on a view that is already built. bind looks up each child by
 * id in a fixed order and constructs the binding only when every lookup succeeds. The first id
 * that finds nothing is turned into a resource name and reported in a NullPointerException. The
 * instance keeps nothing beyond the final view references, so it never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class AccountContactBinding {
  /**
   * Root of the hierarchy. bind casts the view it is given to ScrollView, so a root of another
   * type throws ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up from the id contact_email_text_view and cast to Button; if the view with that id is
   * not a Button, bind throws ClassCastException.
   */
  @NonNull
  public final Button contactEmailButton;

  /**
   * Also looked up from a text-view id, contact_faq_link_text_view, and cast to Button.
   */
  @NonNull
  public final Button contactFaqLinkButton;

  @NonNull
  public final TextView contactGtaSubtextView;

  @NonNull
  public final TextView contactGtaTextView;

  @NonNull
  public final TextView contactHoursLinkTextView;

  @NonNull
  public final TextView contactHoursWeekendTextView;

  @NonNull
  public final TextView contactTollFreeSubtextView;

  @NonNull
  public final TextView contactTollFreeTextView;

  @NonNull
  public final TextView contactWebsiteTextView;

  @NonNull
  public final Button loyaltyFaqButton;

  @NonNull
  public final Button submitFeedbackButton;

  private AccountContactBinding(@NonNull ScrollView rootView, @NonNull Button contactEmailButton,
      @NonNull Button contactFaqLinkButton, @NonNull TextView contactGtaSubtextView,
      @NonNull TextView contactGtaTextView, @NonNull TextView contactHoursLinkTextView,
      @NonNull TextView contactHoursWeekendTextView, @NonNull TextView contactTollFreeSubtextView,
      @NonNull TextView contactTollFreeTextView, @NonNull TextView contactWebsiteTextView,
      @NonNull Button loyaltyFaqButton, @NonNull Button submitFeedbackButton) {
    this.rootView = rootView;
    this.contactEmailButton = contactEmailButton;
    this.contactFaqLinkButton = contactFaqLinkButton;
    this.contactGtaSubtextView = contactGtaSubtextView;
    this.contactGtaTextView = contactGtaTextView;
    this.contactHoursLinkTextView = contactHoursLinkTextView;
    this.contactHoursWeekendTextView = contactHoursWeekendTextView;
    this.contactTollFreeSubtextView = contactTollFreeSubtextView;
    this.contactTollFreeTextView = contactTollFreeTextView;
    this.contactWebsiteTextView = contactWebsiteTextView;
    this.loyaltyFaqButton = loyaltyFaqButton;
    this.submitFeedbackButton = submitFeedbackButton;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the view that was passed to bind; when the binding comes from inflate, this is the
    // newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static AccountContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: passing parent lets the inflater build
    // layout params from it, and the explicit addView below does the attaching. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so an inflated layout that lacks a required id fails right
    // here rather than on later use.
    return bind(root);
  }

  @NonNull
  public static AccountContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so if several ids are missing only the first one checked is
    // reported, for example contact_email_text_view ahead of loyalty_faq_button.
    missingId: {
      id = R.id.contact_email_text_view;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      Button contactEmailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactEmailButton == null) {
        break missingId;
      }

      id = R.id.contact_faq_link_text_view;
      Button contactFaqLinkButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactFaqLinkButton == null) {
        break missingId;
      }

      id = R.id.contact_gta_subtext_view;
      TextView contactGtaSubtextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactGtaSubtextView == null) {
        break missingId;
      }

      id = R.id.contact_gta_text_view;
      TextView contactGtaTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactGtaTextView == null) {
        break missingId;
      }

      id = R.id.contact_hours_link_text_view;
      TextView contactHoursLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactHoursLinkTextView == null) {
        break missingId;
      }

      id = R.id.contact_hours_weekend;
      TextView contactHoursWeekendTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactHoursWeekendTextView == null) {
        break missingId;
      }

      id = R.id.contact_toll_free_subtext_view;
      TextView contactTollFreeSubtextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTollFreeSubtextView == null) {
        break missingId;
      }

      id = R.id.contact_toll_free_text_view;
      TextView contactTollFreeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTollFreeTextView == null) {
        break missingId;
      }

      id = R.id.contact_website_text_view;
      TextView contactWebsiteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactWebsiteTextView == null) {
        break missingId;
      }

      id = R.id.loyalty_faq_button;
      Button loyaltyFaqButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFaqButton == null) {
        break missingId;
      }

      id = R.id.submit_feedback_btn;
      Button submitFeedbackButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. rootView is cast here, so a wrong
      // root type surfaces only after the children were found.
      return new AccountContactBinding((ScrollView) rootView, contactEmailButton,
          contactFaqLinkButton, contactGtaSubtextView, contactGtaTextView, contactHoursLinkTextView,
          contactHoursWeekendTextView, contactTollFreeSubtextView, contactTollFreeTextView,
          contactWebsiteTextView, loyaltyFaqButton, submitFeedbackButton);
    }
    // getResourceName turns the numeric id into its package:id/entry form for the message, for
    // example ending in id/contact_gta_text_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
