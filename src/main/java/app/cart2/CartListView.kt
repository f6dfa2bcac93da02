/*
 * Callbacks a cart row raises. Product-level taps pass the DetailedProductItem, while cart changes
 * pass the CartResponseProduct line, so the handler knows which cart entry to change.
 */
package app.cart2

import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.OrderTypeCode

/**
 * What a cart product row reports: taps on its title and image, removal, moving it to the
 * favourites, a new order type and a new quantity.
 */
interface CartListView {
    fun onTitleClicked(productItem: DetailedProductItem)
    fun showProductDetails(productItem: DetailedProductItem)
    fun removeProduct(cartProduct: CartResponseProduct)
    fun moveToFavourites(cartProduct: CartResponseProduct)
    fun changeOrderType(cartProduct: CartResponseProduct, orderTypeCode: OrderTypeCode)
    fun changeQuantity(cartProduct: CartResponseProduct, quantity: Int)
}
