/*
 * Search-toolbar fragment whose title and starting search state come from its arguments Bundle,
 * written by newInstance and read back when the action bar is ready. When search is enabled, the
 * search field and close control show and the magnifier and store-selection button hide; otherwise
 * it is the reverse. The up button goes back through the host activity, and closing search inside
 * ProductDetailsActivity can restore that activity's app bar.
 */
package app.productsearch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import app.checkout.AnalyticsManager
import app.nav.FragmentProvider
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragment
import com.dalnotra.lcbo.products.details.ProductDetailsActivity

open class ProductSearchFragment2 : BaseShopSearchToolbarFragment() {

    override fun onActionBarReady(actionBar: ActionBar) {
        val title: String? = arguments?.getString("arg_toolbar_title")
        // Bundle.getInt yields 0 for a missing key, so 0 counts as no resource; a non-blank string
        // title wins over the resource.
        val titleRef: Int? = arguments?.getInt("arg_toolbar_title_res")
        if (!title.isNullOrBlank()) {
            actionBar.setTitle(title)
        } else if (titleRef != null && titleRef != 0) {
            actionBar.setTitle(titleRef)
        }

        if (isSearchEnabled()) {
            searchMagIcon.visibility = View.GONE
            closeSearchView.visibility = View.VISIBLE
            searchFieldView.visibility = View.VISIBLE
            myStoreSelectionButton.visibility = View.GONE
        } else {
            searchMagIcon.visibility = View.VISIBLE
            closeSearchView.visibility = View.GONE
            searchFieldView.visibility = View.GONE
            myStoreSelectionButton.visibility = View.VISIBLE
        }
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onHomeNavigated() {
        activity?.onBackPressed()
    }

    override fun onSearchClosed() {
        super.onSearchClosed()
        AnalyticsManager.trackSimple("Search Bar - Close Tap")
        // The app bar is shown again only when this is the sole fragment in the activity's
        // manager; with two fragments stacked it is left as it is.
        if ((activity is ProductDetailsActivity) && (requireActivity().supportFragmentManager.fragments.size == 1)) {
            (activity as ProductDetailsActivity).appBar.visibility = View.VISIBLE
        }
    }

    companion object {

        fun newInstance(
            provider: FragmentProvider,
            titleRef: Int? = null,
            title: String? = null,
            isSearchActive: Boolean
        ): ProductSearchFragment2 {
            val args: Bundle = Bundle().apply {
                putBoolean("arg_search_enabled_flag", isSearchActive)
                // A blank title falls back to the resource id; with neither, no title key is
                // written and onActionBarReady leaves the title unchanged.
                if (!title.isNullOrBlank()) {
                    putString("arg_toolbar_title", title)
                } else if (titleRef != null) {
                    putInt("arg_toolbar_title_res", titleRef)
                }
            }
            return ProductSearchFragment2().apply {
                setHost(provider)
                arguments = args
            }
        }
    }
}
