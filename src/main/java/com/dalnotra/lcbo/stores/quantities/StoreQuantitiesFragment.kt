/*
 * Wraps ProductDetailFragment in a toolbar fragment that shows the stores title and a back icon,
 * and routes the up arrow to the hosting activity's back handling.
 */
package com.dalnotra.lcbo.stores.quantities

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import ui.toolbar.ToolbarFragment
import productdetail.ProductDetailFragment

class StoreQuantitiesFragment : ToolbarFragment() {

    companion object FACTORY {
        fun create(productItem: DetailedProductItem, showOnlyCnc: Boolean): StoreQuantitiesFragment {
            val f = StoreQuantitiesFragment()
            // The lambda captures productItem and showOnlyCnc, so whenever the factory is invoked,
            // a new ProductDetailFragment is built from those captured values.
            f.setFragmentFactory { createFragment(productItem, showOnlyCnc) }
            return f
        }

        private fun createFragment(productItem: DetailedProductItem, showOnlyCnc: Boolean): Fragment {
            return ProductDetailFragment.newInstance(productItem, showOnlyCnc)
        }
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setTitle(R.string.title_bar_stores)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onNavigateUp() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

}
