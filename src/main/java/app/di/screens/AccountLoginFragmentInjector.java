/*
 * Dagger Android injector for AccountLoginFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import app.account.ui.AccountLoginFragment;
import dagger.android.AndroidInjector;

public interface AccountLoginFragmentInjector extends AndroidInjector<AccountLoginFragment> {
    interface Factory extends AndroidInjector.Factory<AccountLoginFragment> {}
}
