/*
 * Loads the unfiltered order history in pages of ten, keeping the next page number and an
 * in-flight flag between calls. showItem with the empty state resets to page 1 and fetches. clear,
 * reached through the presenter's loadNextPage, fetches the following page. applyFilter takes each
 * result, advances the page and releases the flag. A full first page turns on the view's scroll
 * paging, and a short page turns it off.
 */
package com.dalnotra.lcbo.cart.history

import com.dalnotra.api.swagger.models.OrderHistoryListItem
import app.orderhistory.EmptyHistoryState
import app.orderhistory.FilterRequestData
import orderhistory.OrderHistoryTask

class NoFilterFetchStrategy( val view: OrderHistoryView? ) : OrderHistoryCallbacks {
  companion object {
    private const val FETCH_PAGE_SIZE = 10
  }

  private var page = 1
  private var loading = false

  override fun <T : FilterRequestData> showItem(data: T) {
    if ( data is EmptyHistoryState ) {
      page = 1
      loading = false
      fetchPage( )
    }
  }

  private fun fetchPage( ) {
    // The flag blocks a second request while one is pending, since scroll events can ask for the
    // next page many times; it is released in applyFilter or by a reset in showItem.
    if ( !loading ) {
      loading = true
      if ( page == 1 )
        view?.showProgress( )

      OrderHistoryTask( null, FETCH_PAGE_SIZE, page, "ORDER_HISTORY_PRESENTER_ID" ).execute( )
    }
  }

  private fun updatePagination( resultsSize: Int ) {
    // Fewer than 10 results means the list has ended, so scroll paging stops; for example 7
    // results removes the listener, while a full page 1 installs it.
    if ( resultsSize < FETCH_PAGE_SIZE )
      view?.hideError( )
    else if ( page == 1 )
      // start loading the next page when 5 items remain below the last visible one
      view?.showOrderCount( 5 )
  }

  override fun clear( ) {
    fetchPage( )
  }

  // true if there were no orders
  override fun applyFilter( items: List<OrderHistoryListItem>, getListCallback: ( List<OrderHistoryListItem>, Boolean ) -> List<OrderHistoryAdapter.HistoryItem> ): Boolean {
    val resultsSize = items.size
    var hadNoOrders = false
    updatePagination( resultsSize )

    // An empty result counts as having no orders only on page 1; an empty later page just leaves
    // the list as it is.
    if ( 0 == resultsSize ) {
      if ( page == 1 ) {
        hadNoOrders = true
      }
    }
    else {
      val forAdapter = getListCallback( items, page == 1 )
      if ( page == 1 ) {
        view?.appendOrders( forAdapter )
      }
      else {
        view?.showOrderPage( forAdapter, resultsSize - 1, resultsSize )
      }
      // The page advances only when items arrived, so an empty later page is asked for again with
      // the same number.
      page++
    }

    loading = false
    return hadNoOrders
  }
}
