/*
 * Hosts the order summary screen. The companion builds intents that carry the order ID and,
 * optionally, a new-order flag. onCreate reads them to build an OrderSummaryFragment and, for new
 * orders, marks the order completed for feedback. Back presses are passed on only when that
 * fragment reports it is not loading.
 */
package com.dalnotra.lcbo.cart.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.checkout.MedalliaFeedback
import ui.ToolbarFragmentActivity
import ui.BaseFragment

class OrderSummaryActivity : ToolbarFragmentActivity() {

    companion object {

        /** Create intent for navigation to **this** Activity  */
        fun createNewOrderIntent(context: Context?, orderID: String?, isNewOrder: Boolean): Intent {
            return Intent(context, OrderSummaryActivity::class.java).apply {
                putExtra(".ORDER_ID_KEY", orderID)
                putExtra(".IS_NEW_ORDER_KEY", isNewOrder)
            }
        }

        /**
         * Leaves out the new-order flag, so onCreate reads false and does not call
         * markOrderCompleted.
         */
        fun createIntent(context: Context?, orderID: String?): Intent {
            return Intent(context, OrderSummaryActivity::class.java).apply {
                putExtra(".ORDER_ID_KEY", orderID)
            }
        }
    }

    private var summaryFragment: OrderSummaryFragment? = null

    override fun createFragment(): BaseFragment? = summaryFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without extras, onCreate returns before building a fragment, and summaryFragment stays
        // null.
        val bundleGet = intent.extras ?: return
        summaryFragment = OrderSummaryFragment.createFragment(bundleGet.getString(".ORDER_ID_KEY", ""))
        if (bundleGet.getBoolean(".IS_NEW_ORDER_KEY")) {
            MedalliaFeedback.markOrderCompleted()
        }
    }

    override fun onBackPressed() {
        if (summaryFragment!!.canGoBack()) {
            super.onBackPressed()
        }
    }
}
