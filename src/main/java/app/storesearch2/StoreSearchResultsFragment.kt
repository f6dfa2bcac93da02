/*
 * Shows store search results in a RecyclerView, lets the user check one store, and confirms it as
 * the chosen store. onViewCreated copies the fragment arguments into the injected presenter and
 * attaches itself as its view. onResume loads the saved store, so that store can be pre-checked,
 * and then restarts the search. The presenter calls back through the StoreSearchView methods to
 * toggle the spinner, the no-results and network-error panels, and the list. Scrolling near the
 * end requests further pages through ScrollPaginationListener, and the set-store button sends the
 * checked store back to the presenter, which calls onStoreSelected to save it and leave the
 * screen.
 */
package app.storesearch2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.StoreRepository
import app.databinding.StoreSearchResultsBinding
import app.listeners2.StoreResultListener
import app.nav.MapLauncher
import app.rx2.SchedulerProvider
import app.storeselection2.StoreHeaderAdapter
import app.storeselection2.StoreListAdapter
import app.storeselection2.StoreSelectionItem
import app.ui.widgets.EndlessScrollListener
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.stores.model.StoreSearchType
import app.delegates.StoreItemDelegate
import javax.inject.Inject
import adapter.StoreResultsAdapter
import ui.BaseFragment

class StoreSearchResultsFragment : BaseFragment(), StoreSearchView, StoreResultListener {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var manageMyStoreUseCase: StoreRepository

    @Inject
    lateinit var presenter: StoreSearchPresenter

    /**
     * Accumulates StoreSelectionItems across pages, because showStores appends to it. Only
     * clearResults empties it.
     */
    lateinit var storeResultList: ArrayList<Any>
    private var productId: String? = null

    private var binding: StoreSearchResultsBinding? = null
    private var adapter: StoreResultsAdapter? = null
    private var scrollListener: ScrollPaginationListener? = null
    /**
     * Location number of the currently checked item, used to uncheck it later and to confirm the
     * choice.
     */
    private var selectedLocationNumber: String? = null
    private var selectedStore: StoreResult? = null
    /**
     * The list handed to the adapter. It is rebuilt from storeResultList on each showStores call,
     * so adapter indexes refer to it.
     */
    private val items = ArrayList<Any?>()

    override fun getLayoutId() = R.layout.fragment_store_search_results

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags and ids must reach the presenter before onResume calls resetSearch, which
        // reads them.
        presenter.setShipToStore(isShipToStore)
        presenter.setSameDayPickup(isSameDayPickup)

