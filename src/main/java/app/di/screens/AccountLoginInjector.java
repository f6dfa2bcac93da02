/*
 * Dagger Android injector for RegisterFragment; its Factory creates one from the fragment being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.account.login.RegisterFragment;

public interface AccountLoginInjector extends AndroidInjector<RegisterFragment> {
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
}
