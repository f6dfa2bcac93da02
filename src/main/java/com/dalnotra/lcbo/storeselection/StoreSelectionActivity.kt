/*
 * Lets the user pick a store and hands it back to the caller as an activity result. createFragment
 * shows the select-store screen inside StoreSearchFragment2. City, postal-code and store-search
 * requests replace that screen with results screens on the back stack, and each one is rebuilt
 * from the same Intent extras. returnSelectedStore finishes with RESULT_OK and the chosen
 * StoreResult, while a back press reports RESULT_CANCELED. onCreate also writes ANY_TIME into the
 * shared StoreSession time filter.
 */
package com.dalnotra.lcbo.storeselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.BusProvider
import app.checkout.StoreSession
import app.holders.EnabledHolder
import app.listing.HoursFilterType
import app.nav.FragmentNavigator
import app.nav.LoginLauncher
import app.nav.MapLauncher
import app.nav.MessageView
import app.nav.SettingsLauncher
import app.storesearch2.StoreSearchResultsFragment
import app.storeselection.StoreSelectionFragment
import app.text.Snackbars
import app.ui.search.StoreSearchFragment2
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.stores.search.StoreSearchFragment
import ui.BaseFragment
import ui.SingleFragmentActivity

class StoreSelectionActivity : SingleFragmentActivity(), FragmentNavigator, LoginLauncher, SettingsLauncher, MapLauncher, MessageView {

    companion object Navigator {
        /**
         * Puts only the product item number, so the ship-to-store and same-day-pickup flags read
         * later fall back to false; a null number is read back as null.
         */
        fun createIntent(context: Context, productItemNumber: String? = null): Intent {
            return Intent(context, StoreSelectionActivity::class.java).apply {
                putExtra("product_item_number", productItemNumber)
            }
        }

        /**
         * The given fragment gets the outcome in its onActivityResult under requestCode; on
         * RESULT_OK the StoreResult sits under the key used in returnSelectedStore.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, showShipToStore: Boolean = false, showSameDayPickup: Boolean = false, productItemNumber: String? = null) {
            val intent = Intent(fragment.context, StoreSelectionActivity::class.java)
            intent.putExtra("show_ship_to_store", showShipToStore)
            intent.putExtra("show_same_day_pickup", showSameDayPickup)
            intent.putExtra("product_item_number", productItemNumber)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun getContainerId(): Int
        = R.id.content_layout

    override fun getActivity2(): Activity
        = this

    override fun createFragment(): BaseFragment {
        // The safe calls plus elvis turn a missing intent or extra into false, so the select-store
        // screen can still be built.
        val isShowShipToStore = intent?.getBooleanExtra("show_ship_to_store", false) ?: false
        val isShowSameDayPickup = intent?.getBooleanExtra("show_same_day_pickup", false) ?: false
        val productItemNumber = intent?.getStringExtra("product_item_number")
        // The select-store fragment is passed as a lambda over the values captured here, and
        // StoreSearchFragment2 decides when to build it.
        return StoreSearchFragment2.newInstance({ createSelectStoreFragment(isShowShipToStore, isShowSameDayPickup, productItemNumber) }, R.string.title_bar_select_store, null, false, true)
    }

    private fun createCityResultsFragment(city: String, showShipToStore: Boolean, showSameDayPickup: Boolean, productItemNumber: String?): Fragment {
        return StoreSearchResultsFragment.newInstanceForMunicipality(city, showShipToStore, showSameDayPickup, productItemNumber)
    }

    private fun createPostalResultsFragment(postalCode: String, showShipToStore: Boolean, showSameDayPickup: Boolean, productItemNumber: String?): Fragment {
        return StoreSearchResultsFragment.newInstanceForPostalCode(postalCode, showShipToStore, showSameDayPickup, productItemNumber)
    }

    private fun createFavouriteStoresFragment(favouriteStores: List<StoreResult>): Fragment {
        return StoreSearchFragment.newInstance(favouriteStores)
    }

    private fun createSelectStoreFragment(showShipToStore: Boolean, showSameDayPickup: Boolean, productItemNumber: String?): Fragment {
        val fragmentFactory = StoreSelectionFragment.Factory
        // the third parameter keeps its default value
        return fragmentFactory.newInstance(showShipToStore, showSameDayPickup, shouldCloseOnSelection = true, productId = productItemNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation of this activity, including recreation, so
        // the time filter is reset each time.
        StoreSession.setTimeType(HoursFilterType.ANY_TIME)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10 with result code 20 is intercepted; anything else goes to the base
        // class.
        if (requestCode == 10 && resultCode == 20) {
            resetLoadingState()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed so a closing activity reports cancellation. If back only
        // pops a results screen, the activity stays open and returnSelectedStore can still
        // overwrite this with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun resetLoadingState() {
        // Uses the same view id as getContainerId. If the view is not found, the snackbar is
        // skipped but the bus event is still posted.
        findViewById<View>(R.id.content_layout)?.let { Snackbars.showSignedInSnackbar(it) }

        BusProvider.getUiBus().post(EnabledHolder(true))
    }

    override fun searchStoresByCity(city: String) {
        // The extras are re-read on each search, so the results screen gets the same flags and
        // product number as the first screen.
        val isShowShipToStore = intent?.getBooleanExtra("show_ship_to_store", false) ?: false
        val isShowSameDayPickup = intent?.getBooleanExtra("show_same_day_pickup", false) ?: false
        val productItemNumber = intent?.getStringExtra("product_item_number")
        replaceFragmentWithBackStack(StoreSearchFragment2.newInstance({ createCityResultsFragment(city, isShowShipToStore, isShowSameDayPickup, productItemNumber) }, R.string.title_bar_results, city, false, false))
    }

    override fun searchStoresByPostalCode(postalCode: String) {
        val isShowShipToStore = intent?.getBooleanExtra("show_ship_to_store", false) ?: false
        val isShowSameDayPickup = intent?.getBooleanExtra("show_same_day_pickup", false) ?: false
        val productItemNumber = intent?.getStringExtra("product_item_number")
        replaceFragmentWithBackStack(StoreSearchFragment2.newInstance({ createPostalResultsFragment(postalCode, isShowShipToStore, isShowSameDayPickup, productItemNumber) }, R.string.title_bar_results, postalCode, false, false))
    }

    override fun openStoreSearch() {
        val favouriteStores = ArrayList<StoreResult>()
        replaceFragmentWithBackStack(StoreSearchFragment2.newInstance({ createFavouriteStoresFragment(favouriteStores) }, R.string.title_bar_search_details, null, true, false))
    }

    /**
     * Packs the chosen store under the result key and finishes. Because the last setResult before
     * finish wins, this replaces any RESULT_CANCELED set by an earlier back press.
     */
    fun returnSelectedStore(storeData: StoreResult) {
        val intent = Intent()
        intent.putExtra("com.dalnotra.cart.shipping.shiptostore.result.storedata", storeData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
