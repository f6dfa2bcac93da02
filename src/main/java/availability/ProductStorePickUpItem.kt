/*
 * Holds one store-pickup row's data: availability flags, online and in-store counts and stock
 * levels, and a mutable SLA text.
 */
package availability

import shop.StockLevel

data class ProductStorePickUpItem(
    val headerSubtitleText: String?,
    val isAvailable: Boolean = true,
    val isInStock: Boolean = true,
    val isSdpStore: Boolean,
    val onlineInventory: Int?,
    val onlineStockLevel: StockLevel?,
    val storeInventory: Int?,
    val storeStockLevel: StockLevel?,
    var slaText: String? = null
)
