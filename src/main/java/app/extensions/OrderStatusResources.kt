/*
 * Maps each order status to the string resource shown for it, and both Java and Kotlin can call
 * it.
 */
package app.extensions

import androidx.annotation.StringRes
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.lcbo.R

/**
 * The label shown for each order status.
 */
object OrderStatusResources {

    @JvmStatic
    @StringRes
    fun labelRes(status: OrderStatus): Int = when (status) {
        OrderStatus.ORDER_PLACED -> R.string.order_status_placed
        OrderStatus.IN_PROGRESS -> R.string.order_status_in_progress
        OrderStatus.READY_FOR_PICKUP -> R.string.order_status_ready_for_pickup
        OrderStatus.PICKUP_COMPLETE -> R.string.order_status_pickup_complete
        OrderStatus.SHIPPED -> R.string.order_status_shipped
        OrderStatus.DELIVERED -> R.string.order_status_delivered
        OrderStatus.CANCELLED -> R.string.order_status_cancelled
        OrderStatus.REFUNDED -> R.string.order_status_refunded
    }
}
