package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.account.changepassword.ChangePasswordFragment;

/**
 * Injector and its Factory target account.changepassword.ChangePasswordFragment.
 */
public interface AccountChangePasswordInjector extends Injector<ChangePasswordFragment> {
    interface Factory extends Injector.Factory<ChangePasswordFragment> {}
}
