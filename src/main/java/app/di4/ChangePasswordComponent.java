package app.di4;

import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;

import injector.ComponentBase;

/**
 * Injector component for ChangePasswordActivity. Its builder declares no extra methods.
 */
public interface ChangePasswordComponent extends ComponentBase<ChangePasswordActivity> {
    interface ChangePasswordComponentBuilder extends ComponentBase.Builder<ChangePasswordActivity> {
    }

}
