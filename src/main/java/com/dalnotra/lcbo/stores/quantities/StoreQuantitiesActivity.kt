/*
 * Hosts the store-quantities screen for one product. start packs the product and a
 * click-and-collect flag into the Intent, and onCreate reads them back through the two getters to
 * build the only StoreQuantitiesFragment. The extra keys written in start and read by the getters
 * must stay identical, or the product getter throws. When a result arrives with request code 10
 * and result code 20, the activity shows the signed-in snackbar and posts an enabled event on the
 * UI bus instead of passing the result to the base class.
 */
package com.dalnotra.lcbo.stores.quantities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.checkout.BusProvider
import app.holders.EnabledHolder
import app.nav.FragmentNavigator
import app.nav.LoginLauncher
import app.nav.MapLauncher
import app.nav.SettingsLauncher
import app.text.Snackbars
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseActivity

class StoreQuantitiesActivity : BaseActivity(), FragmentNavigator, LoginLauncher, MapLauncher, SettingsLauncher {

    companion object Launcher {

        fun start(context: Context, productItem: DetailedProductItem, showOnlyCnc: Boolean) {
            val intent = Intent(context, StoreQuantitiesActivity::class.java)

            intent.putExtra("extra_product_item", productItem)
            intent.putExtra("extra_show_only_cnc", showOnlyCnc)

            context.startActivity(intent)
        }
    }

    override fun getContainerId(): Int
        = R.id.fragment_container

    override fun getLayoutResourceId(): Int
        = R.layout.activity_store_quantities

    override fun getActivity2(): Activity
        = this

    /**
     * Re-reads and casts the extra on each access rather than caching it. A null intent or missing
     * product becomes an IllegalStateException, so onCreate fails at once instead of building a
     * fragment without a product.
     */
    private val productItem: DetailedProductItem
        get() {
            val productItem: DetailedProductItem? = intent?.getSerializableExtra("extra_product_item") as DetailedProductItem?

            if (intent == null || productItem == null) {
                throw IllegalStateException("Trying to use Store Quantities Activity without product item")
            }

            return productItem
        }

    /**
     * Unlike productItem, a missing flag is not an error: getBooleanExtra falls back to false, and
     * only a null intent throws.
     */
    private val isShowOnlyCnc: Boolean
        get() {
            if (intent == null) {
                throw IllegalStateException("Trying to use Store Quantities Activity without click and collect value")
            }

            return intent.getBooleanExtra("extra_show_only_cnc", false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetToFragment(StoreQuantitiesFragment.create(productItem, isShowOnlyCnc))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this exact pair is handled here; every other result goes to the base class.
        if (requestCode == 10 && resultCode == 20) {
            resetLoadingState()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun resetLoadingState() {
        findViewById<View>(containerId)?.let { Snackbars.showSignedInSnackbar(it) }

        BusProvider.getUiBus().post(EnabledHolder(true))
    }
}
