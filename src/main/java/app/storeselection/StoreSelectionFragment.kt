/*
 * Lets the user pick a primary store from a list built out of the current store, favourites and
 * nearby results, and saves that choice. The fragment is the view side of a StoresPresenter: it
 * passes the launch arguments to the presenter as a filter and search term, attaches itself, and
 * then receives callbacks such as showStores, the empty-state methods and onPrimaryStoreSet.
 * showStores rebuilds the shared items list, which the adapter, the check-mark logic and the
 * confirm button all index into through selectedIndex. Pages beyond the first are requested by the
 * endless scroll listener through setPage followed by loadNearbyStores.
 */
package app.storeselection

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.StoreResultsAdapter
import app.banner.StoreRepository
import app.checkout.LocationTracker
import app.checkout.PermissionHelper
import app.checkout.PermissionListener2
import app.checkout.StoreSession
import app.databinding.StoresBinding
import app.databinding.StoresPageBinding
import app.delegates.StoreItemDelegate
import app.listing.HoursFilterType
import app.nav.MapLauncher
import app.nav.SettingsLauncher
import app.storeselection2.StoreHeaderItem as BaseViewHolder
import app.storeselection2.StoreListAdapter as CollectionSelectionView
import app.storeselection2.StoreHeaderAdapter
import app.storeselection2.StoreSelectionItem
import app.text.DateFormats
import app.ui.widgets.EndlessScrollListener
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity
import java.text.ParseException
import java.util.Calendar
import ui.BaseFragment

