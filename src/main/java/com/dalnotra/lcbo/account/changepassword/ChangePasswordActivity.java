/*
 * Supplies the single fragment hosted by this activity, built by the change-password fragment's
 * companion factory.
 */
package com.dalnotra.lcbo.account.changepassword;

import ui.BaseFragment;
import ui.SingleFragmentActivity;

public final class ChangePasswordActivity extends SingleFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return ChangePasswordFragment.Companion.create();
    }
}
