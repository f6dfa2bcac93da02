/*
 * Drives the forgot-password screen: it validates the email, sends a RegistrationRequest built
 * from it and, on the PostRegisterEvent, shows either the sent confirmation or a general error.
 * attachView must come first because the handlers call view; it also registers on the API bus and
 * records the screen. detachView clears the view and unregisters. requestPending blocks repeat
 * submits until a result event arrives.
 */
package app.forgotpassword;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;

import app.checkout.AnalyticsManager;
import app.checkout.BusProvider;
import app.checkout.NetworkStateReceiver;

import app.account3.PostRegisterEvent;
import app.account3.RegistrationRequest;

import app.text.TextUtils2;

import ui.BasePresenter;
import ui.BaseView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordPresenter extends BasePresenter {
  ForgotPasswordView view;
  /**
   * True from a sent request until its result event, so taps in between are ignored.
   */
  private boolean requestPending;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPostRegisterEvent(PostRegisterEvent event) {
    // Both branches then hide progress and clear the pending flag, so a new submit is accepted
    // after either result.
    if (event.getError() == null) {
      view.showResetEmailSent(event.getEmail());
      AnalyticsManager.trackSimple("Forgot Password");
    } else {
      view.showGeneralError();
      AnalyticsManager.trackWithDefaultState("Forgot Password Error", null, new Pair<>("app.error",
          String.valueOf(event.getCode())));
    }
    view.showProgress(false);
    requestPending = false;
  }

  public void onEmailChanged(@Nullable String email) {
    // Only clears the error once the email becomes valid; an invalid email shows an error only on
    // submit.
    boolean valid = TextUtils2.isValidEmail(email);
    if (valid) {
      view.showEmailError(false, 0);
    }
  }

  @Override public void attachView(BaseView view) {
    this.view = (ForgotPasswordView) view;
    BusProvider.getApiBus().register(this);
    AnalyticsManager.trackScreen("account overlay: forgot password", "account");
  }
  public void submitResetRequest(String email) {
    // A pending request returns before tracking, so a double tap records one button tap.
    if (requestPending) {
      return;
    }
    AnalyticsManager.trackSimple("Forgot Password Button Tap");
    // Connectivity is checked before validation, so an offline user sees the network dialog even
    // with a bad email.
    if (!NetworkStateReceiver.isConnected()) {
      view.showErrorDialog();
      return;
    }
    boolean isValid = TextUtils2.isValidEmail(email);
    if (isValid) {
      RegistrationRequest request = new RegistrationRequest.Builder(email).build();
      request.execute();
      view.showProgress(true);
      requestPending = true;
    } else {
      // Shows the error without sending, and requestPending stays false.
      view.showEmailError(true, R.string.error_forgot_password_email_account);
    }
  }


  @Override public void detachView() {
    view = null;
    BusProvider.getApiBus().unregister(this);
  }
}
