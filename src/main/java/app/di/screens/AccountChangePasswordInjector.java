/*
 * Dagger Android injector for ChangePasswordFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordFragment;

public interface AccountChangePasswordInjector extends AndroidInjector<ChangePasswordFragment> {
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
}
