package app.di4;

import com.dalnotra.lcbo.account.contact.AccountContactActivity;

import injector.ComponentBase;

/**
 * Injector component for AccountContactActivity. Its builder declares no extra methods.
 */
public interface AccountContactComponent extends ComponentBase<AccountContactActivity> {
    interface AccountContactComponentBuilder extends ComponentBase.Builder<AccountContactActivity> {
    }

}