open class StoreSelectionFragment : BaseFragment(), StoresView, PermissionListener2,
    SwipeRefreshLayout.OnRefreshListener {

    companion object Factory {
        /**
         * Bundles the launch options under string keys, which onViewCreated reads back with the
         * same keys.
         */
        fun newInstance(
            isShipToStore: Boolean = false,
            isSameDayPickup: Boolean = false,
            favSelected: Boolean = false,
            shouldCloseOnSelection: Boolean = false,
            productId: String? = null
        ): StoreSelectionFragment {
            val arguments = Bundle()
            arguments.putBoolean("IS_SHIP_TO_STORE", isShipToStore)
            arguments.putBoolean("IS_SAME_DAY_PICKUP", isSameDayPickup)
            arguments.putString("PRODUCT_ID", productId)
            arguments.putBoolean("FAV_SELECTED", favSelected)
            arguments.putBoolean("SHOULD_CLOSE_ON_SELECTION", shouldCloseOnSelection)

            val storeListFragment = StoreSelectionFragment()
            storeListFragment.arguments = arguments

            return storeListFragment
        }
    }

    lateinit var manageMyStoreUseCase: StoreRepository
    open lateinit var presenter: StoresPresenter
    private var adapter: StoreResultsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Set to true by each of the four empty-state methods; showEmptyState swaps the list for the
     * error panel only while it is true.
     */
    private var statusShown = false
    /**
     * Rows currently handed to the adapter, mixing header items and StoreSelectionItem rows, so
     * positions here match adapter positions.
     */
    private val items: MutableList<Any> = mutableListOf()
    private var selectionMode: StoreFilter = StoreFilter.NONE
    /**
     * Position in items of the checked store row, or -1 when none is checked; index 0 is never
     * used because showStores always puts a header first.
     */
    private var selectedIndex: Int = -1
    private var _binding: StoresBinding? = null
    /**
     * Returns null after onDestroyView, which turns every binding?.run block in this class into a
     * no-op once the view is gone.
     */
    open val binding: StoresPageBinding?
        get() = _binding?.storesContentView
    private var productId: String? = null
    private var closeOnSelection: Boolean = false

    open fun isShowAllStores(): Boolean {
        return showAllStores
    }

    private val showAllStores = true

    open fun hasProductId(): Boolean {
        return productId != null
    }

    fun isSameDayPickup(): Boolean {
        return selectionMode == StoreFilter.SAME_DAY_PICKUP
    }

    /**
     * True when the user's store appears in either list with storeQuantity above zero; for
     * example, a nearby entry with the same locationNumber and quantity "3" gives true, while
     * quantity "0" in both lists gives false.
     */
    private fun hasAvailableStock(
        favouriteStores: List<Any?>,
        nearbyStores: List<Any?>,
        myStore: StoreResult?
    ): Boolean {
        return (favouriteStores.isNotEmpty() && favouriteStores.filterIsInstance<StoreResult>()
            .any { it.locationNumber == myStore?.locationNumber && it.storeQuantity.toInt() > 0 }) ||
                (nearbyStores.isNotEmpty() && nearbyStores.filterIsInstance<StoreResult>()
                    .any { it.locationNumber == myStore?.locationNumber && it.storeQuantity.toInt() > 0 })
    }

    //region Lifecycle
    override fun getLayoutResId(): Int {
        return R.layout.fragment_stores
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StoresBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, so presenter callbacks made
        // after this point find a null binding.
        presenter.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ship-to-store takes precedence; when both flags are true the mode becomes SHIP_TO_STORE,
        // and with neither it stays NONE.
        if (arguments?.getBoolean("IS_SHIP_TO_STORE", false) == true) {
            selectionMode = StoreFilter.SHIP_TO_STORE
        } else if (arguments?.getBoolean("IS_SAME_DAY_PICKUP", false) == true) {
            selectionMode = StoreFilter.SAME_DAY_PICKUP
        }
        arguments?.let {
            closeOnSelection = it.getBoolean("SHOULD_CLOSE_ON_SELECTION", false)
        }
        productId = arguments?.getString("PRODUCT_ID")

        // The filter and search term are handed over before attachView, so the presenter already
        // has them by the time it has a view to report to.
        presenter.setFilter(selectionMode)
        presenter.setSearchTerm(productId)

        presenter.attachView(this)
        setupRecyclerView()
        setupConfirmButton()
        setupClickListeners()
        showList()
        setupSwipeRefresh()
        // The permission result arrives in onPermissionGranted or onPermissionDenied, which reload
        // or refresh through the presenter.
        requestLocationPermission()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from scratch on every resume, including the return from the settings or
        // store-detail screens.
        presenter.resetAndReload()
    }

    //endregion Lifecycle

    //region Initialization
    /**
     * Initialize the swipe refresh with a color scheme and pull-down actions.
     *
     */
    private fun setupSwipeRefresh() {
        binding?.run {
            with(storesSwipeView) {
                this?.run {
                    setOnRefreshListener(this@StoreSelectionFragment)
                    // Set the swiped refresh button is in the "loading state" position on the top.
                    setProgressViewOffset(
                        false,
                        resources.getDimension(R.dimen.topbar_double_margin).toInt(),
                        resources.getDimension(R.dimen.topbar_triple_margin).toInt()
                    )
                    setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.lcbo_green))
                }
            }
        }
    }

    /**
     * Builds an adapter with three delegates; the store list delegate gets this fragment as its
     * listener together with the show-all, product and same-day-pickup flags read at creation
     * time.
     */
    protected open fun createAdapter(location: Location?): StoreResultsAdapter {
        val adapter = StoreResultsAdapter()
        adapter.addDelegates(
            CollectionSelectionView(this, isShowAllStores(), hasProductId(), isSameDayPickup()),
            StoreHeaderAdapter(),
            StoreItemDelegate()
        )
        return adapter
    }

    private fun setupRecyclerView() {
        binding?.run {
            val recyclerViewLayoutManager = LinearLayoutManager(context)
            storesRecycler.layoutManager = recyclerViewLayoutManager
            adapter = createAdapter(LocationTracker.getCurrentLocation())
            // Each time the listener asks for another page, that page number goes to the presenter
            // before the nearby stores are fetched again, so the next showStores call reflects it.
            scrollListener = object : EndlessScrollListener(recyclerViewLayoutManager, 5, 10, 1) {
                override fun onLoadMore(page: Int) {
                    // This will obtain the next page of results
                    presenter.setPage(page)
                    presenter.loadNearbyStores()
                }
            }
        }
    }

    private fun showList() {
        displayList()
    }

    override fun requestLocationPermission() {
        PermissionHelper.requestPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, this)
    }

    /**
     * Attaching the adapter and scroll listener here, after setupRecyclerView has created them, is
     * what lets scrolling trigger onLoadMore.
     */
    private fun displayList() {
        binding?.run {
            nearbyErrors.visibility = View.GONE
            storesRecycler.visibility = View.VISIBLE
            storesRecycler.adapter = adapter
            setStoreButton?.visibility = View.VISIBLE
            scrollListener?.run {
                storesRecycler.addOnScrollListener(this)
            }
        }
    }

    /**
     * The two no-network retry buttons reload everything, while the need-location button goes
     * through the presenter's location-settings handling.
     */
    private fun setupClickListeners() {
        binding?.run {
            nearbyStoresZeroNoNetwork.genericErrorButton.setOnClickListener {
                onLocationRetryClick()
            }
            favStoresZeroNoNetwork.genericErrorButton.setOnClickListener {
                onLocationRetryClick()
            }
            storesZeroNeedLocation.needLocationSettingsButton.setOnClickListener {
                onRefreshRequested()
            }
        }
    }

    private fun setupConfirmButton() {
        binding?.run {
            setStoreButton?.setOnClickListener {
                confirmSelectedStore()
            }
        }
    }
    //endregion Initialization

    override fun onStoreResult(result: StoreResult?) {
        presenter.onStoreTapped(result)
    }

    override fun openStoreDetails(storeData: StoreResult) {
        (activity as? MapLauncher)?.openStoreDetail(this@StoreSelectionFragment, storeData)
    }

    /**
     * Hides the list, the favourites error panel and the set-store button, leaving the nearby
     * error panel whose inner views the caller has just chosen.
     */
    private fun showEmptyState() {
        binding?.run {
            if (statusShown) {
                storesRecycler.visibility = View.GONE
                nearbyErrors.visibility = View.VISIBLE
                favErrors.visibility = View.GONE
                setStoreButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Of the three inner empty-state views, only the need-location one stays visible, showing the
     * permission text.
     */
    override fun showLocationPermissionRequired() {
        statusShown = true
        binding?.run {
            storesZeroNoNearby.root.visibility = View.GONE
            nearbyStoresZeroNoNetwork.root.visibility = View.GONE
            storesZeroNeedLocation.locationProblemText.text = getString(R.string.location_permission_needed_label)
            storesZeroNeedLocation.root.visibility = View.VISIBLE
        }
        showEmptyState()
    }

    /**
     * Uses the same need-location view as the permission case, but with the location-services
     * text.
     */
    override fun showBadLocation() {
        statusShown = true
        binding?.run {
            storesZeroNoNearby.root.visibility = View.GONE
            nearbyStoresZeroNoNetwork.root.visibility = View.GONE
            storesZeroNeedLocation.locationProblemText.text = getString(R.string.location_services_empty_supporting)
            storesZeroNeedLocation.root.visibility = View.VISIBLE
        }
        showEmptyState()
    }

    override fun showNoStores() {
        statusShown = true
        binding?.run {
            storesZeroNeedLocation.root.visibility = View.GONE
            nearbyStoresZeroNoNetwork.root.visibility = View.GONE
            storesZeroNoNearby.root.visibility = View.VISIBLE
        }
        showEmptyState()
    }

    override fun showLoadError() {
        statusShown = true
        binding?.run {
            storesZeroNeedLocation.root.visibility = View.GONE
            nearbyStoresZeroNoNetwork.root.visibility = View.VISIBLE
            storesZeroNoNearby.root.visibility = View.GONE
        }
        showEmptyState()
    }

    /**
     * Moves the check mark: the previously checked row is cleared and refreshed, then the row
     * equal to data is checked and remembered. If data is not found in items, the old row is still
     * unchecked and selectedIndex keeps its old value.
     */
    override fun onStoreAvailability(data: StoreSelectionItem?) {
        if (data?.storeData != null) {
            val targetIndex = items.indexOf(data)
            if (selectedIndex > 0) {
                (items[selectedIndex] as StoreSelectionItem).isChecked = false
                adapter?.notifyItemChanged(selectedIndex)
            }
            if (targetIndex != -1) {
                (items[targetIndex] as StoreSelectionItem).isChecked = true
                adapter?.notifyItemChanged(targetIndex)
                selectedIndex = targetIndex
            }
        }
    }

    override fun onRefresh() {
        presenter.retryLoad()
    }

    /**
     * The scroll listener is told about loading so it does not request another page while one is
     * pending; the spinner shows only when loading and setButtonEnabled are both true.
     */
    override fun showNearbyLoading(isLoading: Boolean, setButtonEnabled: Boolean) {
        scrollListener?.setLoading(isLoading)
        binding?.run {
            nearbyStoresSpinner.visibility = if (isLoading && setButtonEnabled) View.VISIBLE else View.GONE
            if (isLoading) {
                with(storesZeroNeedLocation) {
                    root.visibility = View.GONE
                    nearbyStoresZeroNoNetwork.root.visibility = View.GONE
                    storesZeroNoNearby.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same visibility handling as showNearbyLoading, but driven by one flag, so the spinner
     * follows visible directly.
     */
    override fun showCartProgress(visible: Boolean) {
        scrollListener?.setLoading(visible)
        binding?.run {
            nearbyStoresSpinner.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                with(storesZeroNeedLocation) {
                    root.visibility = View.GONE
                    nearbyStoresZeroNoNetwork.root.visibility = View.GONE
                    storesZeroNoNearby.root.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 23467 is handled here, reloading when the result is RESULT_OK or 289;
        // any other request code goes to the superclass.
        if (requestCode == 23467) {
            if (resultCode == Activity.RESULT_OK || resultCode == 289) {
                presenter.resetAndReload()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSelectionCancelled() {
        (activity as? SettingsLauncher)?.openAppSettings()
    }

    override fun openLocationSettings() {
        (activity as? SettingsLauncher)?.openLocationSettings()
    }

    @SuppressLint("CheckResult")
    override fun showStores(
        favouriteStores: List<Any?>,
        nearbyStores: List<Any?>,
        pages: Int?
    ) {
        // When a product id was passed, the set-store button is hidden, so confirmSelectedStore
        // cannot be reached from it.
        binding?.setStoreButton?.visibility = if (hasProductId()) View.GONE else View.VISIBLE

        // Starts from the page count and grows by one per header or row added; for example, pages
        // 3 with my store (+2), a favourites header and two favourites (+3) and a nearby header
        // and four stores (+5) ends at 13. A null pages stays null throughout.
        var totalItems = pages
        // Clear old data.
        items.clear()
        selectedIndex = -1

        var myStore: StoreResult? = null

        // Get nearby list into mutable variable.
        val nearbyStoresCopy = nearbyStores.toMutableList()

        val myStoreHeader = BaseViewHolder(getString(R.string.store_selector_my_store_header))
        val favStoresHeader =
            BaseViewHolder(getString(R.string.store_selector_favourite_stores_header))
        val nearbyStoresHeader =
            BaseViewHolder(getString(R.string.store_selector_nearby_stores_header))

        // Collect into this list and add to items.
        val listItems = mutableListOf<Any>()

        var day = -1
        var selectedTime: String? = null
        // A chosen day and hour only apply when the session time type is not OPEN_NOW and no
        // ship-to-store or same-day filter is active; otherwise day stays -1 and my store is not
        // checked against opening hours.
        if (StoreSession.getTimeType() !== HoursFilterType.OPEN_NOW && selectionMode == StoreFilter.NONE) {
            day = StoreSession.getDayIndex()
            if (day > -1) {
                selectedTime = StoreSession.getHourStamp()
            }
        }

        // MyStore
        manageMyStoreUseCase.loadStore().subscribe({ storeResult ->
                myStore = storeResult
                // myStore stays null until this callback runs; while it is null, no favourite or
                // nearby store is excluded as being the user's own store.
                presenter.setMyStore(storeResult)
                // Without a product id my store is always offered; with one it is offered only
                // when hasAvailableStock finds it in stock in either list.
                if (!hasProductId() || (hasProductId() && hasAvailableStock(
                        nearbyStores,
                        favouriteStores,
                        myStore
                    ))
                ) {
                    // With a chosen day and time, my store is listed only if that time falls
                    // strictly between the opening and closing times. For example, opening at
                    // 10:00 and closing at 21:00, 20:30 passes but 21:00 does not. A
                    // ParseException quietly leaves my store out.
                    if (day > -1 && selectedTime != null) {
                        val calendar = Calendar.getInstance()
                        try {
                            val openHours = DateFormats.getOpenTime(
                                calendar,
                                storeResult,
                                day
                            )
                            val closeHours =
                                DateFormats.getCloseTime(calendar, storeResult, day)
                            val selectedHours = DateFormats.applyHourMinute(
                                calendar.clone() as Calendar,
                                selectedTime
                            ).time
                            if (selectedHours.after(openHours.time) && selectedHours.before(
                                    closeHours.time
                                )
                            ) {
                                listItems.add(0, myStoreHeader)
                                listItems.add(
                                    1,
                                    StoreSelectionItem(storeResult, true)
                                ) // my store
                                // My store becomes the preselected row at position 1, directly
                                // under its header at 0, so confirmSelectedStore can use it
                                // without a tap.
                                selectedIndex = 1
                                // 1 extra for the header, one for my store
                                totalItems = totalItems?.plus(2)
                            }
                        } catch (e: ParseException) {
                        }
                    } else {
                        listItems.add(0, myStoreHeader)
                        listItems.add(1, StoreSelectionItem(storeResult, true)) // my store
                        selectedIndex = 1
                        // 1 extra for the header, one for my store
                        totalItems = totalItems?.plus(2)
                    }
                }
            }, { })

        // Favourites
        if (favouriteStores.filterIsInstance<StoreResult>()
                .any { it.locationNumber != myStore?.locationNumber }
        ) {
            // The favourites header is added only when at least one favourite differs from my
            // store, so the section is never just a header with no rows.
            listItems.add(favStoresHeader)
            totalItems = totalItems?.plus(1)
            for (`object` in favouriteStores) {
                if (`object` is StoreResult) {
                    if (myStore?.locationNumber != `object`.locationNumber) {
                        listItems.add(
                            StoreSelectionItem(
                                `object`,
                                false
                            )
                        )
                        totalItems = totalItems?.plus(1)
                    }
                }
            }

        }

        // Nearby
        if (!nearbyStores.isNullOrEmpty()) {
            // Favourites are removed from the copy of the nearby list so that no store appears in
            // both sections; for example, favourites [A, B] with nearby [B, C] leaves [C].
            for (`object` in nearbyStores.filterIsInstance<StoreResult>()) {
                //make sure stores don't exist in both favourites and nearby store list
                if (favouriteStores.filterIsInstance<StoreResult>()
                        .any { s -> s.locationNumber == `object`.locationNumber }
                ) {
                    nearbyStoresCopy.removeAt(nearbyStoresCopy.indexOf(`object`))
                }
            }
            // The nearby header is added whenever nearbyStores is non-empty, even if every entry
            // was removed as a favourite or as my store.
            listItems.add(nearbyStoresHeader)
            totalItems = totalItems?.plus(1)
            for (`object` in nearbyStoresCopy) {
                if (`object` is StoreResult) {
                    if (myStore?.locationNumber != `object`.locationNumber) {
                        listItems.add(
                            StoreSelectionItem(
                                `object`,
                                false
                            )
                        )
                        totalItems = totalItems?.plus(1)
                    }
                }
            }
        }

        // Show list panel.
        binding?.run {
            nearbyErrors.visibility = View.GONE
            storesRecycler.visibility = View.VISIBLE
        }

        // Copy array list.
        items.addAll(listItems)

        // The adapter receives the same items instance that onStoreAvailability and
        // confirmSelectedStore index into, so positions match.
        adapter?.setItems(items)
        // The scroll listener is updated only when pages was non-null; it gets the running total
        // as its maximum and the size of this batch as its item count.
        totalItems?.run {
            scrollListener?.setMaxPages(this)
            scrollListener?.setTotalItemCount(listItems.size)
        }
    }

    override fun onRetryFinished() {
        binding?.storesSwipeView?.isRefreshing = false
    }

    override fun showRefreshing() {
        // Sends the scroll listener back to page 1 and drops the current rows and selection before
        // the presenter reloads.
        scrollListener?.resetPage(1)
        items.clear()
        selectedIndex = -1
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        presenter.refresh()
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        presenter.resetAndReload()
    }

    private fun onLocationRetryClick() {
        presenter.resetAndReload()
    }

    private fun onRefreshRequested() {
        presenter.onLocationSettingsClicked()
    }

    private fun confirmSelectedStore() {
        // Acts only on a checked store row, since position 0 always holds a header, and does
        // nothing while selectedIndex is -1.
        if (selectedIndex > 0) {
            val selectedStore = items[selectedIndex]

            if (selectedStore is StoreSelectionItem) {
                selectedStore.storeData?.run {
                    presenter.setPrimaryStore(this)
                }
            }
        }
    }

    override fun onPrimaryStoreSet(selectedStore: StoreResult) {
        // Nothing happens unless saveStore reports success. On success, either the chosen store is
        // returned to the caller or location permission is requested again, which leads to a
        // reload.
        if (manageMyStoreUseCase.saveStore(selectedStore)) {
            if (closeOnSelection) {
                (activity as? StoreSelectionActivity)?.returnSelectedStore(selectedStore) ?: run {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            } else {
                requestLocationPermission()
            }
        }
    }
}
