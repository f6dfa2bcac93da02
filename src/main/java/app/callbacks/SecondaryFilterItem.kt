package app.callbacks

/**
 * One secondary filter of a shop category: its name and how many products it holds.
 */
data class SecondaryFilterItem(val name: String, val total: Int)
