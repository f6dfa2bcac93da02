package app.di.screens;

import app.forgotpassword.ForgotPasswordFragment;
import app.injection.Injector;

/**
 * Typed to app.forgotpassword.ForgotPasswordFragment, not the account.forgotpassword class.
 */
public interface ForgotPasswordFragmentInjector extends Injector<ForgotPasswordFragment> {
    interface Factory extends Injector.Factory<ForgotPasswordFragment> {}
}
