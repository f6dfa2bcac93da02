/*
 * Loads one order's history details and turns them into display rows for an order details view.
 * loadOrder starts OrderHistoryIdTask, and its result comes back over the API bus to
 * onGetOrderHistoryIdEvent. This works only between attachView, which registers on the bus, and
 * detachView, which unregisters. The stored details and flags feed later calls to updateButtons
 * and showItemCount, and orderId is kept so retry can repeat the load.
 */
package app.order

import android.util.Pair
import app.analytics.AccountOrderSummaryScreen
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsPage
import app.analytics.WriteReviewLabelClickAction
import app.checkout.AnalyticsManager
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.review.ProductRatingItem
import com.dalnotra.api.swagger.models.OrderHistoryDetails
import com.dalnotra.api.swagger.models.OrderHistoryProductItem
import com.dalnotra.api.swagger.models.OrderStatus
import orderhistory.OrderHistoryDetailsResult as OrderHistoryIdEvent
import orderhistory.OrderHistoryIdTask
import ralletix.FeaturedProductItemRowData
import ralletix.OrderHistoryRow
import ralletix.OrderRowBase
import ralletix.OrderSummaryTopRowData
import order.OrderDetailsView
import ui.BasePresenter
import ui.BaseView
import org.greenrobot.eventbus.Subscribe

class OrderDetailsPresenter(private val analyticsProvider: AnalyticsListener) : BasePresenter() {
    private var view: OrderDetailsView? = null

    /**
     * Set by loadOrder even when offline, so retry can still reload.
     */
    private var orderId: String? = null
    private var details: OrderHistoryDetails? = null

    private var detailsLoaded = false
    private var hasPendingItems = false

    override fun attachView(view: BaseView) {
        if (view is OrderDetailsView) {
            this.view = view

            BusProvider.getApiBus().register(this)
            analyticsProvider.setScreen(AccountOrderSummaryScreen.INSTANCE)

        } else {
            throw IllegalArgumentException("Expected " + OrderDetailsView::class.java.simpleName)
        }
    }

    override fun detachView() {
        view = null

        BusProvider.getApiBus().unregister(this)
    }

    fun loadOrder(orderId: String) {
        this.orderId = orderId
        // When offline, shows the network error state and returns without showing loading or
        // starting the task.
        if (!NetworkStateReceiver.isConnected()) {
            view?.showNetworkErrorState()
            return
        }

        view?.setLoading(true)

        val orderHistoryIdTask = OrderHistoryIdTask(orderId)
        orderHistoryIdTask.execute()
    }

    @Subscribe
    fun onGetOrderHistoryIdEvent(event: OrderHistoryIdEvent) {
        val details = event.details
        // On failure, handleError has already shown an error state; in every case loading is
        // switched off at the end.
        if (!handleError(event) && details != null) {
            val rows = ArrayList<OrderRowBase>()
            // Rows run in this order: the summary header, one row per product, then a history row
            // unless the order is in progress.
            rows.add(OrderSummaryTopRowData(details))

            val cartItems = details.orderShippingInfo.cartItems
            for (productItem in details.productItems) {

                // Quantity is matched by item number in the shipping info's cart items and is -1
                // when there is no list, no match or a null quantity. For example, products A and
                // B with cart items holding only A at quantity 2 give A 2 and B -1.
                var quantity = -1
                val quantityCartProduct = if (cartItems != null) cartItems.find { it.itemNumber == productItem.itemNumber } else null
                if (quantityCartProduct != null) {
                    quantity = quantityCartProduct.quantity ?: -1
                }
                rows.add(FeaturedProductItemRowData(productItem, quantity))
            }

            if (event.details?.orderState != OrderStatus.IN_PROGRESS) {
                rows.add(OrderHistoryRow(details))
            }

            view?.showOrderSummary(rows, details.orderState)
            this.details = details
            detailsLoaded = true
            hasPendingItems = false

            // Cancelled orders also get onSummaryCleared, after the summary is shown.
            if (details.orderState == OrderStatus.CANCELLED) {
                view?.onSummaryCleared()
            }

            view?.showCtaButton(!detailsLoaded)
        }
        view?.setLoading(false)
    }

    fun showItemCount() {
        details?.let {
            val totalItems = countProductItems(it)
            view?.showItemsAddedToast(totalItems)
        }
    }

    fun updateButtons() {
        // Does nothing for cancelled orders. Pending items are handled before the retry dialog,
        // which appears only when no details have loaded.
        if (details?.orderState != OrderStatus.CANCELLED) {
            when {
                hasPendingItems -> {
                    if (details?.productItems != null) {
                        prepareItems()
                    }
                    view?.showErrorDialog()
                }
                !detailsLoaded -> view?.showRetryDialog()
            }
        }
    }

    private fun prepareItems() {
    }

    fun retry() {
        // Does nothing before the first loadOrder.
        orderId?.let {
            loadOrder(it)
        }
    }

    fun writeReview(writeReviewData: ProductRatingItem) {
        val action = WriteReviewLabelClickAction(writeReviewData.productName, writeReviewData.productId, AnalyticsPage.ORDER_SUMMARY)
        analyticsProvider.setPage(action)

        view?.openWriteReview(writeReviewData)
    }

    private fun handleError(event: OrderHistoryIdEvent): Boolean {
        if (event.error != null) {
            // An error with code 10000 shows the network error state, and any other error shows
            // the favs error state. A result with no error but null details is also treated as an
            // error.
            if (event.code == 10000) {
                view?.showNetworkErrorState()
            } else {
                view?.showFavsErrorState()
            }
            return true
        }

        if (event.details == null) {
            view?.showFavsErrorState()
            return true
        }

        return false
    }

    private fun countProductItems(details: OrderHistoryDetails): Int {
        // The items are walked but not counted, so the result stays 0.
        val count = 0
        for (item in details.productItems) {
        }
        return count
    }

    fun onProductImageClick(productItem: OrderHistoryProductItem) {
        // Image and title taps are tracked under different event names but open the same product
        // details.
        AnalyticsManager.trackWithPair("productimagetap", Pair("app.productclick", productItem.itemNumber))
        view?.openProductDetails2(productItem)
    }

    fun onProductTitleClick(productItem: OrderHistoryProductItem) {
        AnalyticsManager.trackWithPair("productitleletap", Pair("app.productclick", productItem.itemNumber))
        view?.openProductDetails2(productItem)
    }
}
