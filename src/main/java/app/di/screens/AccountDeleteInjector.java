/*
 * Dagger Android injector for DeleteAccountFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.account.delete.DeleteAccountFragment;

public interface AccountDeleteInjector extends AndroidInjector<DeleteAccountFragment> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountFragment> {}
}
