package app.storeselection2

/**
 * A section header row of the store lists (my store, favourites, nearby): only its title.
 */
class StoreHeaderItem(val title: String?)
