/*
 * Hosts a category shop screen: a RecyclerView of a section header, wide button tiles and
 * secondary filter rows, plus a spinner, an error view and a retry button. The presenter field
 * must be set before the view is created. onViewCreated gives the presenter the category from the
 * arguments, attaches this fragment and starts loading. The presenter then calls back into
 * setBusy, showItems and refreshHost, and taps on list rows are forwarded to it. Activity-level
 * navigation and product views are reached by casting the host activity.
 */
package app.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ResultCallback
import app.callbacks.ResultDelegate
import app.callbacks.SecondaryFilterItem
import app.databinding.ShopCategoryBinding
import app.discover.DiscoverView
import app.listeners.LabelProvider
import app.nav.ProductView
import app.navigation.Navigator
import refinement.ProductCategory
import adapter.StoreResultsAdapter
import app.sections.SectionHeaderDelegate
import app.shopcategory.WideButtonAdapter
import app.shopcategory.WideButtonItem
import app.shopcategory.WideButtonListener
import app.ui.decoration.SectionDividerDecoration
import com.dalnotra.api.swagger.models.DiscoverCardResult
import ui.BaseFragment

class ShopCategoryFragment : BaseFragment(), HostView, ResultCallback, WideButtonListener, DiscoverView, LabelProvider {

    companion object Factory {
        /**
         * Stores the category under "arg_category", the same key categoryArg reads back in
         * onViewCreated.
         */
        fun newInstance(category: ProductCategory): ShopCategoryFragment {
            val bundle = Bundle()
            bundle.putSerializable("arg_category", category)
            val setup = ShopCategoryFragment()
            setup.arguments = bundle
            return setup
        }
    }

    /**
     * Not created here, so it must be assigned from outside before onViewCreated. Otherwise
     * nothing loads, because every call on it is null-safe.
     */
    @JvmField
    var presenter: ShopCategoryPresenter? = null
    lateinit var binding: ShopCategoryBinding

    private val adapter = StoreResultsAdapter()

    private val categoryArg: ProductCategory?
        get() = arguments?.getSerializable("arg_category") as ProductCategory?

    override fun getProductView(): ProductView? =
        activity as? ProductView

    override fun getNavigation(): Navigator? =
        activity as? Navigator

    private fun setupRefineClick() {
        binding.retryButton.setOnClickListener { presenter?.load() }
    }

    private fun setupRecycler() {

        adapter
            .apply {
                // There is one delegate per row kind the presenter emits: the header, the
                // deals/trending/loyalty tiles and the secondary filter rows. Each delegate
                // reports taps back to this fragment.
                addDelegates(SectionHeaderDelegate(this@ShopCategoryFragment),WideButtonAdapter( this@ShopCategoryFragment), ResultDelegate(this@ShopCategoryFragment))
            }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@ShopCategoryFragment.adapter
            addItemDecoration(SectionDividerDecoration(requireContext()))
        }
    }

    /**
     * While busy, both the error view and the list are hidden. When busy ends, the list is
     * shown again unless the error view is showing, and the error view is left as it was.
     */
    override fun setBusy(busy: Boolean) {
        binding.spinner.setLoading(busy)
        if (busy) {
            binding.errorView.isVisible = false
            binding.recycler.isVisible = false
        } else {
            binding.recycler.isVisible = !binding.errorView.isVisible
        }
    }

    override fun onDiscoverCardTap(itemPosition: Int, item: DiscoverCardResult) {
        presenter?.handleDiscoverCardTap(itemPosition, item)
    }

    override fun onTileTap(item: WideButtonItem) {
        presenter?.onTileTap(item)
    }

    /**
     * Called when loading fails: stops the spinner and swaps the list for the error view.
     * setBusy(false) then runs from the presenter's doFinally and keeps the list hidden, because
     * the error view is visible.
     */
    override fun refreshHost() {
        binding.spinner.setLoading(false)
        binding.recycler.isVisible = false
        binding.errorView.isVisible = true
    }

    override fun showItems(items: List<Any>) {
        adapter.setItems(items)
    }

    override fun getLabel(id: Int): String = getString(id)

    override fun onResult(item: SecondaryFilterItem) {
        presenter?.apply {
            this.onSecondaryFilterTap(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        setupRefineClick()

        val category = categoryArg
        presenter?.apply {
            // A missing argument falls back to wine, and the presenter also ignores categories
            // that are not known.
            setCategory(category ?: ProductCategory.wine)
            attachView(this@ShopCategoryFragment)
            load()
        }
    }
}
