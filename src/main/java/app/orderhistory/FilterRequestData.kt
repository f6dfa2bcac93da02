package app.orderhistory

/**
 * Sealed, so a `when` over its subclasses can be exhaustive.
 */
sealed class FilterRequestData
