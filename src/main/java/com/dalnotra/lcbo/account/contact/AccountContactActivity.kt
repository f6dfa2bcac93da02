/*
 * Hosts the help centre screen as the only fragment of a plain activity.
 */
package com.dalnotra.lcbo.account.contact

import help.HelpCentreFragment
import ui.BaseFragment
import ui.SingleFragmentActivity

class AccountContactActivity : SingleFragmentActivity() {

    override fun createFragment(): BaseFragment {
        return HelpCentreFragment.newInstance()
    }
}
