/*
 * Dagger Android injector for ForgotPasswordFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment;

public interface AccountForgotPasswordInjector extends AndroidInjector<ForgotPasswordFragment> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
}
