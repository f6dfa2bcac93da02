package app.di4;

import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;

import injector.ComponentBase;

/**
 * Injector component for ForgotPasswordActivity. Its builder declares no extra methods.
 */
public interface ForgotPasswordComponent extends ComponentBase<ForgotPasswordActivity> {
    interface ForgotPasswordComponentBuilder extends ComponentBase.Builder<ForgotPasswordActivity> {
    }

}
