package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;

/**
 * Typed to account.forgotpassword.ForgotPasswordFragment, not app.forgotpassword.
 */
public interface AccountForgotPasswordInjector extends Injector<ForgotPasswordFragment> {
    interface Factory extends Injector.Factory<ForgotPasswordFragment> {}
}
