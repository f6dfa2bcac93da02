/*
 * Hosts the product details screen and picks its first fragment from the launching intent: an item
 * number if one is given, otherwise a serialized product. The activity also serves as the
 * navigator for its fragments. It pushes search and listing containers onto its own fragment back
 * stack, opens store selection, starts a barcode scanner once camera permission is granted, and
 * opens URLs. App bar visibility is state shared by two sides: the listing and browse pushes hide
 * the bar and record the back stack depth, and a back-stack listener shows it again once the stack
 * shrinks back to that depth.
 */
package com.dalnotra.lcbo.products.details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator as BarcodeScanner
import butterknife.BindView
import app.checkout.AnalyticsManager
import app.checkout.PermissionHelper
import app.checkout.PermissionListener2
import com.google.android.material.appbar.AppBarLayout
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.products.search.ProductSearchFragment
import com.dalnotra.lcbo.scanner.ScannerActivity
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity
import app.productsearch.ProductSearchFragment2 as ContainerFragment
import app.holders.DividerRow
import app.listing.ProductSearchParams
import app.nav.FragmentNavigator
import app.nav.ProductDetailsView
import app.nav.SettingsLauncher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.productlist.ProductSearchFragment2
import app.text.DialogFactory
import ui.BaseFragment
import ui.ToolbarFragmentActivity
import java.io.Serializable

class ProductDetailsActivity : ToolbarFragmentActivity(), FragmentNavigator,
        ProductDetailsView, SettingsLauncher {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.appBar)
    lateinit var appBar: AppBarLayout

    /**
     * Back stack depth at which the app bar was hidden, or -1 if it has not been hidden. A depth
     * is never negative, so the listener leaves the bar alone until a listing or browse push sets
     * this. For example, at depth 0 a listing push stores 0 and moves to depth 1; popping back to
     * depth 0 satisfies 0 <= 0, and the bar reappears.
     */
    private var appBarHiddenAtCount = -1

    private fun startBarcodeScanner() {
        val codeTypes = mutableListOf<String>()

        // The scanner accepts retail product codes plus the one-dimensional formats, and both sets
        // are merged into one list.
        codeTypes.addAll(BarcodeScanner.PRODUCT_CODE_TYPES)
        codeTypes.addAll(BarcodeScanner.ONE_D_CODE_TYPES)

        with(BarcodeScanner(this)) {
            setDesiredBarcodeFormats(codeTypes)
                    .setPrompt("")
                    .setBeepEnabled(true)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
            // initiateScan must come after the builder chain, because it launches the capture
            // activity with whatever settings have been applied by then.
            initiateScan()
        }
    }

    override fun showLoading() {
        // Logs a search-bar tap, then pushes a container with search active, built around a
        // factory lambda for ProductSearchFragment.
        AnalyticsManager.trackSimple("Search Bar Tap")
        val searchFragment = ContainerFragment.newInstance(
            { ProductSearchFragment() }, R.string.title_bar_search_details,
            isSearchActive = true
        )
        addFragmentToBackStack(searchFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any push can happen, so every later pop is seen. The listener only
        // restores visibility; hiding is done by the push methods.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount <= appBarHiddenAtCount) {
                appBar.visibility = View.VISIBLE
            }
        }
        setLeftButtonTint(R.color.white)
        setToolbarTitleColor(R.color.white)
        setToolbarTitle(R.string.title_bar_details)
    }

    override fun getContainerId(): Int {
        return R.id.fragment_container
    }

    override fun showMessage(productId: String) {
        // Starts this activity again with the given id as its item-number extra, so createFragment
        // builds the screen by number.
        startWithItemNumber(this, productId)
    }

    override fun openProductListing(params: ProductSearchParams) {
        // The app bar is hidden before the listing is pushed, and shown again once the back stack
        // returns to where it was.
        appBarHiddenAtCount = supportFragmentManager.backStackEntryCount
        appBar.visibility = View.GONE
        val searchFragment = ContainerFragment.newInstance(
            { ProductSearchFragment2.newInstance(params) }, R.string.click_collect_shop_title,
            isSearchActive = false
        )
        addFragmentToBackStack(searchFragment)
    }

    override fun showToast(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, for example a browser for an
        // http link.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        getActivity2().startActivity(i)
    }

    override fun openFragment(fragment: Fragment, requestCode: Int, addToBackStack: Boolean, replace: Boolean) {
        // Starts store selection for a result through the given fragment and request code.
        StoreSelectionActivity.Navigator.startForResult(fragment, requestCode)
    }

    override fun openBrowser(discoverId: String, subtitle: String?) {
        // Handles the app bar the same way as openProductListing. The difference is that the
        // container gets empty search params plus the discover id, and a subtitle that may be
        // null.
        appBarHiddenAtCount = supportFragmentManager.backStackEntryCount
        appBar.visibility = View.GONE
        val fragment = ContainerFragment.newInstance(
            { ProductSearchFragment2.newInstance(ProductSearchParams(), discoverId) },
            R.string.discover_label, subtitle, false
        )
        addFragmentToBackStack(fragment)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_product_details
    }

    override fun getActivity2(): Activity {
        return this
    }

    /**
     * The product has loaded: the screen's loading view goes away.
     */
    override fun hideLoading() {
        setLoading(false)
    }

    override fun showNoData() {
        // Logs a scan tap, then asks for camera permission. The scanner starts only if permission
        // is granted; a denial shows a dialog offering to open the app's settings screen.
        AnalyticsManager.trackSimple("Barcode Scan Tap")
        PermissionHelper.requestPermission(this,
            Manifest.permission.CAMERA, object: PermissionListener2 {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                startBarcodeScanner()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                showPermissionDialog()
            }
        })
    }

    private fun showPermissionDialog() {
        DialogFactory
                .goToSettingsDialog(this) {
                    this@ProductDetailsActivity.openAppSettings()
                }
                .show()
    }

    override fun createFragment(): BaseFragment? {
        // The item number wins when both extras are present. The product extra is used only if it
        // comes back as a DetailedProductItem. For example, a blank item number such as "  " with
        // a product gives the product-based fragment, and neither extra gives null.
        val itemNumber = intent.getStringExtra("extra_item_number")
        val tempProduct = intent.getSerializableExtra("extra_product_number")
        val product = if (tempProduct is DetailedProductItem) tempProduct else null
        return if (itemNumber.isNullOrBlank()) {
            if (product == null) {
                null
            } else ProductDetailsFragment.newInstance(product)
        } else {
            ProductDetailsFragment.newInstanceByNumber(itemNumber)
        }
    }

    /**
     * These extra keys must stay identical to the ones read in createFragment.
     */
    companion object Launcher {
        fun startWithProduct(context: Context, productItem: DetailedProductItem) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("extra_product_number", productItem as Serializable)
            context.startActivity(intent)
        }

        fun startWithItemNumber(context: Context, itemNumber: String) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("extra_item_number", itemNumber)
            context.startActivity(intent)
        }
    }

    /**
     * EventBus delivers each posted DividerRow here on the main thread, which starts the login
     * flow; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequestEvent(event: DividerRow) {
        launchLogin()
    }
}
