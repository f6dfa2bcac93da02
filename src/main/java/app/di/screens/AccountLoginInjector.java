package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.account.login.RegisterFragment;

/**
 * Despite the login name, this is typed to RegisterFragment.
 */
public interface AccountLoginInjector extends Injector<RegisterFragment> {
    interface Factory extends Injector.Factory<RegisterFragment> {}
}
