/*
 * Dagger Android injector for AccountEulaFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import account.eula.AccountEulaFragment;

public interface AccountEulaFragmentInjector extends AndroidInjector<AccountEulaFragment> {
    interface Factory extends AndroidInjector.Factory<AccountEulaFragment> {}
}
