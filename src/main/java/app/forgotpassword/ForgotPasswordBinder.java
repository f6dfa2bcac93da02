/*
 * Sets the presenter field of the imported ForgotPasswordFragment from outside the fragment.
 */
package app.forgotpassword;

import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;

public final class ForgotPasswordBinder {
  public static void bindPresenter(ForgotPasswordFragment page,
                                   UpdatePasswordPresenter presenter) {
    page.presenter = presenter;
  }
}
