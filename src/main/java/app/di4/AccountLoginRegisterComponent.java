package app.di4;

import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;

import injector.ComponentBase;

/**
 * Injector component for AccountLoginRegisterActivity. Its builder declares no extra methods.
 */
public interface AccountLoginRegisterComponent extends ComponentBase<AccountLoginRegisterActivity> {
    interface AccountLoginRegisterComponentBuilder extends ComponentBase.Builder<AccountLoginRegisterActivity> {
    }

}
