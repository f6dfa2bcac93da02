/*
 * Drives the order history screen: it picks a fetch strategy, either a date range or paged
 * unfiltered, starts requests through it, and turns result events from the API bus into
 * month-grouped list items for the view. attachView must come first, since it builds both
 * strategies and registers for events; the lateinit strategy fields are unset before it. Result
 * events are matched by the message string the strategies give their tasks, then passed to the
 * current strategy's applyFilter with buildListItems as the callback. Filter state survives detach
 * and reattach, so reattaching resumes the same filter.
 */
package com.dalnotra.lcbo.cart.history

import com.dalnotra.api.swagger.models.OrderHistoryListItem
import com.dalnotra.lcbo.R
import app.checkout.BusProvider
import app.orderhistory.EmptyHistoryState
import app.orderhistory.FilterRequestData
import app.orderhistory.OrderHistoryDateFilterRequestData
import app.text.DateFormats
import app.listeners.LabelProvider
import orderhistory.OrderHistoryResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BasePresenter
import ui.BaseView
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

class OrderHistoryPresenter( private val stringProvider: LabelProvider ) : BasePresenter( ) {
  private var startDate: Date? = null
  private var endDate: Date? = null
  /**
   * Built once; applyFilter changes its two texts, so the same label row always shows the current
   * filter.
   */
  private val filterOption = OrderHistoryAdapter.LabelItem( stringProvider.getLabel( R.string.order_history_showing_all_dates ), stringProvider.getLabel( R.string.order_history_select_date ) )
  private lateinit var dateFilterFetchStrategy: OrderHistoryCallbacks
  private lateinit var noFilterFetchStrategy: OrderHistoryCallbacks
  private lateinit var fetchStrategy: OrderHistoryCallbacks
  private var currentFilter: FilterRequestData = EmptyHistoryState.EMPTY

  private var view: OrderHistoryView? = null
  /**
   * Month and year of the last header emitted; -1 means none yet. They carry over between pages,
   * so a month split across two pages gets one header.
   */
  private var lastMonth = -1
  private var lastYear = -1

  fun clearDateFilter( ) {
    lastMonth = -1
    lastYear = -1
    applyFilter( null,
                 null,
                 EmptyHistoryState.EMPTY,
                 stringProvider.getLabel( R.string.order_history_showing_all_dates ),
                 stringProvider.getLabel( R.string.order_history_select_date ),
                 noFilterFetchStrategy
    )
  }

  /**
   * The strategy is switched before showItem, so the resulting event reaches the new strategy's
   * applyFilter.
   */
  private fun applyFilter( startDate: Date?, endDate: Date?, filter: FilterRequestData, first: String, second: String, strategy: OrderHistoryCallbacks ) {
    this.startDate = startDate
    this.endDate = endDate
    filterOption.setFirst( first )
    filterOption.setSecond( second )
    view?.showEmptyState( )
    currentFilter = filter
    fetchStrategy = strategy
    fetchStrategy.showItem( currentFilter )
  }

  fun filterByDateRange( startDate: Long, endDate: Long ) {
    // The filtered list replaces the shown one, so it starts with its own month header.
    lastMonth = -1
    lastYear = -1
    val start = Date( startDate )
    val end = Date( endDate )
    val filter = OrderHistoryDateFilterRequestData( start, end )
    val first = formatDateRange( start, end )
    val second = stringProvider.getLabel( R.string.order_history_change_date )
    applyFilter( start, end, filter, first, second, dateFilterFetchStrategy )
  }

  private fun buildListItems( orders: List<OrderHistoryListItem>, clean: Boolean ): List<OrderHistoryAdapter.HistoryItem> {
    val list = LinkedList<OrderHistoryAdapter.HistoryItem>( )
    try {
      val calendar = Calendar.getInstance( )
      for ( order in orders ) {
        val item = OrderHistoryAdapter.OrderItem( order )
        calendar.timeInMillis = item.timestamp
        // A TimestampItem goes before the first order of each new month and year: orders dated
        // March, March, February give header, order, order, header, order.
        if ( lastMonth == -1 || ( calendar[ Calendar.MONTH ] != lastMonth || calendar[ Calendar.YEAR ] != lastYear ) ) {
          list.add( OrderHistoryAdapter.TimestampItem( item.timestamp ) )
          lastMonth = calendar[ Calendar.MONTH ]
          lastYear = calendar[ Calendar.YEAR ]
        }
        list.add( item )
      }
    }
    catch ( e: ParseException ) {
      // After a parse failure the view shows the error state, yet the items built so far are still
      // returned.
      view?.hideProgress( )
    }
    return list
  }

  private fun showFilterHeader( ) {
    view?.showOrders( listOf( filterOption ) )
  }

  private fun showEmptyState( ) {
    view?.showOrderSummary(  stringProvider.getLabel( R.string.order_history_empty_header ),
                             stringProvider.getLabel( R.string.order_history_empty_supporting_1 ),
                             stringProvider.getLabel( R.string.order_history_empty_supporting_2)  )
  }

  private fun formatDateRange( startDate: Date, endDate: Date ): String {
    return DateFormats.formatShortDate(startDate) + " - " + DateFormats.formatShortDate(endDate)
  }

  fun openOrder( orderId: String ) {
    view?.showError( orderId )
  }

  /**
   * Reached when the strategy reports no orders: shows the empty message and, with a date range
   * active, the label row so the range can be changed.
   */
  private fun showResult( ) {
    showEmptyState( )
    if ( startDate != null && endDate != null ) {
      showFilterHeader( )
    }
  }

  fun retry( ) {
    // For the unfiltered strategy this resets to page 1 and fetches again.
    fetchStrategy.showItem( currentFilter )
  }

  override fun detachView( ) {
    // The strategies keep their own view reference; new ones are built on the next attachView.
    view = null
    BusProvider.getApiBus( ).unregister( this )
  }

  private fun loadItems( orders: List<OrderHistoryListItem> ) {
    // The lambda lets a strategy build adapter items without knowing the header logic; a true
    // result means there were no orders.
    if ( fetchStrategy.applyFilter( orders, { list, applyHeaders -> buildListItems( list, applyHeaders ) } ) )
      showResult( )
  }

  @Subscribe( threadMode = ThreadMode.MAIN )
  fun onOrderHistoryResponse( event: OrderHistoryResult ) {
    // Results tagged for other listeners are ignored; an error result shows the error state
    // instead of the list.
    if ( event.message == "ORDER_HISTORY_PRESENTER_ID" ) {
      if ( event.getError( ) == null )
        loadItems( event.orderHistoryItems )
      else
        view?.hideProgress( )
    }
  }

  fun loadNextPage( ) {
    // The current strategy's clear runs; for the unfiltered strategy that fetches the next page.
    fetchStrategy.clear( )
  }

  override fun attachView( view: BaseView ) {
    this.view = view as OrderHistoryView
    dateFilterFetchStrategy = DateFilterFetchStrategy( view )
    noFilterFetchStrategy = NoFilterFetchStrategy( view )
    BusProvider.getApiBus( ).register( this )
    // Registering before showItem ensures the reply is received; a stored date range selects the
    // date strategy again and the current filter is requested anew.
    fetchStrategy = if ( startDate != null && endDate != null ) dateFilterFetchStrategy else noFilterFetchStrategy
    fetchStrategy.showItem( currentFilter )
  }
}
