package app.di4;

import com.dalnotra.lcbo.account.delete.DeleteAccountActivity;

import injector.ComponentBase;

/**
 * Injector component for DeleteAccountActivity. Its builder declares no extra methods.
 */
public interface DeleteAccountComponent extends ComponentBase<DeleteAccountActivity> {
    interface DeleteAccountComponentBuilder extends ComponentBase.Builder<DeleteAccountActivity> {
    }

}
