/*
 * Dagger AndroidInjector for DeleteAccountActivity, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;

import dagger.android.AndroidInjector;

public interface DeleteAccountComponent extends AndroidInjector<DeleteAccountActivity> {
    interface DeleteAccountComponentBuilder extends AndroidInjector.Factory<DeleteAccountActivity> {
    }

}
