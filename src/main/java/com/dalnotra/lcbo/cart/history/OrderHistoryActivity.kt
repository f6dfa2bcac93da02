/*
 * Hosts the order history screen. The toolbar activity base takes its layout and the fragment
 * built here, and onCreate styles the toolbar, sets the title and records a screen-view analytics
 * event under the account section.
 */
package com.dalnotra.lcbo.cart.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalnotra.lcbo.R
import app.checkout.AnalyticsManager
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class OrderHistoryActivity : ToolbarFragmentActivity() {
  companion object {
    fun createIntent( context: Context ): Intent {
      return Intent( context, OrderHistoryActivity::class.java )
    }
  }

  override fun createFragment( ): BaseFragment {
    return OrderHistoryFragment.create( )
  }

  override fun getLayoutResourceId( ): Int {
    return R.layout.activity_order_history
  }

  override fun onCreate( savedInstanceState: Bundle? ) {
    super.onCreate( savedInstanceState )

    setLeftButtonTint( R.color.lcbo_button_green )
    setToolbarTitleColor( R.color.black )
    setToolbarTitle( R.string.mcomm_orderhx_header )
    AnalyticsManager.trackScreen( "account: order history", "account" )
  }
}
