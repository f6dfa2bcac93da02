/*
 * Wraps listing rows as a type tag plus a payload, and refreshes favourite rows when one product's
 * wishlist state changes. updateItemInList copies the given list and rebuilds the row whose
 * product number matches, giving it a freshly computed toggle state. It then drops every product
 * row left UNCHECKED. The toggle state comes from the pending set first and from WishListManager
 * otherwise.
 */
package app.listing

import app.checkout.WishListManager
import com.dalnotra.api.swagger.models.DetailedProductItem
import app.products.adapters.FavouriteProductItem as ProductItemFavouriteToggleItem
import com.dalnotra.lcbo.common.views.ToggleState

//
// Generic model describing the type and content of each list item
//
class ListItem<T>(val type: ListItemType,  var item: T) {

    /**
     * Returns the product's itemName for favourite-product payloads. For any other payload, or
     * when the name is missing, it returns the default object text.
     */
    override fun toString(): String {
        return if (item is ProductItemFavouriteToggleItem) {
            (item as? ProductItemFavouriteToggleItem)?.productItem?.itemName ?: super.toString()
        } else {
            super.toString()
        }
    }

    companion object Factory {

        private fun createItem(
            item: DetailedProductItem,
            favouritesPendingSet: Set<String>?,
            type: ListItemType
        ): ListItem<*> {
            val itemCheckColor: ToggleState = stockStatus(item.itemNumber, favouritesPendingSet)
            val favouriteProductItem = ProductItemFavouriteToggleItem(item, itemCheckColor)
            return ListItem(type, favouriteProductItem)
        }

        /**
         * A number found in the pending set reads as IN_PROGRESS. A null set skips that check, so
         * the state then always comes from WishListManager.
         */
        private fun stockStatus(itemNumber: String, favouritesPendingSet: Set<String>?): ToggleState {

            val itemCheckColor: ToggleState

            itemCheckColor =
                if (favouritesPendingSet != null && favouritesPendingSet.contains(itemNumber)) {

                    ToggleState.IN_PROGRESS

                } else {

                    WishListManager.getItemCheckState(itemNumber)

                }
            return itemCheckColor
        }

        // Updating list items
        fun updateItemInList(
            listItems: List<ListItem<*>>,
            itemNumber: String,
            type: ListItemType,
            favouritesPendingSet: HashSet<String>?
        ): List<ListItem<*>> {
            // Works on a copy, so the caller's list is never changed.
            val newListItems = ArrayList(listItems)

            for (i in newListItems.indices) {

                val item = newListItems[i]

                when (item.type) {

                    ListItemType.PRODUCT_ITEM_FAVOURITE, ListItemType.PRODUCT_ITEM_SMALL -> {

                        // Rows of these two types must carry a FavouriteProductItem payload,
                        // otherwise the cast throws.
                        val favouriteProductItem = item.item as ProductItemFavouriteToggleItem

                        // Only the matching row is rebuilt, and it takes the passed type rather
                        // than its old one. Other rows keep their instance.
                        val newListItem: ListItem<*> =
                            if (itemNumber == favouriteProductItem.productItem.itemNumber) {
                                createItem(
                                    favouriteProductItem.productItem,
                                    favouritesPendingSet,
                                    type
                                )
                            } else {
                                item
                            }

                        newListItems[i] = newListItem
                    }

                    else -> {
                        newListItems[i] = item
                    }
                }
            }

            // Runs over all rows, not only the updated one. For example, with a null pending set
            // and WishListManager reporting B as UNCHECKED, updating B removes B, and any row
            // already UNCHECKED is removed too.
            newListItems.removeIf {
                when (it.item) {
                    is ProductItemFavouriteToggleItem -> (it.item as ProductItemFavouriteToggleItem).favouriteToggleState == ToggleState.UNCHECKED
                    else -> false
                }
            }

            return newListItems
        }
    }

    enum class ListItemType {
        HEADER,
        PRODUCT_ITEM_SMALL,
        PRODUCT_ITEM_FAVOURITE,
        PROMO_FILTER,
        DISCOVER_BANNER,
        LOADING,
        SORT_HEADER,
        COLLECTION_HEADER,
        SUGGESTION_HEADER,
        REFINE_HEADER,
        REFINE_ZERO
    }
}
