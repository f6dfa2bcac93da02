/*
 * Dagger AndroidInjector for ForgotPasswordActivity, with a nested AndroidInjector.Factory type
 * for building that injector.
 */
package app.di4;

import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

public interface ForgotPasswordComponent extends AndroidInjector<ForgotPasswordActivity> {
    interface ForgotPasswordComponentBuilder extends AndroidInjector.Factory<ForgotPasswordActivity> {
    }

}
