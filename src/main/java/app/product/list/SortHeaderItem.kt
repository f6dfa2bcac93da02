package app.product.list

/**
 * Sort header row data, passed whole to SortOptionsViewHolder.bind by SortHeaderDelegate.
 */
data class SortHeaderItem(
        val isResults: Boolean,
        val sortBy: String,
        var numItems: String,
        var initialSelection: Int?,
        val keyword: String?)
