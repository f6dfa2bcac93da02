package app.forgotpassword;

import com.dalnotra.lcbo.account.forgotpassword.UpdatePasswordFragment;

public final class ForgotPasswordBinder {
  public static void bindPresenter(UpdatePasswordFragment page,
                                   UpdatePasswordPresenter presenter) {
    // Overwrites whatever presenter the page already holds.
    page.presenter = presenter;
  }
}
