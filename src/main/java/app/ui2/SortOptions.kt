/*
 * Maps sort orders to label resources in argument order. For example, create(PRICE_DESCENDING,
 * DATE) gives [sort_price_high_to_low, sort_date_added], and no arguments give an empty list.
 */
package app.ui2

import com.dalnotra.lcbo.R

/**
 * The labels of a favourites sort spinner, as string resources, one per sort order in the order
 * given (a spinner position maps back to the same order).
 */
object SortOptions {

    fun create(vararg sortOrders: SortOrder2): List<Int> = sortOrders.map { labelOf(it) }

    /**
     * The when is exhaustive, so a new SortOrder2 value fails to compile until it gets a label.
     */
    private fun labelOf(sortOrder: SortOrder2): Int = when (sortOrder) {
        SortOrder2.DATE -> R.string.sort_date_added
        SortOrder2.ALPHA_ASCENDING -> R.string.sort_name_a_to_z
        SortOrder2.ALPHA_DESCENDING -> R.string.sort_name_z_to_a
        SortOrder2.PRICE_ASCENDING -> R.string.sort_price_low_to_high
        SortOrder2.PRICE_DESCENDING -> R.string.sort_price_high_to_low
    }
}
