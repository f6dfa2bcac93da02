/*
 * Hosts a single account EULA fragment, created through its static factory each time the hosting
 * base class asks for one.
 */
package com.dalnotra.lcbo.account.eula;

import account.eula.AccountEulaFragment;
import ui.BaseFragment;
import ui.SingleFragmentActivity;

public class AccountEulaActivity extends SingleFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return AccountEulaFragment.newInstance();
    }

}
