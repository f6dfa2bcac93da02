package app.listitems

/**
 * The row shown at the end of a paged list while its next page loads.
 */
class LoadingItem
