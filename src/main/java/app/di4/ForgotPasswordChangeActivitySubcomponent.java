/*
 * Declares the injector for ForgotPasswordChangeActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it from an activity instance.
 */
package app.di4;

import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;

import dagger.android.AndroidInjector;

public interface ForgotPasswordChangeActivitySubcomponent extends AndroidInjector<ForgotPasswordChangeActivity> {
    interface Builder extends AndroidInjector.Factory<ForgotPasswordChangeActivity> {
    }
}
