/*
 * Hosts the add-collection form in a toolbar activity, setting the toolbar title and back icon on
 * every resume. The back button closes the screen only when no load is in progress.
 */
package com.dalnotra.lcbo.products.collections

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.dalnotra.lcbo.R
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class AddCollectionActivity : ToolbarFragmentActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AddCollectionActivity::class.java)
    }

    private var fragment: AddCollectionFragment? = null

    /**
     * Keeps a reference to the fragment it creates; onDestroy releases that reference.
     */
    override fun createFragment(): BaseFragment = AddCollectionFragment.newInstance().also { fragment = it }

    override fun onDestroy() {
        super.onDestroy()
        fragment = null
    }

    override fun onLeftButtonClicked() {
        if (!isLoading) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(resources.getString(R.string.favs_list_add_header))
        setLeftButtonDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_back_button))
    }
}
