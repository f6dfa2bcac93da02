/*
 * Hosts the app's main screen: a bottom tab bar that swaps fragments into one container, an
 * account drawer, and a service-message banner. onCreate binds the views and starts the banner
 * manager, and onPostCreate attaches the tab listener and shows the selected tab. Each onResume
 * registers on both event buses, refreshes store and account state, reloads the cart badge and
 * handles any RESTART_TYPE extra once; onPause undoes the registration. MainTab maps tab positions
 * to screens, and the pending shop category and stores flag are read and cleared by the next
 * matching tab selection. Bus events and launcher results write into StoreSession, the drawer
 * header and the auth state.
 */
package com.dalnotra.lcbo.fancymain

import app.databinding.ServiceMessageBinding
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.AddressType
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.PlacedOrderItem
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.changepassword.ChangePasswordActivity
import com.dalnotra.lcbo.account.contact.AccountContactActivity
import com.dalnotra.lcbo.account.delete.DeleteAccountActivity
import com.dalnotra.lcbo.account.eula.AccountEulaActivity
import com.dalnotra.lcbo.cart.history.OrderHistoryActivity
import com.dalnotra.lcbo.cart.shipping.shiptohome.address.list.AddressListActivity
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity
import com.dalnotra.lcbo.checkout.CheckoutActivity
import com.dalnotra.lcbo.common.views.tablayout.CustomTabLayout
import com.dalnotra.lcbo.products.collections.AddProductToCollectionActivity
import com.dalnotra.lcbo.products.details.ProductDetailsActivity
import com.dalnotra.lcbo.products.root.ProductsFragment
import com.dalnotra.lcbo.products.search.ProductSearchFragment
import com.dalnotra.lcbo.scanner.ScannerActivity
import com.dalnotra.lcbo.splash.SplashActivity
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity
import com.dalnotra.lcbo.stores.search.StoreSearchFragment
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity
import app.holders.LoadingRow as AuthFailEvent
import app.holders.EnabledHolder as BannerEvent
import app.holders.BaseRow as CartChangeEvent
import app.holders.DividerRow as LoginRequestEvent
import app.storesearch2.StoreSearchResultsFragment as StoreSelectionFragment
import killswitch.KillSwitchManager
import app.checkout.AccountManager
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.LocationTracker
import app.checkout.NetworkStateReceiver
import app.checkout.PermissionHelper
import app.checkout.PermissionListener2 as SimplePermissionListener
import app.checkout.StoreSession
import app.productlist.ProductSearchFragment2 as ProductListFragment
import app.text.DialogFactory
import app.text.Snackbars as SnackbarsMessage
import app.text.TextUtils2
import app.extensions.fullName
import app.extensions.toErrorCode
import app.extensions.isFrench
import app.auth3.AuthManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import app.listing.Banner
import app.listing.ProductSearchParams
import app.ui.hideKeyboard
import app.productsearch.ProductSearchFragment2
import dagger.android.support.DaggerAppCompatActivity as BaseActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.services.SessionManager
import app.banner.SelectionListener as BannerListener
import app.banner.BannerManager
import app.banner.CartPresenter
import app.banner.StoreRepository as StoreSelector
import app.scanner.ScanResult
import app.home.HomeFragment as InfoView
import app.nav.MainTabListener as AccountNavigator
import app.nav.BannerViewHolder
import app.nav.FragmentNavigator
import app.nav.LoadingView
import app.nav.ProductNavigator
import shop2.ShopFragment
import app.ui.search.StoreSearchFragment2
import app.ui.search.StoresFragment
import app.ui2.ApiCache
import app.order.OrderConfirmationDialog
import app.favourites2.FavouritesFragment
import app.favourites3.FavouritesListFragment
import app.stores.StoreByLocationTask
import app.stores.StoreEvent
import app.stores.StoreSearchEvent
import app.stores.StoresSearchTask
import app.events.FeedbackSubmittedEvent
import refinement.ProductCategory

