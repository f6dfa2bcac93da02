/*
 * Subclasses implement bindRow, filling the item view from a row of type T and an order status.
 */
package app.orderhistory.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.api.swagger.models.OrderStatus
import ralletix.OrderRowBase

abstract class BaseOrderViewHolder<in T: OrderRowBase>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindRow(rowData: T, orderStatus: OrderStatus)
}
