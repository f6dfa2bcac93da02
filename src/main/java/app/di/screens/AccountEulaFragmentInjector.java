package app.di.screens;

import app.injection.Injector;
import account.eula.AccountEulaFragment;

/**
 * Injector and its Factory are both fixed to AccountEulaFragment in account.eula.
 */
public interface AccountEulaFragmentInjector extends Injector<AccountEulaFragment> {
    interface Factory extends Injector.Factory<AccountEulaFragment> {}
}
