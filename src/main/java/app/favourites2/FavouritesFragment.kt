/*
 * Shows the favourites screen inside a toolbar, titled with the favourites string and using a
 * close icon as the up indicator. Navigating up runs the activity's back handling.
 */
package app.favourites2

import androidx.appcompat.app.ActionBar
import app.ui2.BaseToolbarFragment
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R

class FavouritesFragment : BaseToolbarFragment() {

    override fun onToolbarReady(actionBar: ActionBar) {
        actionBar.setTitle(R.string.bottom_nav_favourites)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24)
    }

    override fun onNavigateUp() {
        requireActivity().onBackPressed()
    }

    companion object {

        fun newInstance(productList: List<DetailedProductItem>): FavouritesFragment =
            FavouritesFragment().also {
                // The content is built lazily by this lambda, which captures the product list
                // passed to newInstance.
                it.setContentProvider { FavouritesOnSaleFragment.newInstance(productList) }
            }
    }
}
