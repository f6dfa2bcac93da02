/*
 * Hosts the forgot-password fragment as the only content of a single-fragment activity.
 */
package com.dalnotra.lcbo.account.forgotpassword

import app.forgotpassword.ForgotPasswordFragment
import ui.BaseFragment
import ui.SingleFragmentActivity

class ForgotPasswordActivity : SingleFragmentActivity() {

	override fun createFragment(): BaseFragment = ForgotPasswordFragment.newInstance()
}
