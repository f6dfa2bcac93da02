package product

import shop.StockLevel

/**
 * Object that represents the home delivery availability state
 * of a product.
 *
 * @property isAvailable [Boolean] determining if the product is available for home delivery
 * @property onlineStockLevel [StockLevel] relating to the online stock level of the product
 * @property onlineInventory [Int] relating inventory of the product
 * @property hideExpandedCta [Boolean] determining if the expanded call to action should be hidden
 */
data class ProductHomeDeliveryItem(
    val hideExpandedCta: Boolean,
    val isAvailable: Boolean,
    val onlineInventory: Int?,
    val onlineStockLevel: StockLevel?,
    var slaText: String? = null
)
