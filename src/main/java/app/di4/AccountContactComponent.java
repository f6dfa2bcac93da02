/*
 * Dagger AndroidInjector for AccountContactActivity, with a nested AndroidInjector.Factory type
 * for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.account.contact.AccountContactActivity;

import dagger.android.AndroidInjector;

public interface AccountContactComponent extends AndroidInjector<AccountContactActivity> {
    interface AccountContactComponentBuilder extends AndroidInjector.Factory<AccountContactActivity> {
    }

}
