/*
 * Wraps each FavouriteProductItem in a list row of the given type, keeping the list's order.
 */
package app.products.adapters

import app.listing.ListItem as ProductAdapterItem
import app.listing.ListItem.ListItemType as ProductAdapterItemType

fun List<FavouriteProductItem>.toProductAdapterItems(type: ProductAdapterItemType) : List<ProductAdapterItem<*>>{
    return this.map { productItem -> ProductAdapterItem(type, productItem) }
}
