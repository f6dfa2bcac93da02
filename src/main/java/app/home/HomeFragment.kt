/*
 * Drives the home screen's discover cards, favourites list, nearby-store list and category cells
 * as the view side of a presenter. The presenter is attached in onViewCreated and detached in
 * onDestroyView. Between those two calls it calls the override methods here, most of which show or
 * hide one section's recycler, loader, header or message layout. Methods that show a message also
 * record which message it is in contentState or errorState, and the shared retry buttons read that
 * field to pick the presenter call. Taps on stores, products, favourites and categories go back to
 * the presenter or to the hosting activity.
 */
package app.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.banner.StoreRepository
import app.checkout.AnalyticsManager
import app.checkout.LocationTracker
import app.checkout.MedalliaFeedback
import app.checkout.PermissionHelper
import app.checkout.PermissionListener2 as PermissionListener
import app.databinding.HomeFragmentBinding
import app.suggestions.SpacingDecoration as SpacingItemDecoration
import com.dalnotra.lcbo.fancyhome.BaseShopSearchToolbarFragment as InfoView
import app.listeners2.PromotionsFilterListener
import app.listeners2.StoreResultListener
import app.listing.ListItem
import app.listing.ProductSortMode
import app.nav.ActivityCasts
import app.nav.MapLauncher
import app.nav.ProductListener
import app.nav.ProductView
import app.nav.SettingsLauncher
import app.navigation.Navigator
import app.products.adapters.FavouriteProductItem
import app.products.adapters.ProductAdapter
import app.products.adapters.StoreListAdapter
import refinement.ProductCategory
import app.storeselection2.StoreSelectionItem
import app.text.DialogFactory
import app.ui2.ApiCache
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ProductCategoryCellView
import com.dalnotra.lcbo.common.views.ValueListener
import com.dalnotra.lcbo.discover.adapter.DiscoverCardAdapter
import javax.inject.Inject
import ui.BaseFragment