class MainActivity : BaseActivity(), ProductNavigator, AccountNavigator, FragmentNavigator, LoadingView,
    BannerListener {
    /**
     * Created and initialized in onCreate; the logout timer and cartLauncher results reach it
     * through null-safe calls.
     */
    private var authManager: AuthManager? = null

    /**
     * Passed to StoresFragment on the next STORES selection, then reset to false so it applies
     * only once.
     */
    private var storesTabPending = false

    /**
     * Category requested by selectShopTab; the next SHOP selection reads it and clears it, and
     * wine is used when it is null.
     */
    private var pendingShopTab: ProductCategory? = null

    /**
     * These view fields are looked up in onCreate; every later `!!` on them relies on onCreate
     * having run first.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerHeader: LCBODrawerHeader? = null
    private var tabLayout: CustomTabLayout? = null
    private var serviceBanner: View? = null
    /**
     * Bound over serviceBanner; onSelection hides its root or binds a banner into it.
     */
    private var serviceBannerBinding: ServiceMessageBinding? = null

    /**
     * lateinit, so any read before assignment throws UninitializedPropertyAccessException;
     * onResume reads isGuest and both logout paths call logout().
     */
    lateinit var userAccountRepository: SessionManager

    /**
     * Receives this activity as listener in onCreate, takes the offline banner from
     * checkNetworkBanner and is told when the banner is dismissed.
     */
    lateinit var bannerMessagingUseCase: BannerManager

    /**
     * loadCart compares the store from loadStore with the cart's selected store.
     */
    lateinit var storeUseCase: StoreSelector

    /**
     * Cart source for loadCart; logout and auth failure clear and refresh its state.
     */
    lateinit var cartUseCase: CartPresenter

    /**
     * Holds the cart subscription. clear() in onPause drops an in-flight load, and dispose() in
     * onDestroy also disposes any subscription added afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity starts. attachContext hands it to AuthManager.startLogout, and a RESULT_OK coming
     * back clears the auth state and session.
     */
    private val cartLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCartActivityResult(this@MainActivity, it) }

    /**
     * Used for DeleteAccountActivity; a RESULT_OK leads to a local logout and a return to the home
     * tab.
     */
    private val logoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLogoutResult(this@MainActivity, it) }

    /**
     * Activity events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNearestStore(getStoresEvent: StoreSearchEvent) {
        // Answers the StoresSearchTask tagged "homeTransaction" from refreshLocationState, which
        // asks for at most 1 store near the current location. Only a 200 result with at least one
        // store changes the nearest store, and the first entry is used; events with any other tag
        // are ignored.
        if ("homeTransaction".equals(getStoresEvent.tag)) {
            if (getStoresEvent.code == 200) {
                if (!getStoresEvent.stores.isEmpty()) {
                    StoreSession.setNearestStore(getStoresEvent.stores[0])
                }
            }
        }
    }

    /**
     * Answers the StoreByLocationTask tagged "primaryTransaction" from refreshLocationState. It
     * matches on the event's message field, not a tag, and stores the primary store only on code
     * 200.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNearestStore(getStoreDetailEvent: StoreEvent) {
        if ("primaryTransaction".equals(getStoreDetailEvent.message)) {

            if (getStoreDetailEvent.code == 200) {
                StoreSession.setPrimaryStore(getStoreDetailEvent.store)
            }
        }
    }

    /**
     * Runs after onCreate has looked up tabLayout. The listener is added first, then the selected
     * tab is dispatched by hand so that its fragment appears without a tap, and then the drawer
     * header is set for the current sign-in state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        tabLayout!!.addOnTabSelectedListener(this)
        selectCurrentTab()
        refreshSignInState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes other than the scanner's. The
        // explicit request-code branches below are checked first, so a scan result is handled only
        // when none of them match.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // Request code 10 with result code 20 carries the "isMergeCart" flag that decides whether
        // the merge dialog follows the signed-in snackbar. Without data nothing is shown.
        if (requestCode == 10 && resultCode == 20) {
            if (data != null) {
                showSignedInBar(data.getBooleanExtra("isMergeCart", false))
            }
        } else if (requestCode == 4161 && resultCode == Activity.RESULT_OK) {
            val box: StoreResult? = data?.getParcelableExtra("com.dalnotra.cart.shipping.shiptostore.result.storedata")
        } else if (requestCode == 6471 && resultCode == Activity.RESULT_OK) {
            val box: StoreResult? = data?.getParcelableExtra("com.dalnotra.cart.shipping.shiptostore.result.storedata")
            if (null != box) {
                val intent = intent
                startActivity(intent)
            }
        } else if (null != result) {
            // A cancelled scan has null contents and is dropped without any message.
            result.contents?.let {
                handleScanResult(
                    ScanResult(
                        it, result.formatName
                    )
                )
            }
        } else {
            // Results that match no branch go to the superclass, so other receivers such as
            // fragments can still get their results.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any auth failure event logs the user out and restarts the app at the splash screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthorizationFail(event: AuthFailEvent?) {
        restartToSplash()
    }

    override fun onBackPressed() {
        // The keyboard is hidden after the back navigation, and the event is tracked on every back
        // press, including one that closes the activity.
        super.onBackPressed()
        hideKeyboard()
        AnalyticsManager.trackEvent("Products - Back Navigation")
    }

    /**
     * No thread mode is set, so this runs on the posting thread; loadCart switches to the main
     * thread before it touches the badge.
     */
    @Subscribe
    fun onCartChangeEvent(event: CartChangeEvent?) {
        loadCart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fancy_main)
        // AuthManager is built with this activity and initialized before any path that can log out
        // uses it.
        authManager = AuthManager(this)
        authManager!!.initialize()
        drawerLayout = findViewById(R.id.main_layout)
        drawerHeader = findViewById(R.id.drawer_header)
        tabLayout = findViewById(R.id.tab_layout)
        serviceBanner = findViewById(R.id.service_message)
        // bind needs serviceBanner to be non-null, so the layout must contain
        // R.id.service_message.
        serviceBannerBinding = ServiceMessageBinding.bind(serviceBanner!!)
        // The offline banner is queued before the listener is set and the manager is started, so
        // it is already waiting when start runs. Connectivity is checked only here, at creation.
        checkNetworkBanner()
        bannerMessagingUseCase.setListener(this)
        bannerMessagingUseCase.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, any subscription later added to disposables is disposed at once.
        disposables.dispose()
    }

    /**
     * Sticky events are delivered at registration even when they were posted earlier. Removing the
     * event stops each later onResume registration from delivering it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFeedbackSubmitted(event: FeedbackSubmittedEvent?) {
        BusProvider.getUiBus().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequestEvent(event: LoginRequestEvent?) {
        // Login requests posted on either bus go to launchLogin.
        launchLogin()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent keeps the new extras for onResume, which reads RESTART_TYPE again and then
        // consumes it. For example, createIntent(ctx, "RETURN_TO_HOME", orders, response) arriving
        // while this activity runs first switches to the home tab here, and then onResume shows
        // the order dialog.
        super.onNewIntent(intent)
        val bundle = intent.extras
        setIntent(intent)
        // Without extras, the intent is still stored but no tab changes.
        if (bundle == null) {
            return
        }
        val restartType = bundle.getString("RESTART_TYPE")
        if (TextUtils.equals(restartType, "RETURN_TO_HOME")) {
            showHomeTab()
        } else if (TextUtils.equals(restartType, "RETURN_TO_SHOP")) {
            // "RETURN_TO_SHOP" opens the shop on wine; any other value leaves the tab unchanged.
            selectShopTab(ProductCategory.wine)
        }
    }

    override fun onPause() {
        // Mirrors onResume: analytics is flushed and location updates stop. After unregistering,
        // bus events posted while paused are missed (sticky ones are delivered at the next
        // registration), and clear() drops an unfinished cart load.
        AnalyticsManager.flush()
        LocationTracker.getInstance().stopUpdates()
        BusProvider.getApiBus().unregister(this)
        BusProvider.getUiBus().unregister(this)
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Bus registration comes before refreshLocationState, so the results of the tasks it
        // starts can reach the onNearestStore handlers.
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
        AnalyticsManager.startLifecycle(this)
        LocationTracker.getInstance().startUpdates()

        refreshLocationState()
        loadCart()
        // getActivity2() returns this, so this reads the activity's own intent. The method stops
        // when there are no extras or no RESTART_TYPE.
        val extras = getActivity2().intent.extras ?: return
        extras.getString("RESTART_TYPE") ?: return
        // Replacing the intent with an empty one makes the restart handling and the order dialog
        // run once, not on every later resume.
        getActivity2().intent = Intent()
        if ("RETURN_TO_HOME" == extras.getString("RESTART_TYPE")) {
            // PLACED_ORDERS and CART_RESPONSE are only present when createIntent was given a
            // non-null order list; the dialog is skipped otherwise, and the cart response may
            // still be null.
            val placedOrders = extras.getSerializable("PLACED_ORDERS") as ArrayList<PlacedOrderItem>?
            val response = extras.getSerializable("CART_RESPONSE") as CartResponse?
            if (placedOrders != null) {
                // The logged-in flag is the inverse of isGuest.
                showPlaceOrderDialog(placedOrders, response, !userAccountRepository.isGuest)
            }
        }
    }

    /**
     * Tab Layout Navigation
     */
    override fun getContainerId(): Int {
        // pushFragment and replaceFragment place their screens in this container.
        return R.id.fragment_container
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // MainTab.fromPosition sends unknown positions to HOME, so any extra tab would act as
        // home.
        when (MainTab.fromPosition(tab.position)) {
            MainTab.HOME -> replaceFragment(InfoView.newInstance())
            MainTab.SHOP -> {
                // The pending category is used once. For example, selectShopTab(X) followed by
                // this selection builds ShopFragment(X), and a later manual tap opens wine again.
                replaceFragment(ShopFragment.newInstance(pendingShopTab ?: ProductCategory.wine))
                pendingShopTab = null
            }
            MainTab.FAVOURITES -> replaceFragment(FavouritesListFragment.newInstance())
            MainTab.STORES -> {
                replaceFragment(StoresFragment.newInstance(storesTabPending))
                storesTabPending = false
            }
            // Cart is not a content tab. It starts CheckoutActivity and then reselects HOME, which
            // runs this method again and replaces the container with the home screen.
            MainTab.CART -> {
                Analytics2.logEvent("Cart Icon")
                openCheckout()
                selectTabAt(MainTab.HOME.position)
            }
        }
    }

    override fun openProductSearch() {
        AnalyticsManager.trackEvent("Search Bar Tap")
        // The search screen gets a factory lambda, not a built fragment, along with its title and
        // the active-search flag.
        pushFragment(
            ProductSearchFragment2.newInstance(
                { this.createProductSearchFragment() },
                R.string.title_bar_search_details,
                isSearchActive = true
            )
        )
    }

    /**
     * Product Navigation and callbacks
     */
    override fun openProductDetails(productId: String) {
        ProductDetailsActivity.startWithItemNumber(this, productId)
    }

    override fun openProduct(productItem: DetailedProductItem) {
        // Same path as openProductDetails, using the item's number as the id.
        ProductDetailsActivity.startWithItemNumber(this, productItem.getItemNumber())
    }

    override fun openAddToCollection(fragment: Fragment, productItem: DetailedProductItem) {
        // Started from the given fragment, so that fragment, not this activity, receives the
        // result.
        fragment.startActivityForResult(AddProductToCollectionActivity.newIntent(this, productItem), 2976)
    }

    override fun setAccountMenuOpen(open: Boolean) {
        // Only opening the drawer is tracked.
        if (open) {
            AnalyticsManager.trackEvent("Account Menu (Android)")
            drawerLayout!!.openDrawer(GravityCompat.START)
        } else {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        }
    }

    // Re-selecting a tab reloads its root screen when other screens are stacked on top of it
    override fun onTabReselected(tab: TabLayout.Tab) {
        // Cart is excluded so that reselecting it does not start checkout a second time.
        if (tab.position != MainTab.CART.position) {
            if (0 < supportFragmentManager.backStackEntryCount)
                onTabSelected(tab)
        }
    }

    override fun showHomeTab() {
        AnalyticsManager.trackEvent("Bottom Nav - Products")
        // If HOME is already selected, TabLayout reports a reselection instead, and
        // onTabReselected rebuilds the screen only when the back stack is not empty.
        selectTabAt(MainTab.HOME.position)
    }

    override fun selectShopTab(shopTabSelectType: ProductCategory) {
        // The category must be stored before the tab is selected, because onTabSelected reads it
        // during select(). If SHOP is already selected, the reselection rebuilds the screen only
        // when the back stack is not empty.
        pendingShopTab = shopTabSelectType
        selectTabAt(MainTab.SHOP.position)
    }

    override fun openDiscover(discoverId: String, title: String?) {
        // The discover list uses empty ProductSearchParams together with discoverId.
        pushFragment(
            ProductSearchFragment2.newInstance(
                { this.createDiscoverFragment(discoverId) },
                R.string.discover_label,
                title,
                false
            )
        )
    }

    override fun openClickAndCollectShop(params: ProductSearchParams) {
        // Uses createParamsFragment, which passes a null discover id; openProductList uses the
        // one-argument newInstance with the same title.
        pushFragment(
            ProductSearchFragment2.newInstance(
                { this.createParamsFragment(params) },
                R.string.click_collect_shop_title,
                isSearchActive = false
            )
        )
    }

    override fun openProductList(params: ProductSearchParams) {
        pushFragment(
            ProductSearchFragment2.newInstance(
                { this.createCollectShopFragment(params) },
                R.string.click_collect_shop_title,
                isSearchActive = false
            )
        )
    }

    override fun openProducts() {
        pushFragment(
            ProductSearchFragment2.newInstance(
                { this.createProductsFragment() },
                R.string.click_collect_shop_title,
                isSearchActive = false
            )
        )
    }

    override fun showProductList(productList: List<DetailedProductItem>) {
        pushFragment(FavouritesFragment.newInstance(productList.toMutableList()))
    }

    override fun openCollection(collectionItem: CollectionItem) {
        pushFragment(FavouritesListFragment.newInstance(collectionItem))
        // The default collection is tracked under a fixed screen name. Other collections fill the
        // template with their title through TextUtils2.fillPlaceholders.
        if (collectionItem.isDefault) {
            AnalyticsManager.trackScreen("favourite products: favourite products", "favourite products")
        } else {
            val factorizedEvent = TextUtils2.fillPlaceholders(
                "favourite products: user-generated list: {list name}",
                collectionItem.getTitle()
            )
            AnalyticsManager.trackScreen(factorizedEvent, "favourite products")
        }
    }

    override fun openStoreDetail(storeId: String) {
        startActivity(StoreDetailActivity.createIntentById(this, storeId))
    }

    override fun onScanBarcode() {
        AnalyticsManager.trackEvent("Barcode Scan Tap")
        // Camera permission is requested first. When granted, the scanner starts; when denied,
        // showLoginDialog shows the dialog that leads to the app settings.
        PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, object : SimplePermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                startBarcodeScanner()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                showLoginDialog()
            }
        })
    }

    override fun openTermsAndConditions() {
        openUrl(getString(R.string.link_terms_conditions))
    }

    override fun openEula() {
        startActivity(Intent(this, AccountEulaActivity::class.java))
    }

    override fun openPrivacyPolicy() {
        openUrl(getString(R.string.link_privacy))
    }

    override fun openUrl(url: String) {
        // Uses ACTION_VIEW. startActivity throws ActivityNotFoundException when no app can open
        // the URL; handleScanResult wraps its call in try, and the other callers do not.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    override fun getActivity2(): Activity {
        // onResume relies on this returning the activity itself when it reads and replaces the
        // intent.
        return this
    }

    /**
     * Account Navigation and Callbacks
     */
    override fun showSignedInHeader() {
        // With no stored account, the name and logon id are null; tapping the header goes to
        // onLoginClick.
        val info: AccountInfoResult? = StoreSession.getAccount()
        val userName = if (info != null) info.fullName else null
        val accountDetail = if (info != null) info.getLogonId() else null
        setDrawerHeaderAccount(userName, accountDetail) { onLoginClick(this@MainActivity, it) }
    }

    override fun showSignedOutHeader() {
        drawerHeader!!.resetDefaults()
    }

    override fun openBillingAddresses() {
        startActivity(
            AddressListActivity.createIntent(
                this,
                AddressType.BILLING,
                false,
                false,
                true
            )
        )
    }

    override fun openOrderHistory() {
        startActivity(OrderHistoryActivity.createIntent(this))
    }

    override fun openOrderSummary(orderId: String) {
        startActivity(OrderSummaryActivity.createNewOrderIntent(this, orderId, true))
    }

    override fun openContactUs() {
        startActivity(Intent(this, AccountContactActivity::class.java))
    }

    override fun openChangePassword() {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
    }

    override fun openDeleteAccount() {
        // Started through logoutLauncher, so a confirmed deletion also logs the user out locally.
        logoutLauncher.launch(Intent(this, DeleteAccountActivity::class.java))
    }

    override fun onLogoutClick() {
        Analytics2.logEvent("ClickOnLogout")
        // performLogout runs only after the user confirms the dialog.
        DialogFactory
            .logOutConfirmDialog(this) { performLogout() }
            .show()
    }

    /**
     * Store Navigation and Callbacks
     */
    override fun openFragment(fragment: Fragment, requestCode: Int, isStates: Boolean, isUserSelection: Boolean) {
        // Store selection is started for a result from the given fragment, using its request code.
        StoreSelectionActivity.startForResult(fragment, requestCode)
    }

    override fun searchStoresByCity(city: String) {
        // The results screen is built lazily from the lambda and shows the city as its search
        // term.
        val fragment = { this.createCityResultsFragment(city) }
        pushFragment(
            StoreSearchFragment2.newInstance(
                fragment,
                R.string.title_bar_results,
                city,
                false,
                false
            )
        )
    }

    override fun searchStoresByPostalCode(postalCode: String) {
        // The same as searchStoresByCity, with the postal code as the search term.
        val fragment = { this.createPostalResultsFragment(postalCode) }
        pushFragment(
            StoreSearchFragment2.newInstance(
                fragment,
                R.string.title_bar_results,
                postalCode,
                false,
                false
            )
        )
    }

    override fun openStoreSearch() {
        AnalyticsManager.trackEvent("Search Bar Tap")

        // Store search starts with an empty list of previous favourites.
        val emptyList = ArrayList<StoreResult>()
        val fragment = { this.createStoreSearchFragment(emptyList) }

        pushFragment(
            StoreSearchFragment2.newInstance(
                fragment,
                R.string.title_bar_search_details,
                null,
                true,
                false
            )
        )
    }

    override fun onSelection(banner: Banner?) {
        // A null banner hides the banner layout. Otherwise the banner is bound into the same
        // layout, and a tap on it dismisses it through the manager.
        if (null == banner) {
            val layout = serviceBannerBinding?.root
            layout?.visibility = View.GONE
        } else {
            val layout = serviceBannerBinding?.root
            if (layout != null) {
                BannerViewHolder(layout).bind(banner) { onBannerClick(this@MainActivity, it) }
            }
        }
    }

    private fun attachContext(context: Context) {
        // Called from the Timer task in showLogoutProgress after ASYNC_DELAY. It gives AuthManager
        // the launcher whose RESULT_OK clears the auth state.
        authManager?.startLogout(context, cartLauncher)
    }

    private fun showPlaceOrderDialog(placedOrders: ArrayList<PlacedOrderItem>, cartResponse: CartResponse?, isLoggedIn: Boolean) {
        // Shown under the tag "PLACE_ORDER" with the orders, the possibly null cart response and
        // the logged-in flag from onResume.
        OrderConfirmationDialog.newInstance(placedOrders, cartResponse, isLoggedIn).show(
            supportFragmentManager,
            "PLACE_ORDER"
        )
    }

    private fun setDrawerHeaderAccount(
        userName: String?, accountName: String?,
        loginListener: View.OnClickListener?
    ) {
        drawerHeader!!.setContent(userName, accountName, loginListener)
    }

    /**
     * Utilities
     */
    private fun refreshLocationState() {
        // Runs three independent refreshes: the primary store, the account and the nearest store.
        // Their results arrive later through the bus handlers or the account listener.
        StoreSession.updateStoreType()

        val currentStoreNumber = StoreSession.postalCode
        // A fetch starts only when a postal code is set and either no primary store is known or
        // its location number differs from it.
        if (!TextUtils.isEmpty(currentStoreNumber)) {
            val currentStoreInfo = StoreSession.primaryStoreResult
            if (currentStoreInfo == null || currentStoreInfo.getLocationNumber() != currentStoreNumber) {
                StoreByLocationTask.Builder(currentStoreNumber)
                    .setTag("primaryTransaction")
                    .build()
                    .execute()
            }
        }

        // Minutes are converted to whole days with truncation: 21,599 minutes gives 14 days, so no
        // refetch, and 21,600 minutes gives 15.
        val accountDate = TimeUnit.MINUTES.toDays(AccountManager.getMinutesSinceFetch())
        if (StoreSession.isLoggedIn() && !AccountManager.isInitialized() && accountDate >= 15) {
            // When the account is ready, the drawer header is refreshed; errors are ignored.
            AccountManager().initialize(object : AccountManager.AccountListener {
                override fun onAccountReady() {
                    refreshSignInState()
                }

                override fun onAccountError() {
                }
            }, LocationTracker.getCurrentLocation())
        }

        val currentLocation = LocationTracker.getCurrentLocation()
        // Without a current location, the nearest-store lookup is skipped.
        if (currentLocation != null) {
            StoresSearchTask.Builder()
                .setTag("homeTransaction")
                .setLatitude(currentLocation.latitude)
                .setLongitude(currentLocation.longitude)
                .setLimit(1)
                .build()
                .execute()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadCart() {
        // On success the badge and the cart id are updated, and then the stored store is compared
        // with the cart's selected store. When they differ, the cart's pickup store is switched.
        // The inner subscriptions are not added to disposables, and their errors are ignored.
        val subscription = cartUseCase.getCartForCheckout(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                updateCartBadge(result)
                cartUseCase.setCartId(result.getCartId())
                val selectedStoreNumber = result.getSelectedStore()
                storeUseCase.loadStore().subscribe({ store ->
                    if (store.getLocationNumber() != selectedStoreNumber) {
                        cartUseCase.selectPickupStore(store).subscribe({}, {})
                    }
                }, {})
            }, { throwable ->
                if (throwable.toErrorCode() == 404 && KillSwitchManager.isClickCollectKillSwitchOn()) {
                    tabLayout!!.setTabBadge(MainTab.CART.position, 0)
                }
            }) {
                // This third callback runs on completion and sets the cart badge to 0.
                selectCartTabOnError(this)
            }

        disposables.add(subscription)
    }

    /**
     * Despite its name, this only sets the cart badge to 0; no tab is selected.
     */
    private fun selectCartTabOnError(activity: MainActivity) {
        activity.tabLayout!!.setTabBadge(MainTab.CART.position, 0)
    }

    private fun restartToSplash() {
        // The local session and cart are reset before the splash screen starts.
        userAccountRepository.logout()
        cartUseCase.clearCartState()
        cartUseCase.refreshCart()
        loadCart()
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the whole back stack, so back cannot return here;
        // finish() also closes this instance.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            intent, ActivityOptionsCompat.
            makeCustomAnimation(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).toBundle()
        )
        finish()
    }

    private fun onCartActivityResult(activity: MainActivity, result: ActivityResult) {
        // Any other result code leaves the auth state untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.authManager?.clearAuthState()
            activity.authManager?.resetSession()
        }
    }

    private fun onLogoutResult(activity: MainActivity, result: ActivityResult) {
        // On a successful deletion, the user is logged out and the home tab is shown.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.performLogout()
            activity.showHomeTab()
        }
    }

    private fun refreshSignInState() {
        // Chooses the drawer header from StoreSession's login state.
        if (StoreSession.isLoggedIn()) showSignedInHeader()
        else showSignedOutHeader()
    }

    private fun performLogout() {
        // The session, the cart state and the API cache are cleared first. The progress dialog,
        // and after it AuthManager.startLogout, run only when AuthManager reports an authorized
        // state. Then the signed-out header is shown, the drawer is closed and BannerEvent(false)
        // is posted.
        AnalyticsManager.trackEvent("Account Logout Confirm")
        userAccountRepository.logout()
        cartUseCase.clearCartState()
        cartUseCase.refreshCart()
        ApiCache.clearAllCache()
        if (authManager?.isAuthorized() == true) {
            showLogoutProgress()
        }
        refreshSignInState()
        setAccountMenuOpen(false)
        BusProvider.getUiBus()
            .post(BannerEvent(false))
    }

    private fun onLoginClick(activity: MainActivity, v: View) {
        // The default locale chooses between the French and English login pages, and the drawer is
        // closed after the browser is opened.
        val locale = Locale.getDefault()
        activity.openUrl(
            if (locale.isFrench()) FRENCH_LOGIN_URL else ENGLISH_LOGIN_URL
        )
        activity.setAccountMenuOpen(false)
    }

    private fun onBannerClick(activity: MainActivity, v: View?) {
        // Clicking the banner dismisses the current banner.
        activity.bannerMessagingUseCase.dismissBanner()
    }

    private fun showSignedInBar(loginSuccessful: Boolean) {
        // The snackbar is anchored to the tab bar so it appears above it.
        val bar = SnackbarsMessage.showSnackbar(null, R.string.mcomm_signed_in, tabLayout!!)
        bar.setAnchorView(tabLayout!!)
        bar.show()

        // The merge dialog appears only when the returned flag was true; after that, the header is
        // refreshed and BannerEvent(true) is posted.
        if (loginSuccessful) {
            DialogFactory.mergeCartUpdatedDialog(this).show()
        }

        refreshSignInState()
        BusProvider.getUiBus()
            .post(BannerEvent(true))
    }

    private fun showLogoutProgress() {
        val progressDialog = AlertDialogBuilder(this)
            .message(R.string.ac_logout_msg)
        // The dialog stays on screen for ASYNC_DELAY (2000 ms). The Timer task then dismisses it,
        // cancels its own Timer so the timer thread ends, and starts the AuthManager logout.
        progressDialog.show()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                progressDialog.dismiss()
                timer.cancel()
                attachContext(this@MainActivity)
            }
        }, ASYNC_DELAY.toLong())
    }

    private fun showLoginDialog() {
        DialogFactory.goToSettingsDialog(this) {
            this.openAppSettings()
        }.show()
    }

    private fun checkNetworkBanner() {
        // Queues the network banner only when the device is offline at creation.
        if (!NetworkStateReceiver.isConnected()) {
            bannerMessagingUseCase.enqueueBanner(
                Banner.networkConnectionBanner(
                    getString(R.string.network_error_bar)
                )
            )
        }
    }

    /**
     * Scanner utilities
     */
    private fun handleScanResult(result: ScanResult) {
        // QR codes are opened only when their text matches Patterns.WEB_URL; for example, a QR
        // code that reads "hello" does nothing. One-dimensional codes are treated as product item
        // numbers, and every other format shows the invalid-barcode dialog.
        if ("QR_CODE" == result.formatName) {
            if (Patterns.WEB_URL.matcher(result.upcContents).matches()) {
                // Any exception from opening the URL shows a toast, and the scan is tracked either
                // way.
                try {
                    openUrl(result.upcContents)
                } catch (ex: Exception) {
                    Toast.makeText(this, resources.getString(R.string.products_scan_lookahead_error), Toast.LENGTH_SHORT).show()
                }
                AnalyticsManager.trackWithDefaultState("Barcode Scan QR Result", AnalyticsManager.getAppStatePair(), Pair("app.qr", result.upcContents))
            }
        } else if (IntentIntegrator.ONE_D_CODE_TYPES.contains(result.formatName)) {
            openProductDetails(result.upcContents)
            AnalyticsManager.trackWithDefaultState("Barcode Scan UPC Result", AnalyticsManager.getAppStatePair(), Pair("app.upc", result.upcContents))
        } else {
            DialogFactory.createInvalidBarcodeDialog(this).show()
        }
    }

    private fun startBarcodeScanner() {
        // The allowed formats are the product code types plus the one-dimensional types. The scan
        // uses ScannerActivity with an empty prompt, a beep and a locked orientation, and its
        // result returns through onActivityResult.
        val typeList = mutableListOf(*IntentIntegrator.PRODUCT_CODE_TYPES.toTypedArray())
        typeList.addAll(IntentIntegrator.ONE_D_CODE_TYPES)
        IntentIntegrator(this)
            .setDesiredBarcodeFormats(typeList)
            .setPrompt("")
            .setBeepEnabled(true)
            .setOrientationLocked(true)
            .setCaptureActivity(ScannerActivity::class.java)
            .initiateScan()
    }


    /**
     * View Factory Methods
     */
    private fun createProductsFragment(): Fragment {
        // These factories are passed as lambdas to the container fragments' newInstance, so each
        // one builds its screen only when called.
        return ProductsFragment.newInstance()
    }

    private fun createParamsFragment(searchParams: ProductSearchParams): Fragment {
        return ProductListFragment.newInstance(searchParams, null)
    }

    private fun createDiscoverFragment(discoverId: String): Fragment {
        return ProductListFragment.newInstance(ProductSearchParams(), discoverId)
    }

    private fun createCollectShopFragment(params: ProductSearchParams): Fragment {
        return ProductListFragment.newInstance(params)
    }

    private fun createProductSearchFragment(): Fragment {
        return ProductSearchFragment()
    }

    private fun createCityResultsFragment(city: String): Fragment {
        return StoreSelectionFragment.newInstanceForMunicipality(city, false, false, null)
    }

    private fun createPostalResultsFragment(postalCode: String): Fragment {
        return StoreSelectionFragment.newInstanceForPostalCode(postalCode, false, false, null)
    }

    private fun createStoreSearchFragment(previousFavorites: List<StoreResult>): Fragment {
        return StoreSearchFragment.newInstance(previousFavorites)
    }

    /**
     * Tab Navigation
     */
    private fun selectCurrentTab() {
        // A null tab at the selected position is skipped.
        tabLayout!!.getTabAt(tabLayout!!.selectedTabPosition)?.let { onTabSelected(it) }
    }

    /**
     * Intent Callbacks and Factory
     */
    fun openCheckout() {
        // Both screen and cart-view analytics are tracked before checkout opens; the CART tab and
        // other callers use this method.
        AnalyticsManager.trackScreen("shopping cart", "shopping cart")
        AnalyticsManager.trackViewCart()
        startActivity(CheckoutActivity.createIntent(this))
    }

    private fun selectTabAt(index: Int) {
        // getTabAt returns null for an out-of-range index, so such a call selects nothing.
        val tab = tabLayout!!.getTabAt(index)
        tab?.select()
    }

    private fun updateCartBadge(it: CartResponse) {
        // The cart badge shows the count from the cart response.
        tabLayout!!.setTabBadge(MainTab.CART.position, it.getCount())
    }

    private enum class MainTab(val position: Int) {
        /**
         * These positions are compared with TabLayout positions, so their order must match the
         * tabs in the layout.
         */
        HOME(0), SHOP(1), FAVOURITES(2), STORES(3), CART(4);

        companion object {
            fun fromPosition(position: Int): MainTab {
                // Unknown positions fall back to HOME; for example, 7 gives HOME.
                if (position == HOME.position) {
                    return HOME
                }
                if (position == SHOP.position) {
                    return SHOP
                }
                if (position == FAVOURITES.position) {
                    return FAVOURITES
                }
                return if (position == STORES.position) {
                    STORES
                } else if (position == CART.position) {
                    CART
                } else HOME
            }
        }
    }

    companion object {
        private const val ENGLISH_LOGIN_URL = "https://www.shop.example/en/customer/account/login/"
        private const val FRENCH_LOGIN_URL = "https://www.shop.example/fr/customer/account/login/"
        /**
         * Delay in milliseconds before showLogoutProgress hands over to the AuthManager logout.
         */
        private const val ASYNC_DELAY = 2000

        fun newIntent(context: Context?, restartType: String?): Intent {
            // Passes no orders, so onResume shows no order dialog.
            return createIntent(context, restartType, null, null)
        }

        fun createIntent(context: Context?, restartType: String?, placedOrders: ArrayList<PlacedOrderItem>? = null, orderResponse: CartResponse? = null): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities
            // above it closed and receives onNewIntent, instead of a new instance being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("RESTART_TYPE", restartType)
            if (placedOrders != null) {
                // CART_RESPONSE is added only together with the order list, even when the response
                // is null.
                intent.putExtra("PLACED_ORDERS", placedOrders)
                intent.putExtra("CART_RESPONSE", orderResponse)
            }
            return intent
        }
    }
}
