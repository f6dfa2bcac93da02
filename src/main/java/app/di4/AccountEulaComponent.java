package app.di4;

import com.dalnotra.lcbo.account.eula.AccountEulaActivity;

import injector.ComponentBase;

/**
 * Injector component for AccountEulaActivity. Its builder adds nothing to the base builder.
 */
public interface AccountEulaComponent extends ComponentBase<AccountEulaActivity> {
    interface AccountEulaComponentBuilder extends ComponentBase.Builder<AccountEulaActivity> {
    }

}
