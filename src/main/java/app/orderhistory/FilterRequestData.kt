package app.orderhistory

/**
 * The filter that order history is fetched with: none (EmptyHistoryState) or a date range.
 */
abstract class FilterRequestData