        val postalCode = arguments?.getString("postalCode")
        val municipality = arguments?.getString("municipalityCode")
        productId = arguments?.getString("arg_product_id")
        presenter.setProductId(productId)
        // Each factory sets only one key. If both were present, the postal code would be used.
        when {
            postalCode != null -> presenter.setPostalCode(postalCode)
            municipality != null -> presenter.setMunicipality(municipality)
        }
        presenter.attachView(this)
        setupRecyclerView()
        setupNotFoundView()
        setupFooter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupFooter()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // The saved store is set before resetSearch, so showStores can mark its row as checked. A
        // load error is ignored, and then no search is started from here.
        manageMyStoreUseCase
            .loadStore()
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ store ->
                setSelectedStore(store)
                presenter.resetSearch()
            }, { })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreSearchResultsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the presenter from the buses and drops its pending calls, so
        // nothing touches a destroyed binding.
        presenter.detachView()
    }

    override fun showPageLoading(loading: Boolean, isFirstPage: Boolean) {
        binding?.apply {
            storeSearchNoNetwork.root.visibility = View.GONE
            storeSearchNoResults.visibility = View.GONE
            // The spinner is shown only for the first page. Later pages rely on the presenter's
            // footer item.
            storesSpinner.visibility = if (loading && isFirstPage) View.VISIBLE else View.GONE
            setStoreButton.visibility = View.GONE
        }

        scrollListener?.setLoading(loading)
    }

    override fun onStoreResult(result: StoreResult?) {
        presenter.onStoreTapped(result)
    }

    override fun openStoreDetails(storeData: StoreResult) {
        if (activity is MapLauncher) {
            val launcher = activity as MapLauncher
            launcher.openStoreDetail(this, storeData)
        }
    }

    override fun onStoreAvailability(data: StoreSelectionItem?) {
        data?.storeData?.apply {
            // The index is taken before the old item is unchecked. A tapped item that is not in
            // items is not checked, but it still becomes the selection.
            val index = items.indexOf(data)

            selectedLocationNumber?.let {
                deselectLocation(it)
            }
            selectedLocationNumber = this.locationNumber

            if (index != -1) {
                (items[index] as StoreSelectionItem).isChecked = true
                adapter?.notifyItemChanged(index)
            }

            binding?.setStoreButton?.visibility = View.VISIBLE
        }
    }

    override fun showLoading(isLoading: Boolean) {
        binding?.apply {
            storeSearchNoNetwork.root.visibility = View.GONE
            storeSearchNoResults.visibility = View.GONE
            storesSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        scrollListener?.setLoading(isLoading)
    }

    override fun showNoResults() {
        binding?.apply {
            storeSearchNoNetwork.root.visibility = View.GONE
            storeSearchNoResults.visibility = View.VISIBLE
            resultsRecyclerView.visibility = View.GONE
            setStoreButton.visibility = View.GONE
        }
    }

    override fun showNetworkError() {
        binding?.apply {
            storeSearchNoNetwork.root.visibility = View.VISIBLE
            storeSearchNoResults.visibility = View.GONE
            resultsRecyclerView.visibility = View.GONE
            setStoreButton.visibility = View.GONE
        }
    }

    override fun showStores(storeItemsList: List<Any>, searchType: StoreSearchType?, count: Int?) {
        // The set-store button becomes visible on every call, including the empty list that
        // resetSearch sends.
        binding?.setStoreButton?.visibility = View.VISIBLE
        items.clear()

        binding?.apply {
            storeSearchNoNetwork.root.visibility = View.GONE

            storeSearchNoResults.visibility = View.GONE

            resultsRecyclerView.visibility = View.VISIBLE
        }

        if (!::storeResultList.isInitialized) {
            storeResultList = ArrayList()
        }

        // Non-StoreResult entries, such as the loading footer, are skipped. A row matching the
        // saved store's location number starts checked and becomes the current selection.
        for (store in storeItemsList) {
            if (store is StoreResult) {
                val isSelected = store.locationNumber == selectedStore?.locationNumber

                storeResultList.add(StoreSelectionItem(store, isSelected))

                if (isSelected) {
                    selectedLocationNumber = store.locationNumber
                }
            }
        }
        items.addAll(storeResultList)
        adapter?.setItems(items)

        count?.apply {
            // This runs only when count is non-null. After two pages of 10 stores, items has 20
            // entries, so maxPages is 21 and the total item count is 20.
            scrollListener?.setMaxPages(items.size + 1)
            scrollListener?.setTotalItemCount(items.size)
        }
    }

    override fun clearResults() {
        // The scroll listener's page goes back to 1 together with the lists, so the next load-more
        // asks for page 2.
        scrollListener?.resetPage(1)
        items.clear()
        if (::storeResultList.isInitialized) {
            storeResultList.clear()
        }
    }

    override fun onStoreSelected(selectedStore: StoreResult) {
        // The screen is left only if saving succeeds. Inside MainActivity, a new home intent is
        // started; any other host gets RESULT_OK and is finished.
        if (manageMyStoreUseCase.saveStore(selectedStore)) {
            if (activity is MainActivity) {
                startActivity(MainActivity.newIntent(context, "RETURN_TO_HOME"))
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun deselectLocation(location: String) {
        // Finds the row of the previously checked location so it can be unchecked and redrawn.
        val index = items.indexOfFirst {
            it is StoreSelectionItem && it.storeData?.locationNumber == location
        }

        (items[index] as? StoreSelectionItem)?.isChecked = false
        adapter?.notifyItemChanged(index)
    }

    private fun setupRecyclerView() = binding?.apply {
        val centerSectionAdapter = StoreHeaderAdapter()
        // The store rows get this fragment as their listener, so taps come back through
        // onStoreResult and onStoreAvailability.
        val storeListAdapter = StoreListAdapter(this@StoreSearchResultsFragment, true, hasProductId, isSameDayPickup)
        val itemDelegationAdapter = StoreItemDelegate()

        adapter = StoreResultsAdapter().apply {
            addDelegates(storeListAdapter, centerSectionAdapter, itemDelegationAdapter)
        }

        val layoutManager = LinearLayoutManager(context)
        resultsRecyclerView.layoutManager = layoutManager
        resultsRecyclerView.adapter = adapter

        // The listener holds the fragment to reach the presenter. clearResults and showStores
        // reset its page and limits.
        scrollListener = ScrollPaginationListener(layoutManager, this@StoreSearchResultsFragment)
        resultsRecyclerView.addOnScrollListener(scrollListener!!)
        Unit
    }

    private fun setupFooter() = binding?.apply {
        setStoreButton.setOnClickListener { confirmSelectedStore() }
        setStoreButton.visibility = View.GONE
    }

    private fun setupNotFoundView() = binding?.apply {
        storeSearchNoResults.setContent(
            R.drawable.ic_store_not_found,
            R.string.store_not_found_header,
            R.string.store_not_found_supporting_1,
            R.string.store_not_found_supporting_2,
            null
        )

        storeSearchNoNetwork.retryButton.setOnClickListener { _ ->
            presenter.refresh()
        }
    }

    private fun confirmSelectedStore() {
        // The checked item is found again by location number. setAsPrimaryStore only sends
        // analytics, and selectStore performs the selection.
        selectedLocationNumber?.let { location ->
            (items.find { (it as? StoreSelectionItem)?.storeData?.locationNumber == location }
                    as? StoreSelectionItem)?.let { item ->
                item.storeData?.let {
                    presenter.setAsPrimaryStore(it)
                    presenter.selectStore(it)
                }
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds the fragment only through the explicit
     * constructor argument.
     */
    private class ScrollPaginationListener(
            layoutManager: LinearLayoutManager,
            private val fragment: StoreSearchResultsFragment
    ) : EndlessScrollListener(layoutManager, 5, 10, 1) {
        /**
         * The page number from the listener is stored first, because reloadStores reads it when
         * building the next request.
         */
        override fun onLoadMore(page: Int) {
            fragment.presenter.setPage(page)
            fragment.presenter.reloadStores()
        }
    }

    /**
     * Missing arguments are treated as false.
     */
    private val isShipToStore get() = arguments?.getBoolean("arg_is_ship_to_store", false) ?: false

    private val isSameDayPickup get() = arguments?.getBoolean("arg_is_same_day_pickup", false)
            ?: false

    private val hasProductId get() = productId != null

    private fun setSelectedStore(store: StoreResult) {
        selectedStore = store
    }

    companion object {

        /**
         * The argument keys here must match those read in onViewCreated and in the flag getters
         * below.
         */
        fun newInstanceForPostalCode(postalCode: String?, isShipToStore: Boolean,
                                     isSameDayPickup: Boolean, productId: String?) = StoreSearchResultsFragment().apply {
            val args = Bundle()
            args.putString("postalCode", postalCode)
            args.putBoolean("arg_is_ship_to_store", isShipToStore)
            args.putBoolean("arg_is_same_day_pickup", isSameDayPickup)
            args.putString("arg_product_id", productId)

            arguments = args
        }

        fun newInstanceForMunicipality(municipalityCode: String?, isShipToStore: Boolean,
                                       isSameDayPickup: Boolean, productId: String?) = StoreSearchResultsFragment().apply {
            val args = Bundle()
            args.putString("municipalityCode", municipalityCode)
            args.putBoolean("arg_is_ship_to_store", isShipToStore)
            args.putBoolean("arg_is_same_day_pickup", isSameDayPickup)
            args.putString("arg_product_id", productId)

            arguments = args
        }
    }
}
