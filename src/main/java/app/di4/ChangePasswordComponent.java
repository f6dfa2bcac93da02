/*
 * Dagger AndroidInjector for ChangePasswordActivity, with a nested AndroidInjector.Factory type
 * for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordComponent extends AndroidInjector<ChangePasswordActivity> {
    interface ChangePasswordComponentBuilder extends AndroidInjector.Factory<ChangePasswordActivity> {
    }

}
