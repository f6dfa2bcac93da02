/*
 * Dagger AndroidInjector for AccountEulaActivity, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.account.eula.AccountEulaActivity;

import dagger.android.AndroidInjector;

public interface AccountEulaComponent extends AndroidInjector<AccountEulaActivity> {
    interface AccountEulaComponentBuilder extends AndroidInjector.Factory<AccountEulaActivity> {
    }

}
