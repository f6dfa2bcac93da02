/*
 * Pairs an order's details with the TOTALS view type, the last kind in OrderRowType.
 */
package ralletix

import com.dalnotra.api.swagger.models.OrderHistoryDetails

/**
 * The totals and payments row at the end of an order's summary.
 */
class OrderHistoryRow(val details: OrderHistoryDetails) : OrderRowBase {
    override val viewType: Int
        get() = OrderRowType.TOTALS.ordinal
}
