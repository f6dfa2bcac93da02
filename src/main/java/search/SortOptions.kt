/*
 * Each constant pairs a label with the API's sort field and direction. options() and indexOf both
 * follow declaration order, so a label's position in options() is the index that indexOf returns
 * for its pair.
 */
package search

import androidx.annotation.StringRes
import com.dalnotra.api.swagger.models.SortBy
import com.dalnotra.api.swagger.models.SortOrder
import com.dalnotra.lcbo.R

/**
 * The sorts a product list offers, in the order of its sort spinner; relevance leaves the order
 * to the search.
 */
enum class SortOptions(@StringRes val labelRes: Int, val sortBy: SortBy?, val sortOrder: SortOrder?) {
    /**
     * Relevance is position 0, which is also what indexOf falls back to: (PRICE, DESC) gives 2,
     * while (NAME, null) matches nothing, gives -1 and becomes 0.
     */
    RELEVANCE(R.string.sort_relevance, null, null),
    PRICE_LOW_TO_HIGH(R.string.sort_price_low_to_high, SortBy.PRICE, SortOrder.ASC),
    PRICE_HIGH_TO_LOW(R.string.sort_price_high_to_low, SortBy.PRICE, SortOrder.DESC),
    NAME_A_TO_Z(R.string.sort_name_a_to_z, SortBy.NAME, SortOrder.ASC),
    NAME_Z_TO_A(R.string.sort_name_z_to_a, SortBy.NAME, SortOrder.DESC),
    RATING(R.string.sort_rating, SortBy.RATING, SortOrder.DESC);

    companion object {
        /** The spinner's labels, as string resources. */
        fun options(): List<Int> = values().map { it.labelRes }

        /** The position of a sort in the spinner; an unknown pair is relevance. */
        fun indexOf(sortBy: SortBy?, sortOrder: SortOrder?): Int =
            values().indexOfFirst { it.sortBy == sortBy && it.sortOrder == sortOrder }.coerceAtLeast(0)
    }
}