class HomeFragment : BaseFragment(),
        OrderView,
        ActivityCasts,
        PromotionsFilterListener,
        ProductCategoryCellView.CellListener,
        StoreResultListener,
        PermissionListener,
        ValueListener<DetailedProductItem> {

  /**
   * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException, so
   * every view method relies on onCreateView having run.
   */
  lateinit var binding: HomeFragmentBinding

  @Inject
  lateinit var presenter: HomePresenter
  /**
   * Records which favourites message is showing. showProgress, refreshItems and showEmptyStore set
   * it, showFavouritesContent clears it, and errorRetry reads it when the button is tapped.
   */
  private var contentState = ErrorType.NONE
  /**
   * Records the discover section's message. Only hideProgress sets it, to GENERIC_ERROR, and
   * nothing here resets it, so genericRetry keeps reloading on later taps.
   */
  private var errorState = ErrorType.NONE
  /**
   * Null until showItems first builds an adapter. The lifecycle callbacks use safe calls, so they
   * do nothing before then.
   */
  private var favouritesAdapter: ProductAdapter? = null
  /**
   * Created on the first showDiscoverCards and reused after that, so later lists go to the same
   * adapter and its card click listener is set only once.
   */
  private var discoverAdapter: DiscoverCardAdapter? = null

  @Inject
  lateinit var manageMyStoreUseCase: StoreRepository

  @SuppressLint("NonConstantResourceId")
  fun locateNearestStores() {
    presenter.onViewAllFavouritesTap()
  }

  private fun configureRecyclerView(recycler: RecyclerView) {
    // Run once per recycler. A second helper on the same recycler throws IllegalStateException,
    // because a recycler holds only one fling listener.
    val snapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(recycler)
  }

  // The favourites retry action depends on why the section shows a message
  private val errorRetry = View.OnClickListener {
    when (contentState) {
      ErrorType.GENERIC_ERROR -> presenter.loadFavourites()
      ErrorType.NO_ITEMS -> presenter.refreshView()
      ErrorType.NOT_LOG_IN -> presenter.onCreateAccountTap()
      else -> Unit
    }
  }

  /**
   * Retry for the nearby-store network error shown by showLoginPrompt. It asks the presenter to
   * load the stores again.
   */
  private val locationRetry = View.OnClickListener { view ->
    presenter.loadNearbyStoresIfReady()
  }

  /**
   * Button of the location message filled by showLocationMessage. It routes the user toward
   * location settings through the presenter.
   */
  private val errorNearestRetry = View.OnClickListener { view ->
    presenter.onLocationSettingsTap()
  }

  /**
   * Only the GENERIC_ERROR state set by hideProgress reloads the cards. Any other state makes the
   * tap do nothing.
   */
  private val genericRetry = View.OnClickListener { view ->
    when (errorState) {
      ErrorType.GENERIC_ERROR -> presenter.reloadDiscoverCards()
      else -> Unit
    }
  }

  private val locationButton = View.OnClickListener { view ->
    locateNearestStores()
  }

  /**
   * Fills the discover message layout with the given string resources and shows it. Callers hide
   * the discover recycler and loader themselves.
   */
  private fun showGenericError(msg: Int, buttonCta: Int) {
    binding.apply {
      discoverIssueLayout.problemTextView.setText(msg)
      discoverIssueLayout.problemErrorButton.setText(buttonCta)
      discoverIssueLayout.rootView.visibility = VISIBLE
    }
  }

  /**
   * Same pattern for the favourites message. Callers set contentState first so that errorRetry
   * matches the text shown.
   */
  private fun showFavouritesMessage(msg: Int, buttonCta: Int) {
    binding.apply {
      favouritesIssueLayout.problemTextView.setText(msg)
      favouritesIssueLayout.problemErrorButton.setText(buttonCta)
      favouritesIssueLayout.rootView.visibility = VISIBLE
    }
  }

  /**
   * Shows one location message in the stores section and hides the error layout, list and loader,
   * so only this message is visible. showError and scrollToTop call it with different texts.
   */
  private fun showLocationMessage(res: Int) {
    binding.apply {
      storesErrorLayout.rootView.visibility = GONE
      storesLocationServicesLayout.locationIssueBody.setText(res)
      storesLocationServicesLayout.rootView.visibility = VISIBLE
      nearbyStoresRecycler.visibility = GONE
      nearbyStoresLoading.root.visibility = GONE
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View?{
    // attachToParent is false because the fragment manager adds the returned root to the
    // container.
    binding = HomeFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attached before the listeners are wired, so presenter callbacks can reach the binding from
    // here until detachView runs.
    presenter.attachView(this)
    ApiCache.instance.setContext(context)
    configureRecyclerView(binding.discoverRecycler)
    configureRecyclerView(binding.favouritesRecycler)
    configureRecyclerView(binding.nearbyStoresRecycler)
    // The request goes out only while location permission is missing. Its outcome arrives in
    // onPermissionGranted or onPermissionDenied, and both of them load nearby stores.
    if (!LocationTracker.hasPermission(requireContext())) {
      PermissionHelper.requestPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, this)
    }
    val drawable = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
      ContextCompat.getDrawable(requireContext(), R.drawable.vertical_transparent_divider)?.let { setDrawable(it) }
    }
    binding.run {
      // All four category cells report taps to onCategoryClick.
      shopProductCellBeer.setProductCellListener(this@HomeFragment)
      shopProductCellWine.setProductCellListener(this@HomeFragment)
      shopProductCellCoolers.setProductCellListener(this@HomeFragment)
      shopProductCellSpirits.setProductCellListener(this@HomeFragment)
      // Each message layout's button gets its own listener. The favourites and discover buttons
      // choose their action from the recorded state at tap time.
      favouritesIssueLayout.problemErrorButton.setOnClickListener(errorRetry)
      storesErrorLayout.problemErrorButton.setOnClickListener(locationRetry)
      storesLocationServicesLayout.locationIssueButton.setOnClickListener(errorNearestRetry)
      discoverIssueLayout.problemErrorButton.setOnClickListener(genericRetry)
      favoritesSeeAllButton.setOnClickListener(locationButton)
    }
  }

  override fun onResume() {
    super.onResume()
    // onResume sets this screen name and onStop resets it.
    MedalliaFeedback.setScreenName("home")
    // Refreshes the existing favourites adapter before the presenter's resume work. It does
    // nothing until showItems has built one.
    favouritesAdapter?.refresh()
    presenter.onResume()
  }

  override fun onDestroyView() {
    // The presenter is attached in onViewCreated and stays so while the view lives, so each
    // resume reloads the page through it.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun close() {
    // Delegates to the adapter's refreshIfNotEmpty, and does nothing while the adapter is null.
    favouritesAdapter?.refreshIfNotEmpty()
  }

  override fun onStop() {
    super.onStop()
    MedalliaFeedback.resetScreenName()
    // Runs after the screen name is reset. The favourites adapter is refreshed on stop as well as
    // on resume.
    presenter.registerEventBus()
    favouritesAdapter?.refresh()
  }

  override fun showSignInRequired() {
    DialogFactory.signInRequiredDialog(requireContext(), R.string.sign_in_required_alert_body).show()
  }

  override fun hideProgress() {
    // Puts the discover section into its generic error state. It records GENERIC_ERROR for
    // genericRetry, shows the message, and hides the list and loader.
    errorState = ErrorType.GENERIC_ERROR
    showGenericError(R.string.error_generic_body, R.string.error_generic_cta)
    binding.run {
      discoverRecycler.visibility = GONE
      discoverLoading.visibility = GONE
    }
  }

  override fun showProgress() {
    // Signed-out state. NOT_LOG_IN makes the message button open account creation. The header
    // stays visible, while the see-all button is disabled and hidden and the favourites container
    // is hidden.
    contentState = ErrorType.NOT_LOG_IN
    showFavouritesMessage(R.string.home_fav_not_signed_in, R.string.home_fav_sign_in)
    binding.run {
      favouritesRecycler.visibility = GONE
      favouritesHeaderContainer.visibility = VISIBLE
      favoritesSeeAllButton.apply {
        isEnabled = false
        visibility = GONE
      }
      favouritesIssueLayout.rootView.visibility = VISIBLE
      favouritesContainer.visibility = GONE
    }
  }

  override fun refreshItems() {
    // Network-error state. GENERIC_ERROR makes the message button reload favourites. Unlike the
    // signed-out state, the header is hidden and the container stays visible.
    contentState = ErrorType.GENERIC_ERROR
    showFavouritesMessage(R.string.home_fav_network_error_message, R.string.home_fav_network_error_try_again)
    binding.run {
      favouritesRecycler.visibility = GONE
      favouritesHeaderContainer.visibility = GONE
      favoritesSeeAllButton.apply {
        isEnabled = false
        visibility = GONE
      }
      favouritesIssueLayout.rootView.visibility = VISIBLE
      favouritesContainer.visibility = VISIBLE
    }
  }

  override fun showProducts(favouritesList: List<DetailedProductItem>) {
    // Hands the list to the hosting activity as a ProductListener. If asDetailActivity returns
    // null, nothing happens.
    asDetailActivity<ProductListener>()?.showProductList(favouritesList)
  }

  override fun showError() = showLocationMessage(R.string.location_permission_needed_label)

  override fun showStores(storeDataList: List<StoreResult>) {
    binding.nearbyStoresRecycler.run {
      visibility = VISIBLE
      binding.nearestStoreHeader.visibility = VISIBLE
      // Once an adapter is attached, later calls re-show the section and header and apply the new
      // store list to it. The spacing decoration is never added a second time.
      if (adapter != null) {
        (adapter as? StoreListAdapter)?.setStores(storeDataList)
        adapter?.notifyDataSetChanged()
        return
      }
      // Runs on the first call only. It builds the adapter with this fragment as the store
      // listener.
      val nearbyStoreAdapter = StoreListAdapter(this@HomeFragment.context).apply {
        setStores(storeDataList)
        setStoreSelectedListener(this@HomeFragment)
      }
      // Spacing uses the small_margin dimension converted to whole pixels.
      val itemDecorator = SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.small_margin))
      addItemDecoration(itemDecorator)
      adapter = nearbyStoreAdapter
    }
  }

  override fun showLoginPrompt() {
    binding.run {
      storesLocationServicesLayout.rootView.visibility = GONE
      // Network error for nearby stores. The location layout is hidden, and locationRetry on this
      // button reloads the stores.
      storesErrorLayout.problemTextView.setText(R.string.nearest_stores_network_error_message)
      storesErrorLayout.problemErrorButton.setText(R.string.nearest_stores_network_error_try_again)
      storesErrorLayout.rootView.visibility = VISIBLE
      nearbyStoresRecycler.visibility = GONE
      nearbyStoresLoading.root.visibility = GONE
    }
  }

  /**
   * Store taps from the store list are forwarded to the presenter.
   */
  override fun onStoreResult(storeData: StoreResult) = presenter.onNearestStoreTap(storeData)

  override fun showStoreDetails(nearestStore: StoreResult) {
    asDetailActivity<MapLauncher>()?.openStoreDetail(
        this, nearestStore)
  }

  override fun setRefreshing(isRefreshing: Boolean) {
    binding.run {
      // Only starting a refresh hides the error layout. Ending one leaves the error and list
      // visibility to the next callback.
      nearbyStoresLoading.root.visibility = if (isRefreshing) VISIBLE else GONE
      if (isRefreshing) {
        storesErrorLayout.rootView.visibility = GONE
      }
    }
  }

  override fun showStoreOnMap(storeData: StoreResult) {
    // Saves the store through the repository, then asks a parent toolbar fragment to reload its
    // selected store.
    manageMyStoreUseCase.saveStore(storeData)
    refreshToolbar()
  }

  override fun showProductDetail(data: DetailedProductItem) {
    asDetailActivity<ProductView>()?.openProduct(data)
  }

  override fun showEmptyStore() {
    // NO_ITEMS makes the message button refresh the page. The message layout itself is hidden
    // here, so the container shows without it.
    contentState = ErrorType.NO_ITEMS
    binding.run {
      favouritesRecycler.visibility = GONE
      favouritesHeaderContainer.visibility = GONE
      favoritesSeeAllButton.apply {
        isEnabled = false
        visibility = GONE
      }
      favouritesIssueLayout.rootView.visibility = GONE
      favouritesContainer.visibility = VISIBLE
    }
  }

  override fun setLoading(isLoading: Boolean) {
    binding.run {
      // While loading, the header, list and message are hidden. The container stays visible either
      // way, and ending a load does not bring the others back.
      favouritesLoading.root.visibility = if (isLoading) VISIBLE else GONE
      if (isLoading) {
        favouritesHeaderContainer.visibility = GONE
        favouritesRecycler.visibility = GONE
        favouritesIssueLayout.rootView.visibility = GONE
      }
      favouritesContainer.visibility = VISIBLE
    }
  }

  override fun showNoItems() {
    asDetailActivity<SettingsLauncher>()?.openLocationSettings()
  }

  override fun onStoreAvailability(data: StoreSelectionItem?) {
  }

  override fun showNetworkError() {
    binding.run {
      storesLocationServicesLayout.rootView.visibility = GONE
    }
  }

  override fun setSwipeEnabled(isEnabled: Boolean) {
    binding.run {
      // Drives the discover loader. Turning it on also hides the discover message.
      discoverLoading.visibility = if (isEnabled) VISIBLE else GONE
      if (isEnabled) {
        discoverIssueLayout.rootView.visibility = GONE
      }
    }
  }

  override fun scrollToTop() = showLocationMessage(R.string.location_services_off_stores_header)

  override fun showItems(items: List<ListItem<*>>?, type: ProductSortMode, hasMoreProducts: Boolean) {
    binding.favouritesRecycler.visibility = VISIBLE
    // Each call builds a new adapter and replaces the old one, so the lifecycle refreshes always
    // target the latest list.
    favouritesAdapter = ProductAdapter(items, null).apply {
      setProductListener(this@HomeFragment)
      setFavouriteListener(this@HomeFragment)
      removeLoadingItem()
    }
    binding.favouritesRecycler.run {
      adapter = favouritesAdapter
      // Replaces the recycler's layout params with full width and wrap-content height.
      layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT)
    }
    showFavouritesContent(hasMoreProducts)
  }

  override fun clearItems() {
    asDetailActivity<ProductView>()?.openProducts()
  }

  /**
   * Clears contentState so that errorRetry does nothing. It then shows the list and header and
   * hides the message.
   */
  private fun showFavouritesContent(hasMoreProducts: Boolean) {
    contentState = ErrorType.NONE
    binding.run {
      favouritesRecycler.visibility = VISIBLE
      favouritesHeaderContainer.visibility = VISIBLE
      favouritesIssueLayout.rootView.visibility = GONE
      // See-all appears only when the presenter reports more products. Otherwise it is hidden and
      // its enabled flag is left as it was.
      if (hasMoreProducts) {
        favoritesSeeAllButton.isEnabled = true
        favoritesSeeAllButton.visibility = VISIBLE
      } else {
        favoritesSeeAllButton.visibility = GONE
      }
      favouritesContainer.visibility = VISIBLE
    }
  }

  override fun showDiscoverCards(list: List<DiscoverCardResult>) {
    binding.discoverContainer.visibility = VISIBLE
    if (discoverAdapter == null) {
      val adapter = DiscoverCardAdapter().apply {
        setCardClickListener(presenter.getDiscoverPresenter())
      }
      discoverAdapter = adapter
    }
    discoverAdapter?.setItems(list)
    // The adapter is attached once. Later lists reach it through setItems above.
    if (binding.discoverRecycler.adapter == null) {
      binding.discoverRecycler.adapter = discoverAdapter
    }
  }

  override fun showEmptyState() {
    // An empty discover result hides the whole discover section.
    binding.discoverContainer.visibility = GONE
  }

  override fun showSignIn() {
    asDetailActivity<SettingsLauncher>()?.openAppSettings()
  }

  override fun onFilterSelected(productItemAdapterItem: ListItem<*>) {
    // The adapter passes the whole list item, and only its wrapped item is used.
    val item = productItemAdapterItem.item
    // The cast throws ClassCastException if the list item does not hold a FavouriteProductItem.
    // The product is its first field.
    val productItem = (item as FavouriteProductItem).productItem
    presenter.onFavouritesOnSaleTap(productItem)
  }

  /**
   * Returns null when there is no activity or the activity is not a Navigator.
   */
  override fun getFilters(): Navigator? = activity as? Navigator

  override fun onPermissionGranted(response: PermissionGrantedResponse) {
    // Same path as a denial: the presenter is asked to load nearby stores, and the parent toolbar
    // reloads its store.
    presenter.loadNearbyStoresIfReady()
    refreshToolbar()
  }

  override fun onPermissionDenied(response: PermissionDeniedResponse) {
    // Same path as a grant. The difference in permission state is not handled here.
    presenter.loadNearbyStoresIfReady()
    refreshToolbar()
  }

  override fun accept(favourite: DetailedProductItem?) {
    // Both caches are cleared before the presenter handles the favourite, even when the value is
    // null.
    ApiCache.clearCollectionsCache()
    ApiCache.clearFavouriteProductsCache()
    favourite?.let { presenter.onFavouriteClicked(it) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only this exact request and result code pair reloads favourites. Every other result goes to
    // the base class.
    if (requestCode == 2976 && resultCode == 213) {
      presenter.loadFavourites()
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCategoryClick(productCategoryId: String) {
    // The category id is sent as an analytics property before the shop tab for that category
    // opens.
    val properties = Pair("app.liquortype", productCategoryId)
    AnalyticsManager.trackWithDefaultState("Product Guided Search Type Tap", AnalyticsManager.getAppStatePair(), properties)
    asDetailActivity<ProductView>()?.selectShopTab(
        ProductCategory.lookup.fromCode(productCategoryId))
  }

  private fun refreshToolbar() {
    // Only a parent of the InfoView type is reloaded. With any other parent, or none, nothing
    // happens.
    val parent = parentFragment
    if (parent is InfoView) {
      parent.loadSelectedStore()
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(): HomeFragment {
      // Empty arguments bundle, since the fragment takes no parameters.
      val arguments = Bundle()
      val fragment = HomeFragment()
      fragment.arguments = arguments
      return fragment
    }

  }
  
}
