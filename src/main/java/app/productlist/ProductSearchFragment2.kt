/*
 * Shows a paged, filterable product search list whose data and state come from an injected
 * ProductListPresenter, which calls back into the view methods here (showProducts, showRange,
 * showItemCount, clearProducts and the rest). onViewCreated reads the search params and discover
 * id from the fragment arguments, attaches the view, builds the RecyclerView and its delegates,
 * picks the list mode and asks the presenter to load store dependencies. Paging runs through
 * PagingScrollListener, which showSortOption installs: it sets the pagination offset, posts
 * presenter.loadProducts on the main handler and disables itself until showProducts or showRange
 * re-enables it. A single swiped row is tracked in selectedHolder and closed when scrolling
 * starts, when another row binds, or dropped when it is recycled.
 */
package app.productlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import search.ListMode
import search.SortOptions
import app.checkout.Analytics2
import app.checkout.AppPreferences
import app.checkout.NetworkStateReceiver
import app.checkout.StoreSession
import app.databinding.ProductResultsBinding
import app.listeners.ItemSelectionListener
import app.listeners.ResourcesProvider
import app.listing.ProductSearchParams
import app.nav.ActivityCasts
import app.nav.ProductNavigator
import app.product.list.ProductCardDelegate
import app.product.list.ProductItemListener
import app.product.list.ProductViewModel
import app.product.list.RefineHeaderDelegate
import app.product.list.SortHeaderDelegate
import app.text.DialogFactory
import app.text.Snackbars
import app.ui.widgets.EndlessScrollListener
import app.ui.widgets.ViewUtils
import app.ui2.ApiCache
import pricefilter.UpdatePasswordView
import com.dalnotra.api.swagger.models.FilterRefinementResult
import com.dalnotra.api.swagger.models.LookaheadResult
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.items.product.ProductViewHolder
import com.dalnotra.lcbo.common.views.ValueListener
import com.dalnotra.lcbo.products.refinements.ProductsRefinementDialogFragment
import delegates.StoreItemDelegate
import suggestions.SuggestionListener
import refinement.ProductCategory
import refinement.RefinementKind
import refinement.RefinementList
import adapter.StoreResultsAdapter
import ui.BaseFragment
import viewholders.RefinementDialogFragment
import java.math.BigDecimal
import javax.inject.Inject

