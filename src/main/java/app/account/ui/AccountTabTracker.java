/*
 * Each method sends one fixed screen name under the category "account" to AnalyticsManager and
 * keeps no state.
 */
package app.account.ui;

import app.checkout.AnalyticsManager;

import ui.BasePresenter;

/**
 * Reports the account overlay tabs to analytics.
 */
public final class AccountTabTracker extends BasePresenter {

  public final void trackSignInTab() {
    AnalyticsManager.trackScreen("account overlay: sign in tab", "account");
  }

  public final void trackRegisterTab() {
    AnalyticsManager.trackScreen("account overlay: register tab", "account");
  }
}
