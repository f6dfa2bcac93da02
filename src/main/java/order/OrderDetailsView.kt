/*
 * Calls the order details presenter makes on its screen: loading, the summary rows with the order
 * status, errors, retry, a toast, and navigation to a review or a product.
 */
package order

import app.review.ProductRatingItem
import com.dalnotra.api.swagger.models.OrderHistoryProductItem
import com.dalnotra.api.swagger.models.OrderStatus
import ralletix.OrderRowBase
import ui.BaseView

/**
 * The screen of one past order, as its presenter drives it.
 */
interface OrderDetailsView : BaseView {
    fun setLoading(loading: Boolean)

    fun showOrderSummary(orderSummaryRowDataList: List<OrderRowBase>, orderStateEnum: OrderStatus)

    fun onSummaryCleared()

    fun showCtaButton(show: Boolean)

    fun showNetworkErrorState()

    fun showFavsErrorState()

    /**
     * Gets the count of products added, for the toast's text.
     */
    fun showItemsAddedToast(itemCount: Int)

    fun showErrorDialog()

    fun showRetryDialog()

    fun openWriteReview(writeReviewData: ProductRatingItem)

    fun openProductDetails2(productItem: OrderHistoryProductItem)
}
