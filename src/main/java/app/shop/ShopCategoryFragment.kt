/*
 * Shows the shop page as a tab bar of four product categories over a ViewPager2 with one inner
 * category fragment per tab. onViewCreated builds tabs and pager first, then selects the tab named
 * in the arguments. Each selection moves the pager, sends analytics and writes the category back
 * into the arguments.
 */
package app.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import app.checkout.AnalyticsManager
import app.databinding.ShopFragmentBinding
import app.host.ShopCategoryFragment as ShopCategoryInnerFragment
import ui.BaseFragment

class ShopCategoryFragment : ui.BaseFragment() {

    private lateinit var binding: app.databinding.ShopFragmentBinding

    /**
     * Tab order and page order both come from indexes into this list, so tabs and pages must stay
     * in step with it.
     */
    val categories = listOf(refinement.ProductCategory.wine, refinement.ProductCategory.spirits, refinement.ProductCategory.beer, refinement.ProductCategory.coolers)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = app.databinding.ShopFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        selectCategoryFromArguments()
    }

    private fun setupTabs() {
        val pager = binding.pager
        pager.adapter = CategoryPagerAdapter(this)
        // Swiping is off, so only tab selection changes the page.
        pager.isUserInputEnabled = false

        val tabLayout = binding.tabLayout

        // Tabs are added before the listener is attached, so the first tab that TabLayout selects
        // on add sends no tracking.
        categories.forEach {
            val newTab = tabLayout.newTab().setText(it.stringNameResId)
            tabLayout.addTab(newTab)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.setCurrentItem(
                    tab.position,
                    false
                )
                this@ShopCategoryFragment.trackCategorySelected(categories[tab.position])

                // Keeping the category in arguments lets a recreated fragment reopen on the same
                // tab through selectCategoryFromArguments.
                arguments = arguments ?: Bundle()
                arguments?.putSerializable(KEY_CATEGORY, categories[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun trackCategorySelected(category: refinement.ProductCategory) {
        // Any category not listed here, wine included, gets the wine screen name.
        val screenName = when (category) {
            refinement.ProductCategory.beer -> "products - beer/cider"
            refinement.ProductCategory.coolers -> "products - coolers"
            refinement.ProductCategory.spirits -> "products - spirits"
            else -> "products - wine"
        }

        AnalyticsManager.trackScreen(screenName, "shop")

        // The filter value is the localized tab label, so it follows the device language, unlike
        // the fixed screen name.
        val filterName = getString(category.stringNameResId)

        AnalyticsManager.trackWithSupplier(
            "shopPageFilterTap",
            Pair("app.shopPageFilter", filterName)
        )

    }

    private inner class CategoryPagerAdapter(fa: ui.BaseFragment) :
        androidx.viewpager2.adapter.FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            return ShopCategoryInnerFragment.newInstance(categories[position])
        }

        override fun getItemCount(): Int {
            return categories.size
        }
    }

    private fun selectCategoryFromArguments() {
        val categoryToSelect = arguments?.getSerializable(KEY_CATEGORY) as? refinement.ProductCategory

        categoryToSelect?.let {
            // Categories are matched by code. One not in the list leaves the first tab selected;
            // picking index 0, which is already selected, only triggers onTabReselected, so
            // nothing is tracked.
            val tabIndex = categories.indexOfFirst { category -> it.code == category.code }
            if (tabIndex != -1) {
                binding.tabLayout.getTabAt(tabIndex)?.select()
            }
        }
    }

    companion object {
        private const val KEY_CATEGORY = "arg_category"

        /**
         * With no category the arguments stay null and the first tab shows.
         */
        fun newInstance(category: refinement.ProductCategory? = null): ShopCategoryFragment {
            val fragment = ShopCategoryFragment()

            category?.let {
                val args = Bundle()
                args.putSerializable(KEY_CATEGORY, it)
                fragment.arguments = args
            }

            return fragment
        }
    }
}
