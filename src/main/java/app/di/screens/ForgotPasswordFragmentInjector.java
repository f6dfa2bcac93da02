/*
 * Dagger Android injector for the forgotpassword ForgotPasswordFragment; its Factory creates one
 * per fragment.
 */
package app.di.screens;

import app.forgotpassword.ForgotPasswordFragment;
import dagger.android.AndroidInjector;

public interface ForgotPasswordFragmentInjector extends AndroidInjector<ForgotPasswordFragment> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
}
