package price

import com.dalnotra.api.swagger.models.DetailedProductItem

/**
 * The price row of the product details list: price, size and packaging, item number, cart limit,
 * limited-time offer and loyalty points of the product.
 */
data class ProductPriceItem(val product: DetailedProductItem)
