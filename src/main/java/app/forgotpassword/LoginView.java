/*
 * Declares what a presenter can ask a login screen to do: open the main screen, show a message,
 * error dialogs or a general error, mark the password error, toggle progress and report a changed
 * password.
 */
package app.forgotpassword;

import ui.BaseView;

public interface LoginView extends BaseView {
  void openMainScreen();

  void showMessage(String message);

  void showGeneralErrorDialog();

  void showGeneralError();

  void setPasswordError(boolean error);

  void setProgressVisible(boolean visible);

  void showPasswordChanged();

  void showErrorDialog();
}
