package app.account.ui;

import app.account.AccountSection;

import ui.BaseView;

/**
 * Screen-side operations for the login form, each acting on its views or its host activity.
 */
public interface AccountLoginView extends BaseView {
  /**
   * Shows/Hides the main progress bar
   */
  void showProgress(boolean show);

  /**
   * Show username error with string resource id errStringId
   */
  void showUsernameError(boolean hasError, int errStringId);

  /**
   * Show password error with string resource id errStringId
   */
  void showPasswordError(boolean hasError, int errStringId);

  /**
   * Show an error message for the field named by target
   */
  void showFieldError(String message, String target);

  /**
   * Resets the error display state of the password input
   */
  void resetPasswordInput();

  /**
   * Resets the error display state of the username input
   */
  void resetUsernameInput();

  /**
   * Finish parent activity result and indicate login state
   */
  void finishWithLogin(boolean isMergeCart);

  void showGeneralError();

  /**
   * Show alert dialog for user
   */
  void showAlertDialog();

  /**
   * Open alternate activity based on action type
   *
   * @param type the action type to open
   */
  void openSection(AccountSection type);

  /**
   * Enables or disables the sign-in button. The fragment changes only that button's enabled state.
   */
  void setSignInEnabled(boolean isEnabled);
}
