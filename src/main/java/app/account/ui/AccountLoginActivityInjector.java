/*
 * Assigns the given register presenter to a RegisterFragment's accountRegisterPresenter field and
 * does nothing else.
 */
package app.account.ui;

import com.dalnotra.lcbo.account.login.RegisterFragment;

public final class AccountLoginActivityInjector {

    public static void injectPresenter(RegisterFragment fragment, RegisterPresenter presenter) {
        fragment.accountRegisterPresenter = presenter;
    }
}
