package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.common.EnterPasswordDialog;

/**
 * Injector and its Factory target cart.common.EnterPasswordDialog.
 */
public interface EnterPasswordDialogInjector extends Injector<EnterPasswordDialog> {
    interface Factory extends Injector.Factory<EnterPasswordDialog> {}
}
