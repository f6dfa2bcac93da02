/*
 * Sorts a list of list items in place by the chosen order and returns the same list, not a copy.
 * Date order uses the position from FavouriteSortComparator. Name and price orders compare each
 * row's FavouriteProductItem product.
 */
package app.extensions

import app.listing.ListItem
import app.products.adapters.FavouriteProductItem
import app.ui2.SortOrder2

fun MutableList<ListItem<*>>.sortProducts(sortType: SortOrder2): MutableList<ListItem<*>> {
    return when (sortType) {
        SortOrder2.DATE -> sortByDate()
        SortOrder2.ALPHA_ASCENDING -> compareByName(true)
        SortOrder2.ALPHA_DESCENDING -> compareByName(false)
        SortOrder2.PRICE_ASCENDING -> compareByPrice(true)
        SortOrder2.PRICE_DESCENDING -> compareByPrice(false)
    }
}

/**
 * Names are compared ignoring case. Descending swaps the operands instead of reversing the result,
 * so rows without a product still come first.
 */
private fun MutableList<ListItem<*>>.compareByName(ascending: Boolean): MutableList<ListItem<*>> {
    // sortWith is stable, so rows that compare equal keep their current order.
    sortWith { o1, o2 ->
        val item1 = (o1.item as? FavouriteProductItem)?.productItem
        val item2 = (o2.item as? FavouriteProductItem)?.productItem

        when {
            item1 == null && item2 == null -> 0
            // A row with no product sorts before any product row. For example, [product, header]
            // becomes [header, product] in both directions.
            item1 == null -> -1
            item2 == null -> 1
            ascending -> item1.itemName.compareTo(item2.itemName, true)
            else ->  item2.itemName.compareTo(item1.itemName, true)
        }
    }
    return this
}

private fun MutableList<ListItem<*>>.sortByDate(): MutableList<ListItem<*>> {
    sortWith(FavouriteSortComparator)
    return this
}

private fun MutableList<ListItem<*>>.compareByPrice(ascending: Boolean): MutableList<ListItem<*>> {
    // Same rules as the name sort, but with the prices converted by toFloatPrice. For example,
    // 12.5 sorts before 20 when ascending.
    sortWith { o1, o2 ->
        val item1 = (o1.item as? FavouriteProductItem)?.productItem
        val item2 = (o2.item as? FavouriteProductItem)?.productItem

        when {
            item1 == null && item2 == null -> 0
            item1 == null -> -1
            item2 == null -> 1
            ascending -> item1.price.toFloatPrice().compareTo(item2.price.toFloatPrice())
            else -> item2.price.toFloatPrice().compareTo(item1.price.toFloatPrice())
        }
    }
    return this
}
