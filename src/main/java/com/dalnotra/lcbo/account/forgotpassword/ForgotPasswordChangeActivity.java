/*
 * Hosts the forgot-password fragment and keeps a reference to it so that the back button is handed
 * to that fragment.
 */
package com.dalnotra.lcbo.account.forgotpassword;

import ui.BaseFragment;
import ui.SingleFragmentActivity;

public final class ForgotPasswordChangeActivity extends SingleFragmentActivity {
    private ForgotPasswordFragment presenter;

    /**
     * While a fragment has been created, back acts like its done action and the activity is not
     * finished here; the default back handling runs only if no fragment was ever created.
     */
    @Override
    public void onBackPressed() {
        ForgotPasswordFragment presenter = this.presenter;
        if (presenter != null) {
            presenter.onDoneClicked();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected BaseFragment createFragment() {
        presenter = ForgotPasswordFragment.Companion.newInstance();
        return presenter;
    }

}
