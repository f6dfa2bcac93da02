/*
 * Dagger AndroidInjector for AccountLoginRegisterActivity, with a nested AndroidInjector.Factory
 * type for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;

import dagger.android.AndroidInjector;

public interface AccountLoginRegisterComponent extends AndroidInjector<AccountLoginRegisterActivity> {
    interface AccountLoginRegisterComponentBuilder extends AndroidInjector.Factory<AccountLoginRegisterActivity> {
    }

}
