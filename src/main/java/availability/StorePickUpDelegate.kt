/*
 * Binds a ProductStorePickUpItem to a StorePickUpViewHolder, with one CTA click listener given at
 * construction. bind first sets the header, icon and listener, then picks the SLA subtitle,
 * derives a WarningState from the item's flags, and finally fills the online and in-store stock
 * lines from the two StockLevel values. Two KillSwitchManager switches gate parts of this. The
 * click-and-collect switch clears the subtitle, limits which states are rendered and skips the
 * online stock line. The hide-inventory switch hides the location views and skips the in-store
 * line.
 */
package availability

import adapter.ItemAdapter as ItemViewDelegate
import android.view.View
import app.pdp.stock.WarningState
import shop.StockLevel
import app.ui.exhaustive
import app.ui.replaceBraces
import com.dalnotra.lcbo.R
import killswitch.KillSwitchManager

class StorePickUpDelegate(
    private val ctaClickListener: View.OnClickListener
) : ItemViewDelegate<ProductStorePickUpItem, StorePickUpViewHolder>(
    ProductStorePickUpItem::class.java
) {
    override fun getLayoutId() =
        R.layout.item_order_type_availability

    override fun bind(item: ProductStorePickUpItem, holder: StorePickUpViewHolder) {
        holder.setHeaderSubtitle(item.headerSubtitleText)
        holder.setIconResource(R.drawable.ic_icon_24_pt_free_pickup_in_store_3_x)
        holder.setCtaClickListener(ctaClickListener)

        // Null counts count as 0, and the switch check comes first. For example, onlineInventory
        // null and storeInventory 5 at a non-SDP store clears the subtitle, while the same stock
        // at an SDP store shows slaText.
        when {
            KillSwitchManager.isClickCollectKillSwitchOn() -> holder.setSubtitle(null)
            (item.onlineInventory ?: 0) > 0 || ((item.storeInventory ?: 0) > 0 && item.isSdpStore) -> holder.setSubtitle(item.slaText)
            else -> holder.setSubtitle(null)
        }

        // The state starts at DISPLAY. The if-chain below overrides it in priority order, so an
        // item that is both unavailable and out of stock is reported only as UNAVAILABLE.
        var state = WarningState.DISPLAY

        // Both are made visible again on every bind, so a hide from an earlier out-of-stock bind
        // of the same holder does not carry over.
        holder.setDividerVisible(true)
        holder.setBadgeVisible(true)

        if (!item.isAvailable) {
            state = WarningState.UNAVAILABLE
            holder.setState(state)
        } else if (!item.isInStock) {
            state = WarningState.OUT_OF_STOCK
            holder.setState(state)
            holder.setDividerVisible(false)
            holder.setBadgeVisible(false)
        } else if (!item.isSdpStore && (item.storeInventory ?: 0) > 0) {
            state = WarningState.UNAVAILABLE_FOR_SDP
            holder.setState(state)
        }

        // While the click-and-collect switch is on, only OUT_OF_STOCK is rendered. Other states
        // are still passed to setState but not rendered.
        if (state == WarningState.OUT_OF_STOCK || !KillSwitchManager.isClickCollectKillSwitchOn()) {
            holder.renderState(state)
        }

        if (!KillSwitchManager.isClickCollectKillSwitchOn()) {
            // Every StockLevel value and null has a branch, so a new enum value needs a branch
            // here and in the in-store block below. In-stock and low-stock strings get the count
            // inserted through replaceBraces.
            when (item.onlineStockLevel) {
                StockLevel.IN_STOCK -> {
                    val string = holder.itemView.context.getString(R.string.pdp_store_available_deliver_to_store_in_stock)
                    holder.bindStockStatus(StockLevel.IN_STOCK, string.replaceBraces(item.onlineInventory.toString()))
                }
                StockLevel.LOW_STOCK -> {
                    val string = holder.itemView.context.getString(R.string.pdp_store_available_deliver_to_store_low_stock)
                    holder.bindStockStatus(StockLevel.LOW_STOCK, string.replaceBraces(item.onlineInventory.toString()))
                }
                StockLevel.OUT_OF_STOCK -> holder.bindStockStatus(
                    StockLevel.OUT_OF_STOCK,
                    holder.itemView.context.getString(R.string.pdp_store_available_deliver_to_store_out_of_stock)
                )
                StockLevel.PRODUCT_UNAVAILABLE -> holder.bindStockStatus(
                    StockLevel.PRODUCT_UNAVAILABLE,
                    holder.itemView.context.getString(R.string.pdp_product_not_available_body)
                )
                null -> holder.bindStockStatus(null, null)
            }.exhaustive
        }

        // Visibility of the nav button and location views is set in both branches on every bind,
        // so a recycled holder always matches the current switch state.
        if (!KillSwitchManager.isHideInventoryKillSwitchOn()) {
            holder.binding.navButton.visibility = View.VISIBLE
            holder.binding.locationText.visibility = View.VISIBLE
            holder.binding.locationIcon.visibility = View.VISIBLE
            when (item.storeStockLevel) {
                StockLevel.IN_STOCK -> {
                    val string = holder.itemView.context.getString(R.string.pdp_store_availble_in_store_in_stock)
                    holder.bindSecondaryStock(StockLevel.IN_STOCK, string.replaceBraces(item.storeInventory.toString()))
                }
                StockLevel.LOW_STOCK -> {
                    val string = holder.itemView.context.getString(R.string.pdp_store_availble_in_store_low_stock)
                    holder.bindSecondaryStock(StockLevel.LOW_STOCK, string.replaceBraces(item.storeInventory.toString()))
                }
                StockLevel.OUT_OF_STOCK -> holder.bindSecondaryStock(
                    StockLevel.OUT_OF_STOCK,
                    holder.itemView.context.getString(R.string.pdp_store_availble_in_store_out_of_stock)
                )
                StockLevel.PRODUCT_UNAVAILABLE -> holder.bindSecondaryStock(
                    StockLevel.PRODUCT_UNAVAILABLE,
                    holder.itemView.context.getString(R.string.pdp_product_not_available_body)
                )
                null -> holder.bindSecondaryStock(null, null)
            }.exhaustive
        } else {
            holder.binding.navButton.visibility = View.GONE
            holder.binding.locationText.visibility = View.GONE
            holder.binding.locationIcon.visibility = View.GONE
        }
    }

    override fun createViewHolder(view: View): StorePickUpViewHolder {
        return StorePickUpViewHolder(view)
    }
}
