/*
 * Binds an OrderTypeCode to a header row by picking the label for same-day pickup, ship-to-store
 * or ship-to-home.
 */
package app.checkout2

import adapter.ItemAdapter as ItemBinder
import android.view.View
import app.listeners.LabelProvider
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.lcbo.R

class OrderTypeHeaderAdapter(
    private val stringProvider: LabelProvider
) : ItemBinder<OrderTypeCode, OrderTypeHeaderViewHolder>(OrderTypeCode::class.java) {

    override fun getLayoutId() = R.layout.item_cart_summary_order_type_header

    override fun createViewHolder(view: View) = OrderTypeHeaderViewHolder(view)

    override fun bind(orderTypeCode: OrderTypeCode, viewHolder: OrderTypeHeaderViewHolder) {
        viewHolder.setHeaderText(
            when(orderTypeCode) {
                OrderTypeCode.SAME_DAY_PICKUP -> stringProvider.getLabel(R.string.sameday_pickup_label)
                OrderTypeCode.SHIP_TO_STORE -> stringProvider.getLabel(R.string.pickup_at_store_later_label)
                OrderTypeCode.SHIP_TO_HOME -> stringProvider.getLabel(R.string.home_delivery_label)
            }
        )
    }
}
