/*
 * Adapts a fixed list of order rows to three holder types chosen by each row's viewType, passing
 * the order status to every holder and the product listener only to product rows.
 */
package order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderhistory.ui.OrderProductViewHolder
import app.orderhistory.ui.OrderSummaryViewHolder
import app.orderhistory.ui.OrderSummaryViewHolder2
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.lcbo.R
import ralletix.FeaturedProductItemRowData
import ralletix.OrderHistoryRow
import ralletix.OrderRowBase
import ralletix.OrderRowType
import ralletix.OrderSummaryTopRowData

/**
 * The rows of one order's summary: its header, its products, then its totals.
 */
class OrderSummaryAdapter(
    private val rows: List<OrderRowBase>,
    private val orderStatus: OrderStatus,
    private val listener: OrderProductViewHolder.OrderProductListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is compared against OrderRowType ordinals below, so rows must report the ordinal of
     * their type.
     */
    override fun getItemViewType(position: Int): Int = rows[position].viewType

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: a row whose viewType is TOP's ordinal gets the top layout; any type other than
        // TOP or PRODUCT_ITEM falls to the totals layout.
        return when (viewType) {
            OrderRowType.TOP.ordinal ->
                OrderSummaryViewHolder2(inflater.inflate(R.layout.view_order_summary_top, parent, false))
            OrderRowType.PRODUCT_ITEM.ordinal ->
                OrderProductViewHolder(inflater.inflate(R.layout.view_order_summary_product, parent, false), listener)
            else ->
                OrderSummaryViewHolder(inflater.inflate(R.layout.view_order_summary_totals, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder casts its row to the class it expects; a row whose class doesn't match its
        // viewType throws ClassCastException here.
        val row = rows[position]
        when (holder) {
            is OrderSummaryViewHolder2 -> holder.bindRow(row as OrderSummaryTopRowData, orderStatus)
            is OrderProductViewHolder -> holder.bindRow(row as FeaturedProductItemRowData, orderStatus)
            is OrderSummaryViewHolder -> holder.bindRow(row as OrderHistoryRow, orderStatus)
        }
    }
}
