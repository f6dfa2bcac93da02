/*
 * Dagger Android injector for EnterPasswordDialog; its Factory creates one from the dialog being
 * injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.common.EnterPasswordDialog;

public interface EnterPasswordDialogInjector extends AndroidInjector<EnterPasswordDialog> {
    interface Factory extends AndroidInjector.Factory<EnterPasswordDialog> {}
}