class ProductSearchFragment2 : BaseFragment(), ProductListView, ActivityCasts,
    ValueListener<ProductItem>, SuggestionListener,
    ItemSelectionListener {


    companion object {
        /**
         * The tag prefixes the three argument keys below, so each key is specific to this class.
         */
        private val TAG = ProductSearchFragment2::class.java.canonicalName
        private val SEARCH_PARAMS_KEY = "$TAG.search_params"
        private val DISCOVER_ID_KEY = "$TAG.discover_id"
        private val MAX_ITEMS_KEY = "$TAG.max_items"

        /**
         * Both values are optional and are stored even when null; onViewCreated reads them back
         * through searchParamsArg and discoverIdArg, and a null or empty discoverId puts the
         * presenter in PRODUCTS mode.
         */
        fun newInstance(params: ProductSearchParams? = null, discoverId: String? = null):
                ProductSearchFragment2 {
            val args = Bundle()
            args.putParcelable(SEARCH_PARAMS_KEY, params)
            args.putString(DISCOVER_ID_KEY, discoverId)
            val fragment = ProductSearchFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A lateinit property, so any use before injection throws
     * UninitializedPropertyAccessException; onViewCreated is the first place that uses it.
     */
    @Inject lateinit var presenter: ProductListPresenter

    /**
     * Assigned in onCreateView; every view method here dereferences it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: ProductResultsBinding

    private var adapter: StoreResultsAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var searchParams: ProductSearchParams? = null

    private var discoverId: String? = null

    /**
     * Holds the store key captured in onPause; onResume compares it with the current key to decide
     * whether products must be reloaded.
     */
    private var savedDate: String? = null

    /**
     * Created anew by each showSortOption call; until then every paging call below is a no-op
     * through the safe call.
     */
    private var pagingListener: EndlessScrollListener? = null
    /**
     * The last product row reported by onViewHolderBound; its swipe is closed when scrolling
     * starts or when a different row binds, and it is cleared when that holder is recycled.
     */
    private var selectedHolder: ProductViewHolder? = null
    private var actionBar: ActionBar? = null

    /**
     * Starts at Int.MAX_VALUE and is overwritten by showItemCount; showSortOption passes it to a
     * new listener only when it is not negative, which the start value always passes.
     */
    private var maxItems: Int = Int.MAX_VALUE

    /**
     * Bound to the main looper so PagingScrollListener can post the load to run after the current
     * scroll callback returns.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler {
        return mainHandler
    }

    @Inject lateinit var resourcesProvider: ResourcesProvider

    /**
     * Maps the params' productType code to a ProductCategory, whose price bounds and interval
     * configure the price dialog in showResults.
     */
    private fun pagingFor(productSearchParams: ProductSearchParams): ProductCategory = ProductCategory.lookup.fromCode(productSearchParams.productType)

    private fun hideLoadingView() {
        setRefreshing(false)
        binding.resultsNoNetworkLayout.visibility = View.GONE
    }

    private fun hideErrorView() {
        binding.resultsNoItems.visibility = View.GONE
    }

    override fun hideEmptyState() {
        hideErrorView()
    }

    private fun showNoMatchView() {
        binding.resultsNoItems.setContent(
                R.drawable.illustration_no_data,
                null,
                R.string.product_category_no_match_header,
                R.string.product_category_no_match_body,
                R.string.product_category_no_match_cta
                )

        binding.resultsNoItems.setOnButtonClickListener { view ->
            presenter.resetFilters()
        }
    }

    // A missing adapter still gets dividers; the first and last rows never do.
    private fun shouldShowDivider(position: Int): Boolean {
        val listAdapter = binding.resultItems.adapter
        // For example, with 5 items only positions 1, 2 and 3 get a divider.
        return position > 0 && (listAdapter == null || position < listAdapter.itemCount - 1)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.resultsSpinner.setLoading(isRefreshing)
    }

    /**
     * The position is passed straight to getString as a string resource id.
     */
    private fun sectionTitleAt(position: Int): String = getString(position)

    override fun showTitle(keyword: String) {
        // Opens a new product list whose params carry only the keyword; if asDetailActivity gives
        // null, nothing happens.
        asDetailActivity<ProductNavigator>()?.let {
            it.openProductList(ProductSearchParams().apply { this.keyword = keyword })
        }
    }

    override fun showError(productId: String) {
        asDetailActivity<ProductNavigator>()?.openProductDetails(productId)
    }

    override fun showPageNumber(pageNumber: Int) {
        // Adds to the paging listener's total item count rather than replacing it; showCount
        // replaces it.
        pagingListener?.addTotalItemCount(pageNumber)
    }

    override fun showMessage(message: String) {
        context?.let {
            DialogFactory.errorMessageDialog(it, message).show()
        }
    }

    override fun showEmptyState() {
        context?.let {
            DialogFactory.generalErrorDialog(it).show()
        }
    }

    override fun showSignInRequired() {
        DialogFactory.signInRequiredDialog(requireContext(), R.string.sign_in_required_alert_body).show()
    }

    /**
     * Shows both no-network layouts and hides the results list and empty view; the retry button
     * wired in onViewCreated reloads only while connected.
     */
    override fun hideLoading() {
        setRefreshing(false)
        binding.noNetworkLayout.root.visibility = View.VISIBLE
        binding.resultsNoNetworkLayout.visibility = View.VISIBLE
        binding.resultItems.visibility = View.GONE
        hideErrorView()
    }

    /**
     * Re-attaches the view before handing the new params to the presenter as its query; used by
     * onActivityResult.
     */
    private fun setSearchParams(newSearchParams: ProductSearchParams?) {
        presenter.attachView(this)
        searchParams = newSearchParams
        presenter.query = searchParams
    }

    override fun showAddedToCart() {
        view?.run { Snackbars.showCartAddedSnackbar(this) }
    }

    override fun showRefinements(
            params: ProductSearchParams,
            listMode: ListMode,
            refinementList: FilterRefinementResult?,
            selectedKeywordName: String?
    ) {
        val dialogFragment = ProductsRefinementDialogFragment.newInstance(
                params, listMode, refinementList, selectedKeywordName
        )
        // Request code 1 is the one onActivityResult checks before reading the productSearchParams
        // extra.
        dialogFragment.setTargetFragment(this, 1)
        // An IllegalStateException while showing is swallowed, so the dialog simply does not
        // appear.
        try {
            dialogFragment.showDialog(parentFragmentManager)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductResultsBinding.inflate(inflater, container,
                false)
        return binding.root
    }

    override fun showItemCount(productCount: Int) {
        // Kept so a listener later created by showSortOption gets the same limit.
        maxItems = productCount
        pagingListener?.setMaxPages(maxItems)
    }

    override fun showProducts(list: List<*>) {
        hideLoadingView()
        hideErrorView()
        binding.resultItems.visibility = View.VISIBLE
        ViewUtils.fadeInAndShow(binding.resultItems)
        // Re-enables paging that loadMore switched off before the request.
        pagingListener?.setLoading(false)
        pagingListener?.setEnabled(true)
        adapter?.setItems(list)

        // A null productType always gets the search-details title; otherwise the click-and-collect
        // title is set unless the bar already shows the search-details title, which is then kept.
        when (presenter.query?.productType) {
            null -> {
                actionBar?.title = activity?.resources?.getString(
                        R.string.title_bar_search_details)
            }
            else -> {
                if (actionBar?.title.toString() !=
                        activity?.resources?.getString(R.string.title_bar_search_details))
                    actionBar?.title = activity?.resources?.getString(
                            R.string.click_collect_shop_title)
            }
        }

        // When the swipe-demo flag is set the list jumps to the top and the flag is cleared, so
        // this happens once per time the flag is set.
        with(AppPreferences.getInstance()) {
            if (isSwipeDemoShown) {
                binding.resultItems.scrollToPosition(0)
                isSwipeDemoShown = false
            }
        }
    }

    override fun showSortOption(selection: Int) {
        // Removing all scroll listeners leaves only the new pager and the swipe closer below; the
        // selection value is passed as the listener's starting page.
        binding.resultItems.clearOnScrollListeners()
        val listener = PagingScrollListener(selection, this, layoutManager)
        pagingListener = listener
        if (maxItems >= 0) listener.setMaxPages(maxItems)
        binding.resultItems.addOnScrollListener(listener)
        // Any scroll state change closes the open swipe row and forgets it.
        binding.resultItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                selectedHolder?.run {
                    closeSwipe()
                    selectedHolder = null
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun updateRange(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun showCount(productCount: Int) {
        pagingListener?.setTotalItemCount(productCount)
    }

    /**
     * Notifies the adapter of an appended range, then lets the pager request the next page.
     */
    override fun showRange(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
        pagingListener?.setLoading(false)
        pagingListener?.setEnabled(true)
    }

    override fun showProductItem(productItem: ProductItem) {
        // When asDetailActivity gives null, the item number is shown as a message through
        // asMainActivity instead.
        asDetailActivity<ProductNavigator>()?.openProductDetails(productItem.itemNumber)
                ?: asMainActivity()?.showMessage(productItem.itemNumber)
    }

    private fun sectionTitle(position: Int) = getString(position)

    private fun setupList() {
        // Blanked here; showProducts sets the real title once results arrive.
        actionBar?.title = ""

        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.resultItems.layoutManager = layoutManager
        // Dividers are drawn only where shouldShowDivider allows; the custom drawable replaces the
        // default only if the resource resolves.
        val dividerDecoration = ItemDividerDecoration(requireContext(),
                DividerItemDecoration.VERTICAL) { this.shouldShowDivider(it) }
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)
        dividerDrawable?.let { dividerDecoration.setDrawable(it) }
        binding.resultItems.addItemDecoration(dividerDecoration)

        // The anonymous subclass forgets selectedHolder when that holder is recycled, so a later
        // scroll cannot close a swipe on a row now showing another item.
        adapter = object : StoreResultsAdapter() {
            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                if (holder == selectedHolder) selectedHolder = null
            }
        }.also {
            // Four delegates are registered; the product card listener logs and opens items on
            // onAction, closes a previous swipe on bind, and sends onProductClick to
            // presenter.addToCart with the row position.
            it.addDelegates(
                    RefineHeaderDelegate(presenter),
                    SortHeaderDelegate(SortOptions.options(), this),
                    ProductCardDelegate(
                            { sectionTitle(it) },
                            true,
                            object : ProductItemListener {
                                override fun onAction(productViewModel: ProductViewModel) {
                                    Analytics2.logEvent("ClickOnProduct")
                                    presenter.onProductClick(productViewModel.item)
                                }

                                override fun onViewHolderBound(viewHolder: ProductViewHolder) {
                                    selectedHolder?.run {
                                        // Only one swiped row is allowed: binding a different
                                        // holder closes the old one's swipe before replacing it.
                                        if (this != viewHolder) closeSwipe()
                                    }
                                    selectedHolder = viewHolder
                                }

                                override fun onProductClick(productItem: ProductItem, position: Int) {
                                    presenter.addToCart(productItem, position)
                                }
                            },
                            this,
                            resourcesProvider
                    ),
                    StoreItemDelegate()
            )
        }
        binding.resultItems.adapter = adapter

    }

    private fun onLocationRetry(@Suppress("UNUSED_PARAMETER") view: View) = refreshIfAllowed()

    /**
     * Reloads only while NetworkStateReceiver reports a connection; offline, the retry tap does
     * nothing.
     */
    private fun refreshIfAllowed() {
        if (NetworkStateReceiver.isConnected) presenter.reloadProducts()
    }

    /**
     * Reloads unconditionally, unlike refreshIfAllowed.
     */
    private fun onErrorRetry(@Suppress("UNUSED_PARAMETER") view: View) = presenter.reloadProducts()

    override fun showResults(refinementList: RefinementList<*>) {
        try {
            val fm = parentFragmentManager
            // Price refinements open a price dialog built from the category's bounds and the
            // current min and max rounded to whole numbers, returning silently if no params are
            // set; every other kind opens a RefinementDialogFragment. Both dialogs get the
            // presenter, and an IllegalStateException from either is swallowed.
            if (refinementList.type == RefinementKind.PRICE) {
                val params = searchParams ?: return
                val pagingData = pagingFor(params)
                val args = UpdatePasswordView.Args(
                        pagingData.priceMin, pagingData.priceMax,
                        pagingData.priceInterval, pagingData.minDistance,
                        minPrice = getMinPriceInt(params), maxPrice = getMaxPriceInt(params))
                val dialogFragment = UpdatePasswordView.newInstance(args)
                dialogFragment.setPresenter(presenter)
                dialogFragment.show(fm, "")
            } else {
                val dialogFragment = RefinementDialogFragment.newInstance(refinementList, true)
                dialogFragment.setPresenter(presenter)
                dialogFragment.show(fm, "")
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun clearProducts() {
        hideLoadingView()
        binding.resultItems.visibility = View.GONE
        binding.resultsNoItems.visibility = View.VISIBLE
        // This overwrites the no-match content and button that showNoMatchView set in
        // onViewCreated; its button retries through onErrorRetry.
        binding.resultsNoItems.setContent(
                R.drawable.illustration_no_data,
                R.string.error_generic_header,
                R.string.error_generic_subheader,
                R.string.error_generic_body,
                R.string.error_generic_cta
                )
        binding.resultsNoItems.setOnButtonClickListener { view -> onErrorRetry(view) }
    }

    override fun accept(item: ProductItem) {
        // Both caches are cleared before the toggle so their next reads fetch fresh data.
        ApiCache.clearCollectionsCache()
        ApiCache.clearFavouriteProductsCache()
        presenter.toggleFavourite(item)
    }

    override fun presentUpdatedProductItems(position: Int, size: Int) {
        adapter?.notifyItemRangeChanged(position, size)
    }

    override fun onResume() {
        super.onResume()
        // Params are reapplied and the screen refreshed on every resume; a reload is added only if
        // the store key changed since onPause, and is skipped while savedDate is null or empty, as
        // before the first pause.
        applySearchParams(searchParams)
        presenter.refreshScreen()
        if (!TextUtils.isEmpty(savedDate) && StoreSession.getStoreKey() != savedDate) {
            presenter.reloadProducts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the title lookup and the view before anything else, since
        // applySearchParams and the delegates in setupList use it.
        presenter.setPageRecord { this.sectionTitleAt(it) }
        presenter.attachView(this)
        ApiCache.instance.setContext(context)
        searchParams = searchParamsArg
        // Casting the activity to AppCompatActivity throws ClassCastException if the host is not
        // one.
        actionBar = (activity as AppCompatActivity).supportActionBar

        applySearchParams(searchParams)

        setupList()
        showNoMatchView()
        discoverId = discoverIdArg
        presenter.discoverKeyword = discoverId
        // A null or empty discover id means ordinary product mode; any other value switches to
        // DISCOVER with that id as the keyword.
        presenter.listMode = if (discoverId.isNullOrEmpty()) ListMode.PRODUCTS else ListMode.DISCOVER
        presenter.loadStoreDependencies()
        binding.noNetworkLayout.retryButton.setOnClickListener { onLocationRetry(it) }
    }

    override fun setFilterEnabled(isEmpty: Boolean) {
        hideLoadingView()
        // True shows the list and false hides it; the empty view is made visible in both cases.
        binding.resultItems.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.resultsNoItems.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The presenter is told first, while the binding still exists.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK and non-null data is handled; a missing extra is
        // ignored.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data.getParcelableExtra<ProductSearchParams?>("productSearchParams")?.let {
                setSearchParams(it)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position indexes SortOptions.values() directly, so it must match the spinner's
        // order; a position past the end throws.
        val e = SortOptions.values()[position]
        presenter.setSort(e.sortBy, e.sortOrder)
    }

    override fun onLookaheadSelected(item: LookaheadResult) {
        presenter.onSearchSuggestionClick(item)
    }

    private fun applySearchParams(searchParams: ProductSearchParams?) {
        presenter.setQueryState(searchParams)
    }

    /**
     * Read from the arguments on every access; null when there are no arguments or no value under
     * the key.
     */
    private val discoverIdArg: String?
        get() = arguments?.getString(DISCOVER_ID_KEY)

    private val searchParamsArg: ProductSearchParams?
        get() = arguments?.getParcelable(SEARCH_PARAMS_KEY)

    override fun onPause() {
        super.onPause()
        // Captured for the store-change check in onResume.
        savedDate = StoreSession.getStoreKey()
        val args = Bundle()
        args.putParcelable(SEARCH_PARAMS_KEY, presenter.query)
        args.putInt(MAX_ITEMS_KEY, maxItems)
    }

    /**
     * An EndlessScrollListener over the shared layout manager, starting at the given page; it
     * holds an explicit fragment reference for the presenter, params and handler.
     */
    private inner class PagingScrollListener internal constructor(
            page: Int,
            private val fragment: ProductSearchFragment2,
            manager: LinearLayoutManager?
    ) : EndlessScrollListener(manager, 5, 10, page) {
        override fun onLoadMore(page: Int) {
            // The presenter's query wins over the arguments; if both are null paging throws
            // IllegalStateException.
            val searchParams =
                    (if (fragment.presenter.query != null) fragment.presenter.query else fragment.searchParamsArg)
                        ?: throw IllegalStateException(
                                "Search params need to be set to display products")

            // The page is written into the shared params object itself, so the presenter's query
            // sees the new offset.
            searchParams.paginationOffset = page

            // Posting defers the load to a later main-loop pass instead of running it inside the
            // scroll callback.
            fragment.getHandler().post { loadMore() }
        }

        private fun loadMore() {
            presenter.loadProducts()
            // Uses the fragment's current listener, which stays disabled until showProducts or
            // showRange re-enables it.
            pagingListener?.setEnabled(false)
        }

    }

    /**
     * Rounds half-down to a whole number: 12.5 becomes 12, 12.51 becomes 13, and a null priceMin
     * gives null.
     */
    private fun getMinPriceInt(productSearchParams: ProductSearchParams): Int? {
        return when {
            null != productSearchParams.priceMin -> {
                productSearchParams.priceMin?.setScale(0, BigDecimal.ROUND_HALF_DOWN)?.toInt()
            }
            else -> null
        }
    }

    /**
     * Same rounding as getMinPriceInt, applied to priceMax: 40.5 becomes 40 and 40.6 becomes 41.
     */
    private fun getMaxPriceInt(productSearchParams: ProductSearchParams): Int? {
        return when {
            null != productSearchParams.priceMax -> {
                productSearchParams.priceMax?.setScale(0, BigDecimal.ROUND_HALF_DOWN)?.toInt()
            }
            else -> null
        }
    }


}
