/*
 * Fetches order history for one chosen date range in a single request and hands the whole result
 * to the view. The presenter calls showItem to start the request, then calls applyFilter when the
 * matching result event arrives.
 */
package com.dalnotra.lcbo.cart.history

import com.dalnotra.api.swagger.models.OrderHistoryListItem
import dates.requestDate
import app.orderhistory.FilterRequestData
import app.orderhistory.OrderHistoryDateFilterRequestData
import orderhistory.OrderHistoryTask

class DateFilterFetchStrategy( val view: OrderHistoryView? ) : OrderHistoryCallbacks {
  // true if there were no orders
  override fun applyFilter( items: List<OrderHistoryListItem>, getListCallback: ( List<OrderHistoryListItem>, Boolean ) -> List<OrderHistoryAdapter.HistoryItem> ): Boolean {
    if ( items.isEmpty( ) ) {
      return true
    }
    else {
      view?.appendOrders( getListCallback( items, true ) )
      return false
    }
  }

  override fun < T : FilterRequestData > showItem( data: T ) {
    if ( data is OrderHistoryDateFilterRequestData ) {
      view?.showProgress( )
      // The task carries the same message string the presenter matches result events by, and the
      // range travels in cursor and endDate instead of page arguments.
      val task = OrderHistoryTask( null, null, null, "ORDER_HISTORY_PRESENTER_ID" )
      task.cursor = data.startDate.requestDate
      task.endDate = data.endDate.requestDate
      task.execute( )
    }
  }
}
