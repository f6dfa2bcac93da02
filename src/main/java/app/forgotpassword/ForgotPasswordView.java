/*
 * Screen callbacks for the forgot-password flow: sent confirmation, general and network errors,
 * progress and the email field error state.
 */
package app.forgotpassword;

import ui.BaseView;

public interface ForgotPasswordView extends BaseView {
  void showResetEmailSent(String email);

  void showGeneralError();

  void showErrorDialog();

  void showProgress(boolean show);

  /**
   * msg is a string resource id; 0 means keep the current error text.
   */
  void showEmailError(boolean show, int msg);

}
