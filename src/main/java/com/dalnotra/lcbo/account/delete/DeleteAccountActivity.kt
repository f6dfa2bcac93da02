/*
 * Shows the delete-account screen inside a toolbar activity and sets the window title to the
 * delete-account string.
 */
package com.dalnotra.lcbo.account.delete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalnotra.lcbo.R
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class DeleteAccountActivity : ToolbarFragmentActivity() {

    override fun createFragment(): BaseFragment = DeleteAccountFragment.newInstance()

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This is the inflater hook called for each inflated view, so the title is reassigned many
        // times.
        title = resources.getString(R.string.delete_account)

        return super.onCreateView(parent, name, context, attrs)
    }
}
