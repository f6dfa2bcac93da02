package app.forgotpassword;

import ui.BaseView;

/**
 * Contract the login presenter drives; implementations only update the screen.
 */
public interface LoginView extends BaseView {
  void showSuccess();

  void showMessage(String message);

  void showForgotPasswordLink();

  void hideKeyboard();

  void setEnabled(boolean enabled);

  void setProgressVisible(boolean visible);

  void showLoading();

  void showErrorDialog();
}
