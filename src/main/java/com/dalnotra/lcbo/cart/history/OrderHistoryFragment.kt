/*
 * Renders the order history list and its loading, empty and error states, and forwards user
 * actions to the presenter. The view binding exists only between onCreateView and onDestroyView,
 * so every view method checks it and does nothing without it. The lateinit presenter must be
 * assigned before onViewCreated, which attaches this fragment to it, or the access throws;
 * onDestroyView detaches it. Paging runs through a scroll listener that the presenter switches on
 * and off through showOrderCount and hideError, and the date range screen answers through
 * onActivityResult.
 */
package com.dalnotra.lcbo.cart.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity
import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity
import app.databinding.OrderHistoryBinding
import app.orderhistory.StringCallback
import app.listeners.LabelProvider
import ui.BaseFragment
import app.ui.hide
import app.ui.show

class OrderHistoryFragment : BaseFragment( ), OrderHistoryView, StringCallback, LabelProvider {
  companion object {
    fun create( ): OrderHistoryFragment {
      return OrderHistoryFragment( )
    }
  }

  /**
   * Asks the presenter for the next page whenever the last visible row is within threshold rows of
   * the end: with 20 items and threshold 5, any scroll that shows position 15 or later calls
   * loadNextPage. It fires on every such scroll event, so repeated requests are held back by the
   * fetch strategy's loading flag.
   */
  class PaginationScrollListener( private val binding: OrderHistoryBinding,
                                  private val threshold: Int,
                                  private val fragment: OrderHistoryFragment ) : RecyclerView.OnScrollListener( ) {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // The cast requires the list to use a LinearLayoutManager; any other manager makes this
      // throw.
      val manager = binding.orderList.layoutManager as LinearLayoutManager
      if ( manager.findLastVisibleItemPosition( ) >= manager.itemCount - threshold )
        fragment.presenter.loadNextPage( )
    }
  }

  lateinit var presenter: OrderHistoryPresenter
  /**
   * Kept so hideError can remove the same listener instance that showOrderCount added.
   */
  private var scrollListener: RecyclerView.OnScrollListener? = null
  private var binding: OrderHistoryBinding? = null

  override fun onCreate( savedInstanceState: Bundle? ) {
    super.onCreate( savedInstanceState )
    setHasOptionsMenu( true )
  }

  override fun onCreateOptionsMenu( menu: Menu, inflater: MenuInflater ) {
    inflater.inflate( R.menu.order_history_menu, menu )
    super.onCreateOptionsMenu( menu, inflater )
  }

  /**
   * The dates are picked on their own screen, which answers in onActivityResult.
   */
  override fun onOptionsItemSelected( item: MenuItem ): Boolean {
    if ( item.itemId == R.id.select_dates_menu_item ) {
      // 24576 is the request code that onActivityResult checks for.
      startActivityForResult( Intent( requireContext( ), DateRangeSelectionActivity::class.java ), 24576 )
      return true
    }
    return super.onOptionsItemSelected( item )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = OrderHistoryBinding.inflate( inflater, container, false )
    // Retry sends the current filter's request again through the presenter.
    binding?.emptyView?.retryButton?.setOnClickListener { presenter.retry( ) }
    return binding?.root
  }

  override fun showProgress( ) {
    binding?.let {
      it.orderList.hide( )
      it.emptyView.root.hide( )
      it.emptyView.retryButton.hide( )
      it.loadingView.root.show( )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching after the binding exists lets the presenter's first showProgress call, made during
    // attachView, reach the views.
    presenter.attachView( this )
  }

  override fun appendOrders( items: List<OrderHistoryAdapter.HistoryItem> ) {
    binding?.let {
      it.emptyView.root.hide( )
      it.emptyView.retryButton.hide( )
      it.loadingView.root.hide( )
      it.orderList.show( )
      // A fresh adapter holding only these items replaces the old one, so this resets the list;
      // later pages go through showOrderPage instead.
      it.orderList.adapter = OrderHistoryAdapter( items, this )
      it.orderList.addItemDecoration( DividerItemDecoration( requireContext( ), LinearLayoutManager.VERTICAL ) )
    }
  }

  /**
   * Used for the filter label row; unlike appendOrders it leaves the loading and empty views as
   * they are.
   */
  override fun showOrders( items: List<OrderHistoryAdapter.HistoryItem> ) {
    binding?.let {
      it.orderList.adapter = OrderHistoryAdapter( items, this )
      it.orderList.show( )
    }
  }

  override fun showEmptyState( ) {
    binding?.let {
      // Only redraws the current adapter's rows; it neither clears nor replaces them.
      it.orderList.adapter?.notifyDataSetChanged( )
    }
  }

  /**
   * Reached from the presenter's openOrder: starts the order summary screen for the tapped order.
   */
  override fun showError(orderId: String ) {
    startActivity( OrderSummaryActivity.createIntent( requireActivity( ), orderId ) )
  }

  /**
   * Removes the paging listener; the field still holds it, so a later showOrderCount adds a new
   * one.
   */
  override fun hideError( ) {
    scrollListener?.let { listener ->
      binding?.let {
        it.orderList.removeOnScrollListener( listener )
      }
    }
  }

  /**
   * Adds the page to the existing adapter in place so the scroll position is kept; if the adapter
   * is not an OrderHistoryAdapter the page is dropped.
   */
  override fun showOrderPage( items: List<OrderHistoryAdapter.HistoryItem>, positionStart: Int, itemCount: Int ) {
    binding?.let {
      val adapter: RecyclerView.Adapter<*>? = it.orderList.adapter
      if ( adapter is OrderHistoryAdapter ) {
        adapter.addItems(items)
        adapter.notifyItemRangeInserted( positionStart, itemCount )
      }
    }
  }

  /**
   * ensureMoreItems becomes the listener's threshold; each call adds another listener and the
   * field keeps only the latest.
   */
  override fun showOrderCount( ensureMoreItems: Int ) {
    binding?.let {
      val listener = PaginationScrollListener( it, ensureMoreItems, this )
      it.orderList.addOnScrollListener( listener )
      scrollListener = listener
    }
  }

  /**
   * Switches to the server error state with a retry button, used when a result arrives with an
   * error or building list items hits a ParseException.
   */
  override fun hideProgress( ) {
    binding?.let {
      it.orderList.hide( )
      it.loadingView.root.hide( )
      it.emptyView.root.show( )
      it.emptyView.retryButton.show( )
      it.emptyView.emptyHeader.setText( R.string.mcomm_orderhx_server_error_header )
      it.emptyView.emptySupporting1.setText( R.string.mcomm_orderhx_server_error_supporting_1 )
      it.emptyView.emptySupporting2.setText( R.string.mcomm_orderhx_server_error_supporting_2 )
    }
  }

  override fun onDestroyView( ) {
    super.onDestroyView( )
    // With the binding cleared, later view calls do nothing until a new view exists; detaching
    // also unregisters the presenter from the event bus.
    binding = null
    presenter.detachView( )
  }

  /**
   * Same panel as the error state but with caller-supplied text and no retry button; the presenter
   * uses it for the empty-history message.
   */
  override fun showOrderSummary( headerText: String, supportingText: String, moreSupportingText: String ) {
    binding?.let {
      it.orderList.hide( )
      it.loadingView.root.hide( )
      it.emptyView.root.show( )
      it.emptyView.retryButton.hide( )
      it.emptyView.emptyHeader.setText( headerText )
      it.emptyView.emptySupporting1.setText( supportingText )
      it.emptyView.emptySupporting2.setText( moreSupportingText )
    }
  }

  override fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent? ) {
    // result of the date range filter screen
    if ( requestCode == 24576 ) {
      // A missing start defaults to 0 and a missing end to Long.MAX_VALUE, leaving that side of
      // the range open.
      if ( resultCode == Activity.RESULT_OK && data != null ) {
        presenter.filterByDateRange( data.getLongExtra( "date_range_start_date", 0 ),
                                     data.getLongExtra( "date_range_end_date", Long.MAX_VALUE ) )
      }
      // the date filter was cleared
      else if ( resultCode == 9896 ) {
        presenter.clearDateFilter( )
      }
    }
  }

  override fun onValue( orderId: String ) {
    // callback for tap on order item
    presenter.openOrder( orderId )
  }

  /**
   * Resolves a string resource for callers holding this fragment as a LabelProvider.
   */
  override fun getLabel( id: Int ): String = getString( id )
}
