/*
 * Requests one page of order history using the page size, offset, cursor and endDate, then posts
 * an OrderHistoryResult to ApiScreen.sharedLog on the main thread. Each result carries
 * transactionId in its message field, which lets a receiver match it to the request. A 401 calls
 * authorize() instead of posting. Other failures post an empty list with the throwable's status
 * code. onAuthRequired posts the same failure shape to ApiHolder.settings.
 */
package orderhistory

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import app.rx.Schedulers
import com.dalnotra.api.swagger.models.OrderHistoryListResponse
import com.dalnotra.api.swagger.models.OrderStatus
import retrofit2.HttpException

/**
 * Equality and toString cover only these four constructor values, not cursor or endDate.
 * orderState is never sent with the request.
 */
data class OrderHistoryTask(
    private val orderState: OrderStatus?,
    private val numOrdersPerPage: Int?,
    private val paginationOffset: Int?,
    val transactionId: String?
) : ReauthPresenter() {
    companion object {
        val eventBus get() = ApiScreen.sharedLog

        /**
         * Lets callers outside the instance build the same error result as the private
         * buildErrorResult.
         */
        fun toFailureResult(task: OrderHistoryTask, e: Throwable): OrderHistoryResult {
            return task.buildErrorResult(e)
        }

        fun reauthorizeAndRetry(task: OrderHistoryTask) {
            task.authorize()
        }
    }

    /**
     * Both mutable fields are read only when doExecute runs, so they must be set before the task
     * executes.
     */
    var endDate: String? = null
    var cursor: String? = null

    /**
     * transactionId fills the message slot, and the empty list keeps orderHistoryItems non-null on
     * failure.
     */
    private fun buildErrorResult(e: Throwable): OrderHistoryResult =
        OrderHistoryResult(
            transactionId,
            emptyList(),
            e.httpStatusCode()
        ).apply { error = e }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        api.orderHistoryGet(numOrdersPerPage, paginationOffset, cursor, endDate)
            .observeOn(Schedulers.mainThread())
            .subscribe({ response: OrderHistoryListResponse ->
                response.orders?.let { orders ->
                    val result = OrderHistoryResult(
                        transactionId,
                        orders,
                        200
                    )
                    eventBus.post(result)
                }
            }, { throwable: Throwable ->
                when {
                    // An unauthorised response triggers reauthorization rather than a failure
                    // post.
                    throwable is HttpException && throwable.code() == 401 -> reauthorizeAndRetry(
                        this
                    )
                    else -> eventBus.post(toFailureResult(this, throwable))
                }
            })
    }

    override fun onAuthRequired() {
        val result = buildErrorResult(
            NetworkErrorException("Network Error reauthorizing GetOrderHistory.")
        )
        // This goes to ApiHolder.settings, not to the sharedLog bus that doExecute posts to.
        ApiHolder.settings.post(result)
    }

    // Keeps the request's own label in its text form
    override fun toString(): String =
        "GetOrderHistory(orderState=$orderState, numOrdersPerPage=$numOrdersPerPage, " +
            "paginationOffset=$paginationOffset, transactionId=$transactionId)"
}
