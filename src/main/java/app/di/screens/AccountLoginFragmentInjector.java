package app.di.screens;

import app.account.ui.AccountLoginFragment;
import app.injection.Injector;

/**
 * Injector and its Factory target app.account.ui.AccountLoginFragment.
 */
public interface AccountLoginFragmentInjector extends Injector<AccountLoginFragment> {
    interface Factory extends Injector.Factory<AccountLoginFragment> {}
}
