/*
 * Fills one row of a list with a product's home-delivery availability. The row uses a
 * HeadingViewHolder and the order-type availability layout. When the product is available, bind
 * shows the ship-to-home icon and badge, plus the delivery-time subtitle when there is online
 * inventory. It then sets a warning state from availability and shows a stock-status line chosen
 * by the online stock level, putting the inventory count into the in-stock and low-stock messages.
 */
package product

import android.view.View
import app.ui.ResultHandler
import app.ui.replaceBraces
import com.dalnotra.lcbo.R
import shop.StockLevel
import adapter.ItemAdapter as BaseItemAdapter
import app.pdp.stock.HeadingViewHolder
import app.pdp.stock.WarningState

class ProductHomeDeliveryAdapter(
        private val ctaClickListener: View.OnClickListener
) : BaseItemAdapter<ProductHomeDeliveryItem, HeadingViewHolder>(
        ProductHomeDeliveryItem::class.java) {

    override fun getLayoutId() = R.layout.item_order_type_availability

    override fun bind(item: ProductHomeDeliveryItem, holder: HeadingViewHolder) {

        // bind cta
        holder.setActionListener(ctaClickListener)

        // show matching icon and subtitle if available
        if (item.isAvailable) {
            holder.setIconResource(R.drawable.ic_ship_to_home_sla)

            // Only show sla text when there is online inventory
            if ((item.onlineInventory ?: 0) > 0)
                holder.setSubtitle(item.slaText)
            else
                holder.setSubtitle(null)

            holder.setBadgeVisible(true)
        } else {
            holder.setBadgeVisible(false)
        }

        // apply warning if unavailable
        val warningState = if (!item.isAvailable)
            WarningState.UNAVAILABLE else WarningState.DISPLAY
        // setState is called only for the unavailable case, while renderState is called on every
        // bind with either UNAVAILABLE or DISPLAY.
        if (!item.isAvailable)
            holder.setState(warningState)
        holder.renderState(warningState)

        // bind inventory info and stock status
        ResultHandler.consume(
                when (item.onlineStockLevel) {
                    // For in-stock and low-stock, the inventory count replaces the braces in the
                    // string resource. For example, an inventory of 12 puts "12" into the message.
                    StockLevel.IN_STOCK -> {
                        val inStockText =
                            holder.itemView.context.getString(R.string.pdp_home_availble_for_delivery_in_stock)
                        val formattedText =
                            inStockText.replaceBraces(item.onlineInventory.toString())

                        holder.bindStockStatus(StockLevel.IN_STOCK, formattedText)
                    }
                    StockLevel.LOW_STOCK -> {
                        val lowStockText =
                            holder.itemView.context.getString(R.string.pdp_home_availble_for_delivery_low_stock)
                        val formattedText =
                            lowStockText.replaceBraces(item.onlineInventory.toString())

                        holder.bindStockStatus(StockLevel.LOW_STOCK, formattedText)
                    }
                    StockLevel.OUT_OF_STOCK -> {
                        val outOfStockText =
                            holder.itemView.context.getString(R.string.pdp_home_availble_for_delivery_out_of_stock)

                        holder.bindStockStatus(StockLevel.OUT_OF_STOCK, outOfStockText)

                    }
                    StockLevel.PRODUCT_UNAVAILABLE -> {
                        val unavailableText =
                            holder.itemView.context.getString(R.string.pdp_product_not_available_body)

                        holder.bindStockStatus(StockLevel.PRODUCT_UNAVAILABLE, unavailableText)
                    }

                    // With no stock level, both stock-status values passed to the holder are null.
                    null ->holder.bindStockStatus(null, null) // none specified

                }
        )

        // The secondary stock line is cleared on every bind.
        holder.bindSecondaryStock(null, null)
    }
    override fun createViewHolder(view: View) = HeadingViewHolder(view)
}
