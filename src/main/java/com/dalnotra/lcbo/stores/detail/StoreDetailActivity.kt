/*
 * Shows one store's details in a fragment under a toolbar. The intent extras built by
 * IntentFactory decide the fragment: a store id takes priority over a serialized StoreResult. The
 * activity keeps a reference to the created fragment until destroy. Back is blocked while loading,
 * and a DividerRow event on the UI bus launches login.
 */
package com.dalnotra.lcbo.stores.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.checkout.BusProvider
import app.holders.DividerRow
import app.nav.LoginLauncher
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class StoreDetailActivity : ToolbarFragmentActivity(), LoginLauncher {
    private var storeId: String? = null
    private var store: StoreResult? = null

    override fun createFragment(): BaseFragment {
        // When both extras are absent, newInstance receives a null store.
        return (if (storeId != null) {
            StoreDetailFragment.newInstanceByNumber(storeId!!)
        } else {
            StoreDetailFragment.newInstance(store)
        }).apply { detailPresenter = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null; an extra of another type throws ClassCastException at the
        // cast.
        store = intent.getSerializableExtra(EXTRA_STORE) as StoreResult?
        storeId = intent.getStringExtra(EXTRA_STORE_ID)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment reference so it does not outlive the activity.
        detailPresenter = null
    }

    override fun getActivity2(): Activity = this

    private var detailPresenter: StoreDetailFragment? = null

    override fun onLeftButtonClicked() {
        // Taps during loading are ignored.
        if (!isLoading) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequestEvent(event: DividerRow) {
        launchLogin()
    }

    override fun onPause() {
        super.onPause()

        // Unregistering on pause stops bus events from reaching this activity while it is in the
        // background.
        BusProvider.getUiBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitleColor(R.color.black)
        setLeftButtonTint(R.color.lcbo_button_green)
        setToolbarTitle(resources.getString(R.string.title_bar_store_details))
    }

    companion object IntentFactory {
        private const val EXTRA_STORE: String = "store_data"
        private const val EXTRA_STORE_ID: String = "store_id"

        @JvmStatic
        fun createIntent(context: Context, storeData: StoreResult): Intent {
            val splashIntent = Intent(context, StoreDetailActivity::class.java)
            // Because the activity reads this back with getSerializableExtra, the StoreResult must
            // be Serializable.
            splashIntent.putExtra(EXTRA_STORE, storeData)
            return splashIntent
        }

        fun createIntentById(context: Context, storeId: String): Intent {
            val splashIntent = Intent(context, StoreDetailActivity::class.java)
            // Only the id is sent, which makes createFragment use newInstanceByNumber.
            splashIntent.putExtra(EXTRA_STORE_ID, storeId)
            return splashIntent
        }
    }
}
