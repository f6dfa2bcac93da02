package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.account.delete.DeleteAccountFragment;

/**
 * Injector and its Factory target account.delete.DeleteAccountFragment.
 */
public interface AccountDeleteInjector extends Injector<DeleteAccountFragment> {
    interface Factory extends Injector.Factory<DeleteAccountFragment> {}
}
