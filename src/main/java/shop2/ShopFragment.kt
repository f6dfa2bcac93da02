/*
 * Shows the shop tab as a ProductSearchFragment2 that hosts a ShopCategoryFragment for the given
 * category. newInstance turns search off through the argument bundle and passes a lambda to
 * setHost, so the category fragment is built only when that lambda runs.
 */
package shop2

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.productsearch.ProductSearchFragment2
import app.shop.ShopCategoryFragment
import com.dalnotra.lcbo.R
import app.nav.LoadingView as IDrawerView
import refinement.ProductCategory

class ShopFragment : ProductSearchFragment2() {
    companion object Factory {
        private fun createProductFragment(category: ProductCategory): Fragment {
            return ShopCategoryFragment.newInstance(category)
        }

        fun newInstance(category: ProductCategory): ShopFragment {
            val args = Bundle()
            args.putBoolean("arg_search_enabled_flag", false)

            val fragment = ShopFragment()
            fragment.setHost {
                createProductFragment(category)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onActionBarReady(actionBar: ActionBar) {
        actionBar.setTitle(R.string.bottom_nav_shop)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu)
    }

    /**
     * Opens the account menu only when the hosting activity is an IDrawerView; otherwise home
     * navigation does nothing.
     */
    override fun onHomeNavigated() {
        val activity = activity
        if (activity is IDrawerView) {
            activity.setAccountMenuOpen(true)
        }
    }
}
