/*
 * Order-history product row that is always selectable and never compact.
 */
package ralletix

import com.dalnotra.api.swagger.models.OrderHistoryProductItem

class FeaturedProductItemRowData(productItem: OrderHistoryProductItem, quantity: Int) :
    ProductItemRowData(productItem, quantity, true, false)
