/*
 * Represents one ordered product and its quantity as a row of type PRODUCT_ITEM. It copies the
 * item's display fields into private values once in init, so the getters return those captured
 * values rather than reading productItem again.
 */
package ralletix

import com.dalnotra.api.swagger.models.OrderHistoryProductItem

open class ProductItemRowData(
    val productItem: OrderHistoryProductItem,
    val quantity: Int,
    private val isSelectable: Boolean,
    private val isCompact: Boolean
) : OrderRowBase {
    override val viewType: Int
        get() = OrderRowType.PRODUCT_ITEM.ordinal

    private val itemName: String
    private val imageUrlThumb: String
    private val price: String
    private val productSize: String
    private val itemNumber: String
    private val ratings: Float
    private val liquorType: String?
    fun getItemNumber(): String {
        return itemNumber
    }

    fun getImageUrlThumb(): String {
        return imageUrlThumb
    }

    fun getItemName(): String {
        return itemName
    }

    fun getPrice(): String {
        return price
    }

    fun getProductSize(): String {
        return productSize
    }

    fun getLiquorType(): String? {
        return liquorType
    }

    /**
     * Every private val above lacks an initializer, so each must be assigned exactly once here.
     */
    init {
        itemName = productItem.itemName
        imageUrlThumb = productItem.imageUrlThumb
        price = productItem.price
        productSize = productItem.productSize
        itemNumber = productItem.itemNumber
        // ratings is converted to Float once at construction.
        ratings = productItem.ratings.toFloat()
        liquorType = productItem.liquorType
    }
}
