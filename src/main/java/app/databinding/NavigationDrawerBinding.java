/*
 * Inflates and binds the navigation drawer menu: a ScrollView root holding account and help
 * sections, a loyalty input view, login and logout buttons, and a set of text entries. inflate
 * builds the tree from navigation_drawer_menu, attaches it to parent when asked, and passes the
 * root to bind. bind looks up fifteen required children in order and throws a NullPointerException
 * naming the first one not found. Otherwise it returns an object whose public fields are all
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView;
import androidx.viewbinding.ViewBindings;

public final class NavigationDrawerBinding {
  /**
   * Same object as scrollView, since both come from the root passed to bind.
   */
  private final ScrollView rootView;

  public final LinearLayout accountLayoutContainer;

  public final LinearLayout helpLayoutContainer;

  public final LoyaltyInputView loyaltyInputView;

  /**
   * Not a looked-up child. bind fills it with the root itself, so this field and getRoot give the
   * same ScrollView.
   */
  public final ScrollView scrollView;

  public final TextView navbarDeleteAccount;

  public final TextView navbarEula;

  public final TextView navbarHelpCenter;

  public final Button navbarLoginButton;

  public final Button navbarLogoutButton;

  public final TextView navbarManageAddresses;

  public final TextView navbarOrderHistory;

  public final TextView navbarPrivacy;

  public final TextView navbarSubmitFeedback;

  public final TextView navbarTermsConditions;

  public final TextView navbarUpdatePassword;

  public final TextView navbarVersionNumber;

  /**
   * Private, so bind calls it only after every lookup has returned a view.
   */
  private NavigationDrawerBinding(ScrollView rootView, LinearLayout accountLayoutContainer,
      LinearLayout helpLayoutContainer, LoyaltyInputView loyaltyInputView, ScrollView scrollView,
      TextView navbarDeleteAccount, TextView navbarEula, TextView navbarHelpCenter,
      Button navbarLoginButton, Button navbarLogoutButton, TextView navbarManageAddresses,
      TextView navbarOrderHistory, TextView navbarPrivacy, TextView navbarSubmitFeedback,
      TextView navbarTermsConditions, TextView navbarUpdatePassword, TextView navbarVersionNumber) {
    this.rootView = rootView;
    this.accountLayoutContainer = accountLayoutContainer;
    this.helpLayoutContainer = helpLayoutContainer;
    this.loyaltyInputView = loyaltyInputView;
    this.scrollView = scrollView;
    this.navbarDeleteAccount = navbarDeleteAccount;
    this.navbarEula = navbarEula;
    this.navbarHelpCenter = navbarHelpCenter;
    this.navbarLoginButton = navbarLoginButton;
    this.navbarLogoutButton = navbarLogoutButton;
    this.navbarManageAddresses = navbarManageAddresses;
    this.navbarOrderHistory = navbarOrderHistory;
    this.navbarPrivacy = navbarPrivacy;
    this.navbarSubmitFeedback = navbarSubmitFeedback;
    this.navbarTermsConditions = navbarTermsConditions;
    this.navbarUpdatePassword = navbarUpdatePassword;
    this.navbarVersionNumber = navbarVersionNumber;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static NavigationDrawerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the menu's own root, which bind needs; passing true
    // would make inflate return parent instead.
    View root = inflater.inflate(R.layout.navigation_drawer_menu, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ScrollView cast sits between the third and fourth lookups. A wrongly typed root fails with
   * ClassCastException only when the account, help and loyalty views were all found; otherwise the
   * missing-view error comes first.
   */
  public static NavigationDrawerBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.account_layout_container;
      LinearLayout accountLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLayoutContainer == null) {
        break missingId;
      }

      id = R.id.help_layout_container;
      LinearLayout helpLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpLayoutContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_input_view;
      LoyaltyInputView loyaltyInputView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInputView == null) {
        break missingId;
      }

      // Cast here only to fill the scrollView field. The constructor call casts rootView again for
      // the private root.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.navbar_delete_account;
      TextView navbarDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (navbarDeleteAccount == null) {
        break missingId;
      }

      id = R.id.navbar_eula;
      TextView navbarEula = ViewBindings.findChildViewById(rootView, id);
      if (navbarEula == null) {
        break missingId;
      }

      id = R.id.navbar_help_center;
      TextView navbarHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (navbarHelpCenter == null) {
        break missingId;
      }

      id = R.id.navbar_login_button;
      Button navbarLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (navbarLoginButton == null) {
        break missingId;
      }

      id = R.id.navbar_logout_button;
      Button navbarLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (navbarLogoutButton == null) {
        break missingId;
      }

      id = R.id.navbar_manage_addresses;
      TextView navbarManageAddresses = ViewBindings.findChildViewById(rootView, id);
      if (navbarManageAddresses == null) {
        break missingId;
      }

      id = R.id.navbar_order_history;
      TextView navbarOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (navbarOrderHistory == null) {
        break missingId;
      }

      id = R.id.navbar_privacy;
      TextView navbarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (navbarPrivacy == null) {
        break missingId;
      }

      id = R.id.navbar_submit_feedback;
      TextView navbarSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navbarSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.navbar_terms_conditions;
      TextView navbarTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (navbarTermsConditions == null) {
        break missingId;
      }

      id = R.id.navbar_update_password;
      TextView navbarUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (navbarUpdatePassword == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all fifteen children exist.
      id = R.id.navbar_version_number;
      TextView navbarVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (navbarVersionNumber == null) {
        break missingId;
      }

      return new NavigationDrawerBinding((ScrollView) rootView, accountLayoutContainer,
          helpLayoutContainer, loyaltyInputView, scrollView, navbarDeleteAccount, navbarEula,
          navbarHelpCenter, navbarLoginButton, navbarLogoutButton, navbarManageAddresses,
          navbarOrderHistory, navbarPrivacy, navbarSubmitFeedback, navbarTermsConditions,
          navbarUpdatePassword, navbarVersionNumber);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
